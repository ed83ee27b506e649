// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * A user's skills (SkillChatService): POST /skill-chat/skill/ (form field = the field's name,
 * summary, price in cents), PUT and DELETE /skill-chat/skill/{skillId}, kept in Store.skillsByUid,
 * where the user's page and the recommendations read them. Also the paid skill-chat invite, POST
 * /wallet/trade/ type=skillchat (skill, text): it takes the skill's price from the inviter's
 * balance and puts an IMInvite in both users' inboxes.
 */
final class SkillChatRoutes {

    /** A user may offer at most this many skills, each of another field. */
    static final int MAX_SKILLS = 3;
    /** The price picker goes from 0 to 100 暖贝; prices travel in cents. */
    static final int MAX_PRICE = 100 * 100;
    /** What each user's wallet holds before any trade, in cents. */
    static final int START_BALANCE = 150;
    /** How long an invitee has to answer a skill-chat invite. */
    private static final int INVITE_MINUTES = 10;

    private final Store s;
    /** uid -> balance in cents (also issue 11's, which keeps the wallets). */
    private final Map<String, Integer> balanceByUid = new HashMap<>();
    /** invite id -> what the inviter paid for it, refunded when a new invite replaces it. */
    private final Map<String, Integer> paidForInvite = new HashMap<>();

    private SkillChatRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        SkillChatRoutes r = new SkillChatRoutes(store);
        server.route("POST", "/skill-chat/skill/", r::createSkill);
        server.route("PUT", "/skill-chat/skill/{skillId}", r::updateSkill);
        server.route("DELETE", "/skill-chat/skill/{skillId}", r::deleteSkill);
        // also issue 11's
        server.route("POST", "/wallet/trade/", r::createTrade);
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

    /** POST /wallet/trade/: only type=skillchat here. Answers the Trade, done at once. */
    private Reply createTrade(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        if (!"skillchat".equals(req.field("type"))) {
            throw ApiError.args("unknown trade type " + req.field("type"));
        }
        String skillId = req.requireField("skill");
        String text = req.requireField("text");
        String ownerId = null;
        JsonObject skill = null;
        for (Map.Entry<String, List<JsonObject>> e : s.skillsByUid.entrySet()) {
            for (JsonObject candidate : e.getValue()) {
                if (skillId.equals(Json.str(candidate, "id"))) {
                    ownerId = e.getKey();
                    skill = candidate;
                }
            }
        }
        if (skill == null) {
            throw ApiError.notFound("skill " + skillId);
        }
        if (ownerId.equals(uid)) {
            throw ApiError.args("one can't invite oneself");
        }
        // A new invite to the same user replaces the one before, whose price goes back.
        int balance = balanceByUid.getOrDefault(uid, START_BALANCE);
        List<JsonObject> replaced = new ArrayList<>();
        for (JsonObject old : Store.listOf(s.invites, uid)) {
            if (ownerId.equals(Json.str(old.getAsJsonObject("invitee"), "id"))) {
                replaced.add(old);
                balance += paidForInvite.getOrDefault(Json.str(old, "id"), 0);
            }
        }
        int price = Json.num(skill, "price");
        if (price > balance) {
            throw new ApiError(402, "NO_MONEY", "the wallet holds " + balance + " cents");
        }
        for (JsonObject old : replaced) {
            Store.listOf(s.invites, uid).remove(old);
            Store.listOf(s.invites, ownerId).removeIf(i -> Json.str(old, "id").equals(Json.str(i, "id")));
        }
        balanceByUid.put(uid, balance - price);
        String fieldName = Json.str(skill.getAsJsonObject("field"), "name");
        JsonObject invite = obj("_class", "IMInvite", "id", s.newId(),
                "inviter", s.userView(uid, false), "invitee", s.userView(ownerId, false),
                "text", text, "require", fieldName, "tag", fieldName,
                "expire_at", Json.minutesAgo(-INVITE_MINUTES), "create_at", Json.now());
        paidForInvite.put(Json.str(invite, "id"), price);
        Store.listOf(s.invites, uid).add(0, invite);
        Store.listOf(s.invites, ownerId).add(0, invite.deepCopy());
        return Reply.json(obj("_class", "Trade", "id", s.newId(), "type", "skillchat", "status", "done",
                "amount", price));
    }
}
