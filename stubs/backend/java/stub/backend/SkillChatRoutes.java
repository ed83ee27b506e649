// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.backend.Json.obj;

/**
 * A user's skills (SkillChatService): POST /skill-chat/skill/ (form field = the field's name,
 * summary, price in cents), PUT and DELETE /skill-chat/skill/{skillId}, kept in Store.skillsByUid,
 * where the user's page and the recommendations read them.
 */
final class SkillChatRoutes {

    /** A user may offer at most this many skills, each of another field. */
    static final int MAX_SKILLS = 3;
    /** The price picker goes from 0 to 100 暖贝; prices travel in cents. */
    static final int MAX_PRICE = 100 * 100;

    private final Store s;

    private SkillChatRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        SkillChatRoutes r = new SkillChatRoutes(store);
        server.route("POST", "/skill-chat/skill/", r::createSkill);
        server.route("PUT", "/skill-chat/skill/{skillId}", r::updateSkill);
        server.route("DELETE", "/skill-chat/skill/{skillId}", r::deleteSkill);
    }

    private static int price(Req req) throws ApiError {
        int price = req.intField("price", -1);
        if (price < 0 || price > MAX_PRICE) {
            throw ApiError.args("price must be 0 to " + MAX_PRICE + " cents");
        }
        return price;
    }

    private Reply createSkill(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String fieldName = req.requireField("field");
        String summary = req.requireField("summary");
        int price = price(req);
        JsonObject field = null;
        for (JsonObject f : s.allFields()) {
            if (fieldName.equals(Json.str(f, "name"))) {
                field = f;
            }
        }
        if (field == null) {
            throw ApiError.args("unknown field " + fieldName);
        }
        List<JsonObject> skills = Store.listOf(s.skillsByUid, uid);
        for (JsonObject skill : skills) {
            if (fieldName.equals(Json.str(skill.getAsJsonObject("field"), "name"))) {
                throw new ApiError(409, "FIELD_EXIST", "a skill of " + fieldName + " exists");
            }
        }
        if (skills.size() >= MAX_SKILLS) {
            throw new ApiError(403, "EXCEED_LIMIT", "at most " + MAX_SKILLS + " skills");
        }
        JsonObject skill = obj("_class", "SCSkill", "id", s.newId(), "field", field, "summary", summary,
                "price", price, "statistics", obj("sale_count", 0, "like_count", 0, "latest", new JsonArray()));
        skills.add(skill);
        return Reply.json(skill);
    }

    /** One of the signed-in user's own skills; 404 for any other. */
    private JsonObject ownSkill(Req req, String uid) throws ApiError {
        for (JsonObject skill : Store.listOf(s.skillsByUid, uid)) {
            if (req.pathValue("skillId").equals(Json.str(skill, "id"))) {
                return skill;
            }
        }
        throw ApiError.notFound("skill " + req.pathValue("skillId"));
    }

    private Reply updateSkill(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        JsonObject skill = ownSkill(req, uid);
        String summary = req.requireField("summary");
        Json.put(skill, "price", price(req));
        Json.put(skill, "summary", summary);
        return Reply.json(skill);
    }

    private Reply deleteSkill(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        Store.listOf(s.skillsByUid, uid).remove(ownSkill(req, uid));
        return Reply.empty();
    }
}
