// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.Json.obj;

/**
 * The /v4 endpoints (paths and fields as in the app's
 * model/api/service/*.java), served from the same store as generation A's: the IM sync of the
 * MQTT service (messages after a seq, which is a message's id; invites, home conversations,
 * summaries), a free invite, open help (OpenHelpRoutes' asks and answers; a chat that an answer
 * starts), the fields, a user's skills (the skill-chat skills, field and summary), the warmers
 * that a rule (a field's id) or a field recommends, a new text or vote post and a post (the forum's).
 */
final class V4Routes {

    private final Store s;
    private final ImRoutes im;
    private final OpenHelpRoutes oh;

    private V4Routes(Store store, ImRoutes im, OpenHelpRoutes oh) {
        this.s = store;
        this.im = im;
        this.oh = oh;
    }

    static void register(BackendServer server, Store store, ImRoutes im, OpenHelpRoutes oh, Routes routes) {
        V4Routes r = new V4Routes(store, im, oh);
        server.route("POST", "/v4/im/message/do/sync", r::syncMessages);
        server.route("GET", "/v4/im/invite/", req -> Reply.list(Store.listOf(store.invites, r.uid(req))));
        server.route("GET", "/v4/im/conversation/", req -> Reply.list(Store.listOf(store.conversations, r.uid(req))));
        server.route("GET", "/v4/im/summary/", im::listSummaries);
        server.route("POST", "/v4/im/invite/", r::createInvite);
        server.route("GET", "/v4/openhelp/my/ask/", oh::listAsks);
        server.route("GET", "/v4/openhelp/my/reply/", oh::listReplies);
        server.route("POST", "/v4/openhelp/fetch/", oh::fetch);
        server.route("GET", "/v4/openhelp/ask/{id}", r::ask);
        server.route("POST", "/v4/openhelp/reply/{replyId}/do/read", req -> oh.mark(req, "read"));
        server.route("POST", "/v4/openhelp/reply/{replyId}/do/thank", req -> oh.mark(req, "thanked"));
        server.route("POST", "/v4/openhelp/reply/{replyId}/do/chat", r::chatWithAnswerer);
        server.route("GET", "/v4/field/", req -> {
            r.uid(req);
            return Reply.list(store.allFields());
        });
        server.route("GET", "/v4/user/{id}", r::userDetail);
        server.route("POST", "/v4/user/~me/skill/", r::saveSkill);
        server.route("DELETE", "/v4/user/~me/skill/{id}", r::deleteSkill);
        server.route("POST", "/v4/user/recommend/", r::recommend);
        server.route("POST", "/v4/forum-post/", routes::createPost);
        server.route("GET", "/v4/forum-post/{postId}", routes::post);
    }

    private String uid(Req req) throws ApiError {
        return s.uidFor(req.header("Authorization"));
    }

    /** An invite to another user (CreateInviteActivity): its text and the title it requires. */
    private Reply createInvite(Req req) throws ApiError {
        String uid = uid(req);
        String invitee = req.requireField("invitee");
        if (!s.users.containsKey(invitee) || invitee.equals(uid)) {
            throw ApiError.notFound("user " + invitee);
        }
        return Reply.json(im.invite(uid, invitee, req.requireField("text"), req.field("require")));
    }

    /** An open ask of another user (OHAsk). */
    private Reply ask(Req req) throws ApiError {
        uid(req);
        JsonObject ask = oh.ask(req.pathValue("id"));
        if (ask == null) {
            throw ApiError.notFound("ask " + req.pathValue("id"));
        }
        return Reply.json(oh.askView(ask));
    }

    /** The asker starts a chat of two with the author of an answer to one of their asks. */
    private Reply chatWithAnswerer(Req req) throws ApiError {
        String uid = uid(req);
        for (JsonObject reply : oh.replies) {
            JsonObject ask = oh.ask(Json.str(reply, "ask"));
            if (Json.str(reply, "id").equals(req.pathValue("replyId")) && uid.equals(Json.str(ask, "user"))) {
                JsonObject chat = im.chat(uid, Json.str(reply, "user"));
                return Reply.json(obj("_class", "IMUserConversation", "id", Json.str(chat, "id")));
            }
        }
        throw ApiError.notFound("reply " + req.pathValue("replyId"));
    }

    /** UserDetail: the user's skills (field and summary) and no recent chats. */
    private Reply userDetail(Req req) throws ApiError {
        uid(req);
        String id = req.pathValue("id");
        if (!s.users.containsKey(id)) {
            throw ApiError.notFound("user " + id);
        }
        return Reply.json(obj("skills", Json.array(Store.listOf(s.skillsByUid, id)),
                "chats", obj("total", 0, "recent", new JsonArray())));
    }

    /** The summary of one's skill in a field (field = its name): the skill is made when it is new. */
    private Reply saveSkill(Req req) throws ApiError {
        String uid = uid(req);
        String name = req.requireField("field");
        String summary = req.requireField("summary");
        List<JsonObject> skills = Store.listOf(s.skillsByUid, uid);
        for (JsonObject skill : skills) {
            if (name.equals(Json.str(skill.getAsJsonObject("field"), "name"))) {
                Json.put(skill, "summary", summary);
                return Reply.json(skill);
            }
        }
        for (JsonObject field : s.allFields()) {
            if (name.equals(Json.str(field, "name"))) {
                JsonObject skill = obj("_class", "SCSkill", "id", s.newId(), "field", field, "summary", summary,
                        "price", 0, "statistics", obj("sale_count", 0, "like_count", 0, "latest", new JsonArray()));
                skills.add(skill);
                return Reply.json(skill);
            }
        }
        throw ApiError.args("unknown field " + name);
    }

    private Reply deleteSkill(Req req) throws ApiError {
        String uid = uid(req);
        if (!Store.listOf(s.skillsByUid, uid).removeIf(skill -> Json.str(skill, "id").equals(req.pathValue("id")))) {
            throw ApiError.notFound("skill " + req.pathValue("id"));
        }
        return Reply.empty();
    }

    /**
     * UserRecommend {"results": [User with its skills]}: other users with a skill in the field
     * whose id the rule or the field gives, all who have skills without either; at most limit.
     */
    private Reply recommend(Req req) throws ApiError {
        String uid = uid(req);
        String field = null;
        String fieldId = req.field("rule") != null ? req.field("rule") : req.field("field");
        if (fieldId != null) {
            JsonObject chosenField = s.field(fieldId);
            if (chosenField == null) {
                throw ApiError.notFound("field " + fieldId);
            }
            field = Json.str(chosenField, "name");
        }
        int limit = req.intField("limit", 100);
        List<JsonObject> results = new ArrayList<>();
        for (String userId : s.users.keySet()) {
            for (JsonObject skill : Store.listOf(s.skillsByUid, userId)) {
                if (!userId.equals(uid) && results.size() < limit
                        && (field == null || field.equals(Json.str(skill.getAsJsonObject("field"), "name")))) {
                    results.add(s.userView(userId, true));
                    break;
                }
            }
        }
        return Reply.json(obj("results", Json.array(results)));
    }

    /** The user's messages whose seq is past from_seq (all when it is absent), oldest first, at most limit. */
    private Reply syncMessages(Req req) throws ApiError {
        String uid = uid(req);
        long from = req.field("from_seq") == null ? 0 : Long.parseLong(req.field("from_seq"));
        int limit = req.intField("limit", 100);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : im.messagesOf(uid)) {
            if (Long.parseLong(Json.str(message, "id")) > from && result.size() < limit) {
                result.add(message);
            }
        }
        return Reply.json(obj("result", Json.array(result)));
    }
}
