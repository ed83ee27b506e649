// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * DiaryService: voice diaries of the signed-in user, newest first. A diary names a voice that
 * was uploaded to /media/voice/ before.
 */
final class DiaryRoutes {

    private final Store s;
    /** uid -> Diary JSON, newest first. */
    private final Map<String, List<JsonObject>> diariesByUid = new HashMap<>();

    private DiaryRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        DiaryRoutes r = new DiaryRoutes(store);
        server.route("POST", "/diary/", r::create);
        server.route("GET", "/diary/", req -> Reply.page(Store.listOf(r.diariesByUid,
                store.uidFor(req.header("Authorization"))), req));
        server.route("DELETE", "/diary/{diaryId}", r::delete);
    }

    /** POST /diary/ (voice = the id of an uploaded voice, tag). */
    private Reply create(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String voiceId = req.requireField("voice");
        byte[] voice = s.files.get(voiceId);
        if (voice == null) {
            throw ApiError.args("unknown voice " + voiceId);
        }
        JsonObject diary = obj("_class", "Diary", "id", s.newId(), "tag", req.field("tag"), "create_at", Json.now(),
                "voice", obj("_class", "Voice", "id", voiceId, "url", s.baseUrl + "/files/" + voiceId,
                        "duration", MediaRoutes.amrSeconds(voice)));
        Store.listOf(diariesByUid, uid).add(0, diary);
        return Reply.json(diary);
    }

    private Reply delete(Req req) throws ApiError {
        List<JsonObject> diaries = Store.listOf(diariesByUid, s.uidFor(req.header("Authorization")));
        for (JsonObject diary : diaries) {
            if (req.pathValue("diaryId").equals(Json.str(diary, "id"))) {
                diaries.remove(diary);
                return Reply.empty();
            }
        }
        throw ApiError.notFound("diary " + req.pathValue("diaryId"));
    }
}
