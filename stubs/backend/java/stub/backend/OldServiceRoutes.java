// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * The older screens' consulting service, /v2/conserve/* and /v2/consultant/*.
 * A help request (AFHelp: TextForHelp, VoiceForHelp, or CallForHelp for a phone
 * call) waits a day for a consultant's reply (VTReply), then it has expired; a reply shows as a
 * card (AFHActivity) on the service tab until the user rates it. Calls are taken between
 * Store.callStart and callEnd; the call's SIP password is the user's token in /v2/conserve/info.
 * The SIP side is not rebuilt, so a call is recorded when the user rates it, under the call's id.
 */
final class OldServiceRoutes {

    private static final long DAY = 24 * 3600;

    private final Store s;
    /** uid -> the user's help requests (the older model's JSON), newest first. */
    private final Map<String, List<JsonObject>> helpsByUid = new HashMap<>();
    /** uid -> the reply cards {id, help_id} not yet put away. */
    private final Map<String, List<JsonObject>> cardsByUid = new HashMap<>();
    /** uid -> the SIP password. */
    private final Map<String, String> sipTokenByUid = new HashMap<>();

    private OldServiceRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        OldServiceRoutes r = new OldServiceRoutes(store);
        r.seed();
        server.route("GET", "/v2/conserve/info", r::info);
        server.route("GET", "/v2/consultant/", req -> {
            OldApi.uid(store, req);
            return Reply.json(obj("list", Json.array(store.consultants), "total", store.consultants.size()));
        });
        server.route("GET", "/v2/consultant/{id}", req -> {
            OldApi.uid(store, req);
            return Reply.json(r.consultant(req.pathValue("id")));
        });
        server.route("GET", "/v2/conserve/afhelp/", r::helps);
        server.route("POST", "/v2/conserve/afhelp/", r::ask);
        server.route("POST", "/v2/conserve/afhelp/{id}/reply/evaluate", r::evaluateReply);
        server.route("POST", "/v2/conserve/afhelp/{id}/evaluate", r::evaluateCall);
        server.route("GET", "/v2/conserve/activity/", r::cards);
        server.route("DELETE", "/v2/conserve/activity/{id}", r::putCardAway);
    }

    /** The seed account asked for help by text three hours ago; 林老师 answered by voice. */
    private void seed() {
        String me = s.uidByPhone.get(Seed.PHONE);
        JsonObject help = obj("id", s.newId(), "type", "TextForHelp", "text", "最近压力很大，晚上总是睡不着。",
                "create_time", OldApi.now() - 3 * 3600);
        Json.put(help, "reply", obj("id", s.newId(), "consultant_id", Json.str(s.consultants.get(0), "id"),
                "help_id", Json.str(help, "id"), "create_time", OldApi.now() - 3600,
                "voice_uri", "/files/" + s.silentVoice(s.newId() + ".amr", 12), "voice_len", 12));
        Store.listOf(helpsByUid, me).add(help);
        Store.listOf(cardsByUid, me).add(obj("id", s.newId(), "help_id", Json.str(help, "id")));
        s.silentVoice("sample-vfhelp.amr", 8);
    }

    /** GET /v2/conserve/info: ConServe {call {active, active_start, active_end, token}, sample_env, sample_tfhelp, sample_vfhelp}. */
    private Reply info(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        LocalTime now = LocalTime.now();
        boolean active = !now.isBefore(LocalTime.parse(s.callStart)) && now.isBefore(LocalTime.parse(s.callEnd));
        String token = sipTokenByUid.computeIfAbsent(uid, k -> AccountRoutes.newToken());
        JsonArray samples = new JsonArray();
        samples.add("失恋了，心里空落落的");
        samples.add("考试没考好，不敢告诉父母");
        samples.add("工作压力大，晚上睡不着");
        return Reply.json(obj("call", obj("active", active, "active_start", s.callStart,
                        "active_end", s.callEnd, "token", token),
                "sample_env", samples,
                "sample_tfhelp", "我最近和室友闹了矛盾，每天回宿舍都很压抑，不知道该怎么开口和她谈谈。",
                "sample_vfhelp", s.baseUrl + "/files/sample-vfhelp.amr"));
    }

    private JsonObject consultant(String id) throws ApiError {
        for (JsonObject c : s.consultants) {
            if (Json.str(c, "id").equals(id)) {
                return c;
            }
        }
        throw OldApi.notFound("consultant " + id);
    }

    /** An AFHelp as the app reads it: "expired" once a text or voice request has waited a day unanswered. */
    private static JsonObject view(JsonObject help) {
        JsonObject v = help.deepCopy();
        boolean waiting = !"CallForHelp".equals(Json.str(help, "type")) && !help.has("reply");
        Json.put(v, "expired", waiting && OldApi.now() - help.get("create_time").getAsLong() > DAY);
        return v;
    }

    private JsonObject help(String uid, String id) throws ApiError {
        for (JsonObject h : Store.listOf(helpsByUid, uid)) {
            if (Json.str(h, "id").equals(id)) {
                return h;
            }
        }
        throw OldApi.notFound("help " + id);
    }

    /** GET /v2/conserve/afhelp/: the user's requests, paged; status=wfreply keeps those still waiting for a reply. */
    private Reply helps(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject h : Store.listOf(helpsByUid, uid)) {
            JsonObject v = view(h);
            boolean waiting = !"CallForHelp".equals(Json.str(v, "type")) && !v.has("reply")
                    && !v.get("expired").getAsBoolean();
            if (!"wfreply".equals(req.field("status")) || waiting) {
                views.add(v);
            }
        }
        return OldApi.page(views, req);
    }

    /** POST /v2/conserve/afhelp/: type=TextForHelp with text, or type=VoiceForHelp with a voice file (AMR). */
    private Reply ask(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String type = req.requireField("type");
        JsonObject help = obj("id", s.newId(), "type", type, "create_time", OldApi.now());
        if ("TextForHelp".equals(type)) {
            String text = req.field("text");
            if (text == null || text.trim().isEmpty()) {
                throw OldApi.error(400, OldApi.FAILED, "empty text");
            }
            Json.put(help, "text", text);
        } else if ("VoiceForHelp".equals(type)) {
            byte[] voice = req.file("voice");
            if (voice == null || voice.length == 0) {
                throw OldApi.error(400, OldApi.FAILED, "missing voice");
            }
            String name = s.newId() + ".amr";
            s.files.put(name, voice);
            Json.put(help, "voice_uri", "/files/" + name);
            Json.put(help, "voice_len", Math.round(MediaRoutes.amrSeconds(voice)));
        } else {
            throw OldApi.error(400, OldApi.FAILED, "unknown type " + type);
        }
        Store.listOf(helpsByUid, uid).add(0, help);
        return Reply.json(view(help));
    }

    /** POST /v2/conserve/afhelp/{id}/reply/evaluate (evaluate good|bad): rates a consultant's reply once; 1003 the second time. */
    private Reply evaluateReply(Req req) throws ApiError {
        JsonObject help = help(OldApi.uid(s, req), req.pathValue("id"));
        JsonObject reply = help.getAsJsonObject("reply");
        if (reply == null) {
            throw OldApi.notFound("reply of help " + req.pathValue("id"));
        }
        return evaluate(reply, req);
    }

    private static Reply evaluate(JsonObject rated, Req req) throws ApiError {
        if (rated.has("evaluate")) {
            throw OldApi.error(400, OldApi.REPEAT, "rated already");
        }
        Json.put(rated, "evaluate", req.requireField("evaluate"));
        Json.put(rated, "evaluate_time", String.valueOf(OldApi.now()));
        return OldApi.done();
    }

    /** POST /v2/conserve/afhelp/{id}/evaluate (evaluate): rates the call whose channel id is given, recording the call the first time. */
    private Reply evaluateCall(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String id = req.pathValue("id");
        JsonObject call = null;
        for (JsonObject h : Store.listOf(helpsByUid, uid)) {
            if (Json.str(h, "id").equals(id)) {
                call = h;
            }
        }
        if (call == null) {
            call = obj("id", id, "type", "CallForHelp", "create_time", OldApi.now(), "duration", 0);
            Store.listOf(helpsByUid, uid).add(0, call);
        }
        return evaluate(call, req);
    }

    /** GET /v2/conserve/activity/: the reply cards {list:[AFHActivity {id, help}], total}. */
    private Reply cards(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        JsonArray list = new JsonArray();
        for (JsonObject card : Store.listOf(cardsByUid, uid)) {
            list.add(obj("id", Json.str(card, "id"), "help", view(help(uid, Json.str(card, "help_id")))));
        }
        return Reply.json(obj("list", list, "total", list.size()));
    }

    /** DELETE /v2/conserve/activity/{id}: puts a reply card away; 404 when it is gone. */
    private Reply putCardAway(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        if (!Store.listOf(cardsByUid, uid).removeIf(c -> Json.str(c, "id").equals(req.pathValue("id")))) {
            throw OldApi.notFound("card " + req.pathValue("id"));
        }
        return OldApi.done();
    }
}
