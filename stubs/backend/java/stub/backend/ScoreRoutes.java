// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * ScoreService, MedalService and the device heartbeat (POST /v4/app/touch), whose first call of a
 * day earns the day's login score. The three star medals open at a total score of 100, 500 and
 * 1000; applying for an open one grants it.
 */
final class ScoreRoutes {

    /** Medal id -> the total score it needs. */
    private static final Map<String, Integer> MEDALS = new LinkedHashMap<>();
    static final int TOUCH_SCORE = 5;

    static {
        MEDALS.put("star", 100);
        MEDALS.put("starr", 500);
        MEDALS.put("starrr", 1000);
    }

    private final Store s;
    /** uid -> ScoreGain JSON (with a summary), newest first. */
    private final Map<String, List<JsonObject>> gainsByUid = new HashMap<>();
    /** uid -> medal id -> when it was granted. */
    private final Map<String, Map<String, String>> medalsByUid = new HashMap<>();

    private ScoreRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        ScoreRoutes r = new ScoreRoutes(store);
        r.gain(store.uidByPhone.get(Seed.PHONE), "对话总结", "完成了一次对话总结", 120, "im_summary",
                Json.minutesAgo(24 * 60));
        server.route("GET", "/score/today", r::today);
        server.route("GET", "/score/gain/", req -> Reply.page(Store.listOf(r.gainsByUid,
                store.uidFor(req.header("Authorization"))), req));
        server.route("POST", "/medal/application/", r::applyMedal);
        server.route("GET", "/medal/application/{medal}", req -> Reply.bytes(
                ("<html><body><p>" + req.pathValue("medal") + "</p></body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8"));
        server.route("POST", "/v4/app/touch", r::touch);
    }

    private void gain(String uid, String name, String summary, int score, String type, String createAt) {
        Store.listOf(gainsByUid, uid).add(0, obj("_class", "ScoreGain", "name", name, "summary", summary,
                "score", score, "type", type, "create_at", createAt));
    }

    private int total(String uid) {
        int total = 0;
        for (JsonObject gain : Store.listOf(gainsByUid, uid)) {
            total += Json.num(gain, "score");
        }
        return total;
    }

    private List<JsonObject> today(String uid) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject gain : Store.listOf(gainsByUid, uid)) {
            if (Json.str(gain, "create_at").startsWith(Json.now().substring(0, 10))) {
                today.add(gain);
            }
        }
        return today;
    }

    /** ScoreToday: today's score and its events, the total, and each medal's state. */
    private Reply today(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        int score = 0;
        for (JsonObject gain : today(uid)) {
            score += Json.num(gain, "score");
        }
        Map<String, String> granted = medalsByUid.computeIfAbsent(uid, k -> new HashMap<>());
        JsonArray medals = new JsonArray();
        for (Map.Entry<String, Integer> medal : MEDALS.entrySet()) {
            String gainedAt = granted.get(medal.getKey());
            medals.add(obj("id", medal.getKey(), "gained", gainedAt != null,
                    "applicable", gainedAt == null && total(uid) >= medal.getValue(), "gained_at", gainedAt));
        }
        return Reply.json(obj("_class", "ScoreToday", "score", score, "total", total(uid),
                "events", Json.array(today(uid)), "medals", medals));
    }

    /** POST /medal/application/ (medal): grants an open medal; answers the page that tells of it. */
    private Reply applyMedal(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String medal = req.requireField("medal");
        if (!MEDALS.containsKey(medal)) {
            throw ApiError.args("unknown medal " + medal);
        }
        Map<String, String> granted = medalsByUid.computeIfAbsent(uid, k -> new HashMap<>());
        if (granted.containsKey(medal) || total(uid) < MEDALS.get(medal)) {
            throw new ApiError(403, "NOT_APPLICABLE", "medal " + medal + " is not open");
        }
        granted.put(medal, Json.now());
        return Reply.json(obj("_class", "MedalApplication", "url", s.baseUrl + "/medal/application/" + medal));
    }

    /** POST /v4/app/touch (app_name, app_version, device_name, os_name): the day's first earns the login score. */
    private Reply touch(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        req.requireField("app_name");
        for (JsonObject gain : today(uid)) {
            if ("touch".equals(Json.str(gain, "type"))) {
                return Reply.empty();
            }
        }
        gain(uid, "每日登录", "今天第一次打开暖丘", TOUCH_SCORE, "touch", Json.now());
        return Reply.empty();
    }
}
