// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.backend.Json.obj;

/**
 * Open help: OHAskService (/oh-ask/*: my asks, the replies they get, read and thank marks),
 * OHReplyService (/oh-reply/*: fetching other people's open asks, by fetch rule or not,
 * answering them by text or by an uploaded voice, reporting them, my answers) and
 * SkillChatService.showUp (POST /skill-chat/show-up/).
 * <p>
 * An ask (JSON: id, user = the asker's uid, text, require, status, create_at) is open
 * ("waiting") for {@link #REPLY_MINUTES} after it is made; then it is "closed" and takes no more
 * answers. The open ones are Store.openAsks, which /app/oh-home counts; every ask, open or
 * closed, stays in its asker's record. Each user answers an ask once. The fetch rules are the
 * skill fields: a rule picks the asks whose require or text names its field.
 */
final class OpenHelpRoutes {

    /** How long an ask takes answers: a day. */
    static final long REPLY_MINUTES = 24 * 60;

    private static final String ASK_BADGE = "oh-ask.unread-change";

    private final Store s;
    private final Sockets sockets;
    /** Every ask, newest first. */
    private final List<JsonObject> asks = new ArrayList<>();
    /** Every answer (id, ask = its ask's id, user = the answerer's uid, type, text, voice, read, thanked, create_at), oldest first. */
    final List<JsonObject> replies = new ArrayList<>();
    /** "askId:uid" of each report. */
    private final Set<String> reports = new HashSet<>();

    private OpenHelpRoutes(Store store, Sockets sockets) {
        this.s = store;
        this.sockets = sockets;
    }

    static OpenHelpRoutes register(BackendServer server, Store store) {
        OpenHelpRoutes r = new OpenHelpRoutes(store, server.sockets);
        server.sockets.badge(ASK_BADGE, r::unreadAnswers);
        // The seed's asks count as made when the server starts.
        for (JsonObject ask : store.openAsks) {
            Json.put(ask, "status", "waiting");
            Json.put(ask, "create_at", Json.now());
            r.asks.add(0, ask);
        }
        // OHAskService
        server.route("POST", "/oh-ask/ask/", r::createAsk);
        server.route("GET", "/oh-ask/ask/", r::listAsks);
        server.route("POST", "/oh-ask/reply/{replyId}/do/read", req -> r.mark(req, "read"));
        server.route("POST", "/oh-ask/reply/{replyId}/do/thank", req -> r.mark(req, "thanked"));
        // OHReplyService
        server.route("GET", "/oh-reply/fetch-rule/", req -> {
            store.uidFor(req.header("Authorization"));
            return Reply.list(r.rules());
        });
        server.route("POST", "/oh-reply/fetch/", r::fetch);
        server.route("POST", "/oh-reply/reply/", r::createReply);
        server.route("GET", "/oh-reply/reply/", r::listReplies);
        server.route("POST", "/oh-reply/ask/{askId}/do/report", r::report);
        // SkillChatService
        server.route("POST", "/skill-chat/show-up/", r::showUp);
        return r;
    }

    /** Closes the open asks whose reply time is over and takes them out of Store.openAsks. */
    static void closeExpired(Store s) {
        OffsetDateTime oldest = OffsetDateTime.now().minusMinutes(REPLY_MINUTES);
        s.openAsks.removeIf(ask -> {
            boolean over = OffsetDateTime.parse(Json.str(ask, "create_at")).isBefore(oldest);
            if (over) {
                Json.put(ask, "status", "closed");
            }
            return over;
        });
    }

    // ---------------------------------------------------------------- my asks

    /** POST /oh-ask/ask/ (text, require?): a new open ask, answered as OHAAsk. */
    private Reply createAsk(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        JsonObject ask = obj("id", s.newId(), "user", uid, "text", req.requireField("text"),
                "require", req.field("require"), "status", "waiting", "create_at", Json.now());
        asks.add(0, ask);
        s.openAsks.add(0, ask);
        return Reply.json(myAskView(ask));
    }

    /** GET /oh-ask/ask/ (page_num, per_page, status?): the signed-in user's asks with their answers. */
    Reply listAsks(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        closeExpired(s);
        String status = req.field("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject ask : asks) {
            if (uid.equals(Json.str(ask, "user")) && (status == null || status.equals(Json.str(ask, "status")))) {
                mine.add(myAskView(ask));
            }
        }
        return Reply.page(mine, req);
    }

    /** Marks an answer to one of the signed-in user's asks read, or thanked (once: DUPLICATE). */
    Reply mark(Req req, String flag) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        for (JsonObject reply : replies) {
            if (Json.str(reply, "id").equals(req.pathValue("replyId"))
                    && uid.equals(Json.str(ask(Json.str(reply, "ask")), "user"))) {
                if (flag.equals("thanked") && reply.get("thanked").getAsBoolean()) {
                    throw new ApiError(409, "DUPLICATE", "already thanked");
                }
                Json.put(reply, flag, true);
                sockets.badgeChanged(uid, ASK_BADGE);
                return Reply.empty();
            }
        }
        throw ApiError.notFound("reply " + req.pathValue("replyId"));
    }

    // ---------------------------------------------------------------- other people's asks

    /** The fetch rules (OHFetchRule id, name, image): one a skill field. */
    private List<JsonObject> rules() {
        List<JsonObject> rules = new ArrayList<>();
        for (JsonObject field : s.allFields()) {
            rules.add(obj("_class", "OHFetchRule", "id", Json.str(field, "id"), "name", Json.str(field, "name"),
                    "image", field.get("image")));
        }
        return rules;
    }

    /**
     * POST /oh-reply/fetch/ (rule?, limit): up to limit open asks of other users, newest first,
     * leaving out those the caller has answered or reported; with a rule, only the asks that
     * name its field. Answered as OHFetch {"asks": [OHRAsk]}.
     */
    Reply fetch(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String name = null;
        if (req.field("rule") != null) {
            for (JsonObject rule : rules()) {
                if (Json.str(rule, "id").equals(req.field("rule"))) {
                    name = Json.str(rule, "name");
                }
            }
            if (name == null) {
                throw ApiError.notFound("fetch rule " + req.field("rule"));
            }
        }
        closeExpired(s);
        int limit = req.intField("limit", 50);
        JsonArray found = new JsonArray();
        for (JsonObject ask : s.openAsks) {
            String id = Json.str(ask, "id");
            String require = Json.str(ask, "require");
            if (found.size() < limit && !uid.equals(Json.str(ask, "user")) && answer(id, uid) == null
                    && !reports.contains(id + ":" + uid)
                    && (name == null || Json.str(ask, "text").contains(name) || (require != null && require.contains(name)))) {
                found.add(askView(ask));
            }
        }
        return Reply.json(obj("asks", found));
    }

    /**
     * POST /oh-reply/reply/ (ask, type text|voice, text or voice = an id from /media/voice/):
     * one answer a user and ask (REPLY_EXISTS), to an open ask of someone else (EXPIRED once
     * closed). Answered as OHRReply.
     */
    private Reply createReply(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        JsonObject ask = ask(req.requireField("ask"));
        if (ask == null) {
            throw ApiError.notFound("ask " + req.field("ask"));
        }
        if (uid.equals(Json.str(ask, "user"))) {
            throw new ApiError(403, "FORBIDDEN", "one does not answer one's own ask");
        }
        closeExpired(s);
        if ("closed".equals(Json.str(ask, "status"))) {
            throw new ApiError(403, "EXPIRED", "the ask takes no more answers");
        }
        if (answer(Json.str(ask, "id"), uid) != null) {
            throw new ApiError(409, "REPLY_EXISTS", "already answered");
        }
        JsonObject reply = obj("id", s.newId(), "ask", Json.str(ask, "id"), "user", uid,
                "read", false, "thanked", false, "create_at", Json.now());
        String type = req.requireField("type");
        if (type.equals("text")) {
            Json.put(reply, "text", req.requireField("text"));
        } else if (type.equals("voice")) {
            String voiceId = req.requireField("voice");
            byte[] bytes = s.files.get(voiceId);
            if (bytes == null) {
                throw ApiError.args("no uploaded voice " + voiceId);
            }
            Json.put(reply, "voice", obj("_class", "Voice", "id", voiceId, "url", s.baseUrl + "/files/" + voiceId,
                    "duration", MediaRoutes.amrSeconds(bytes)));
        } else {
            throw ApiError.args("unknown type " + type);
        }
        Json.put(reply, "type", type);
        replies.add(reply);
        sockets.badgeChanged(Json.str(ask, "user"), ASK_BADGE);
        return Reply.json(myAnswerView(reply));
    }

    /** GET /oh-reply/reply/ (page_num, per_page): the signed-in user's answers, newest first. */
    Reply listReplies(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject reply : replies) {
            if (uid.equals(Json.str(reply, "user"))) {
                mine.add(0, myAnswerView(reply));
            }
        }
        return Reply.page(mine, req);
    }

    /** POST /oh-reply/ask/{askId}/do/report: once a user and ask (DUPLICATE); hides the ask from the reporter's fetch. */
    private Reply report(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String askId = req.pathValue("askId");
        if (ask(askId) == null) {
            throw ApiError.notFound("ask " + askId);
        }
        if (!reports.add(askId + ":" + uid)) {
            throw new ApiError(409, "DUPLICATE", "already reported");
        }
        return Reply.empty();
    }

    // ---------------------------------------------------------------- skill chat

    /** POST /skill-chat/show-up/: marks a user with one or more skills online (NOT_APPLICABLE without). */
    private Reply showUp(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        if (Store.listOf(s.skillsByUid, uid).isEmpty()) {
            throw new ApiError(403, "NOT_APPLICABLE", "showing up needs a skill");
        }
        Json.put(s.users.get(uid), "online", true);
        return Reply.empty();
    }

    // ---------------------------------------------------------------- lookups and views

    /** The answers to the user's asks that the user has not read. */
    private int unreadAnswers(String uid) {
        int unread = 0;
        for (JsonObject reply : replies) {
            if (!reply.get("read").getAsBoolean() && uid.equals(Json.str(ask(Json.str(reply, "ask")), "user"))) {
                unread++;
            }
        }
        return unread;
    }

    JsonObject ask(String id) {
        for (JsonObject ask : asks) {
            if (Json.str(ask, "id").equals(id)) {
                return ask;
            }
        }
        return null;
    }

    private JsonObject answer(String askId, String uid) {
        for (JsonObject reply : replies) {
            if (askId.equals(Json.str(reply, "ask")) && uid.equals(Json.str(reply, "user"))) {
                return reply;
            }
        }
        return null;
    }

    /** OHRAsk: an ask as those who answer it see it. */
    JsonObject askView(JsonObject ask) {
        return obj("_class", "OHRAsk", "id", Json.str(ask, "id"), "user", s.userView(Json.str(ask, "user"), false),
                "text", Json.str(ask, "text"), "require", Json.str(ask, "require"),
                "create_at", Json.str(ask, "create_at"));
    }

    /** OHAAsk: an ask as its asker sees it, with its answers (OHAReply) oldest first. */
    private JsonObject myAskView(JsonObject ask) {
        JsonArray answers = new JsonArray();
        for (JsonObject reply : replies) {
            if (Json.str(ask, "id").equals(Json.str(reply, "ask"))) {
                JsonObject view = reply.deepCopy();
                Json.put(view, "_class", "OHAReply");
                view.remove("ask");
                view.add("user", s.userView(Json.str(reply, "user"), false));
                answers.add(view);
            }
        }
        JsonObject view = ask.deepCopy();
        Json.put(view, "_class", "OHAAsk");
        view.remove("user");
        view.add("replies", answers);
        return view;
    }

    /** OHRReply: an answer as its writer sees it, with the ask it answers. */
    private JsonObject myAnswerView(JsonObject reply) {
        JsonObject view = reply.deepCopy();
        Json.put(view, "_class", "OHRReply");
        view.remove("user");
        view.remove("read");
        view.add("ask", askView(ask(Json.str(reply, "ask"))));
        return view;
    }
}
