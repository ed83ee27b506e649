// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.backend.Json.obj;

/**
 * The older screens' voice diary, /v2/record/*. A diary
 * (RecordInfo) can drift once to a stranger: it is swapped for the newest diary of another user
 * that the writer has not heard yet, and the writer may comfort that stranger once (DriftComfort).
 * The owner reads, thanks or reports the comforts, and reads and rates a consultant's reply. The
 * voices are served at /v2/record/{id}/audio, …/reply/audio and …/drift/audio.
 */
final class OldDiaryRoutes {

    /** A diary: its RecordInfo JSON, plus what is kept out of it. */
    private static final class Record {
        final JsonObject json;
        final String authorId;
        final String voice;
        String replyVoice;
        /** The stranger's diary this one was swapped for. */
        Record received;
        /** The DriftComfort JSON it has received, newest first, each with its sender's uid. */
        final List<JsonObject> comforts = new ArrayList<>();
        final List<String> senders = new ArrayList<>();

        Record(JsonObject json, String authorId, String voice) {
            this.json = json;
            this.authorId = authorId;
            this.voice = voice;
        }

        String id() {
            return Json.str(json, "id");
        }
    }

    private final Store s;
    /** Every diary, newest first. */
    private final List<Record> records = new ArrayList<>();
    /** "thank|report:comfortId" of every comfort thanked or reported. */
    private final Set<String> evaluated = new HashSet<>();

    private OldDiaryRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        OldDiaryRoutes r = new OldDiaryRoutes(store);
        r.seed();
        server.route("GET", "/v2/record/comfort/", r::unreadComforts);
        server.route("GET", "/v2/record/", r::myRecords);
        server.route("POST", "/v2/record/", r::create);
        server.route("DELETE", "/v2/record/{id}", r::delete);
        server.route("GET", "/v2/record/{id}/audio", req -> r.audio(r.mine(req).voice));
        server.route("GET", "/v2/record/{id}/reply/audio", req -> r.audio(r.mine(req).replyVoice));
        server.route("GET", "/v2/record/{id}/drift/audio", req -> r.audio(r.received(r.mine(req)).voice));
        server.route("GET", "/v2/record/{id}/comfort/", r::comforts);
        server.route("POST", "/v2/record/{id}/comfort/read", r::readComforts);
        server.route("POST", "/v2/record/{id}/comfort/{cid}/thank", req -> r.evaluateComfort(req, "thank"));
        server.route("POST", "/v2/record/{id}/comfort/{cid}/report", req -> r.evaluateComfort(req, "report"));
        server.route("POST", "/v2/record/{id}/reply/read", r::readReply);
        server.route("POST", "/v2/record/{id}/reply/evaluate", r::evaluateReply);
        server.route("POST", "/v2/record/{id}/drift", r::drift);
        server.route("POST", "/v2/record/{id}/drift/comfort", r::comfort);
    }

    /**
     * 阿青 and 兰兰 have each kept a diary that can drift; the seed account's diary has a reply
     * from 林老师 and a comfort from 兰兰, both unread.
     */
    private void seed() {
        String me = s.uidByPhone.get(Seed.PHONE);
        String lan = s.uidByPhone.get("13800000002");
        add(s.uidByPhone.get("13800000001"), "学业", 9, 300);
        add(lan, "工作", 15, 200);
        Record mine = add(me, "失眠", 10, 100);
        mine.replyVoice = s.silentVoice(s.newId() + ".amr", 20);
        Json.put(mine.json, "reply", obj("id", s.newId(), "record_id", mine.id(),
                "consultant_id", Json.str(s.consultants.get(0), "id"), "voice_id", mine.replyVoice,
                "voice_len", 20, "read", false, "create_time", OldApi.now() - 30 * 60));
        addComfort(mine, lan, "抱抱你，睡前试试听点轻音乐。");
    }

    private Record add(String uid, String tag, int seconds, int minutesAgo) {
        Record r = new Record(obj("id", s.newId(), "create_time", OldApi.now() - minutesAgo * 60L,
                "tag", tag, "voice_len", seconds), uid, s.silentVoice(s.newId() + ".amr", seconds));
        records.add(0, r);
        return r;
    }

    private void addComfort(Record to, String senderId, String content) {
        to.comforts.add(0, obj("id", s.newId(), "record_id", to.id(), "content", content, "read", false,
                "create_time", OldApi.now()));
        to.senders.add(0, senderId);
    }

    private JsonObject comfortView(Record r, int i) {
        JsonObject v = r.comforts.get(i).deepCopy();
        v.add("sender", OldApi.user(s, r.senders.get(i)));
        return v;
    }

    /** The signed-in user's own diary of the path; 404 otherwise. */
    private Record mine(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        for (Record r : records) {
            if (r.id().equals(req.pathValue("id")) && r.authorId.equals(uid)) {
                return r;
            }
        }
        throw OldApi.notFound("record " + req.pathValue("id"));
    }

    private Record received(Record r) throws ApiError {
        if (r.received == null) {
            throw OldApi.notFound("drift of record " + r.id());
        }
        return r.received;
    }

    private Reply audio(String name) throws ApiError {
        byte[] bytes = name == null ? null : s.files.get(name);
        if (bytes == null) {
            throw OldApi.notFound("voice");
        }
        return Reply.bytes(bytes, "audio/amr");
    }

    /** GET /v2/record/: the user's diaries, paged (10 a page), 500 past the last page. */
    private Reply myRecords(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        List<JsonElement> mine = new ArrayList<>();
        for (Record r : records) {
            if (r.authorId.equals(uid)) {
                mine.add(r.json);
            }
        }
        return OldApi.page(mine, req);
    }

    /** POST /v2/record/: multipart voice (AMR), voice_len, tag?. */
    private Reply create(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        byte[] voice = req.file("voice");
        if (voice == null || voice.length == 0) {
            throw OldApi.error(400, OldApi.FAILED, "missing voice");
        }
        String name = s.newId() + ".amr";
        s.files.put(name, voice);
        Record r = new Record(obj("id", s.newId(), "create_time", OldApi.now(), "tag", req.field("tag"),
                "voice_len", req.intField("voice_len", Math.round(MediaRoutes.amrSeconds(voice)))), uid, name);
        records.add(0, r);
        return Reply.json(r.json);
    }

    private Reply delete(Req req) throws ApiError {
        records.remove(mine(req));
        return OldApi.done();
    }

    /** GET /v2/record/{id}/comfort/: the comforts of one's diary, paged, with "read" false while one is unread. */
    private Reply comforts(Req req) throws ApiError {
        Record r = mine(req);
        List<JsonElement> views = new ArrayList<>();
        boolean read = true;
        for (int i = 0; i < r.comforts.size(); i++) {
            views.add(comfortView(r, i));
            read &= r.comforts.get(i).get("read").getAsBoolean();
        }
        Reply page = OldApi.page(views, req);
        Json.put(page.body.getAsJsonObject(), "read", read);
        return page;
    }

    private Reply readComforts(Req req) throws ApiError {
        for (JsonObject c : mine(req).comforts) {
            Json.put(c, "read", true);
        }
        return OldApi.done();
    }

    /** POST /v2/record/{id}/comfort/{cid}/thank and .../report: once each per comfort; 1003 the second time. */
    private Reply evaluateComfort(Req req, String verb) throws ApiError {
        Record r = mine(req);
        String cid = req.pathValue("cid");
        if (r.comforts.stream().noneMatch(c -> Json.str(c, "id").equals(cid))) {
            throw OldApi.notFound("comfort " + cid);
        }
        if (!evaluated.add(verb + ":" + cid)) {
            throw OldApi.error(400, OldApi.REPEAT, verb + " done already");
        }
        return OldApi.done();
    }

    /** GET /v2/record/comfort/: the comforts on all one's diaries, read=false for the unread ones. */
    private Reply unreadComforts(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String read = req.field("read");
        List<JsonElement> views = new ArrayList<>();
        for (Record r : records) {
            for (int i = 0; r.authorId.equals(uid) && i < r.comforts.size(); i++) {
                if (read == null || read.equals(r.comforts.get(i).get("read").getAsString())) {
                    views.add(comfortView(r, i));
                }
            }
        }
        return OldApi.page(views, req);
    }

    private JsonObject reply(Record r) throws ApiError {
        JsonObject reply = r.json.getAsJsonObject("reply");
        if (reply == null) {
            throw OldApi.notFound("reply of record " + r.id());
        }
        return reply;
    }

    private Reply readReply(Req req) throws ApiError {
        JsonObject reply = reply(mine(req));
        Json.put(reply, "read", true);
        Json.put(reply, "read_time", OldApi.now());
        return OldApi.done();
    }

    /** POST /v2/record/{id}/reply/evaluate (evaluate good|bad): once; 1003 the second time. */
    private Reply evaluateReply(Req req) throws ApiError {
        JsonObject reply = reply(mine(req));
        if (reply.has("evaluate")) {
            throw OldApi.error(400, OldApi.REPEAT, "rated already");
        }
        Json.put(reply, "evaluate", req.requireField("evaluate"));
        return OldApi.done();
    }

    /**
     * POST /v2/record/{id}/drift: swaps one's diary for the newest diary of another user that one has not heard yet,
     * answering RecordDrift {id, create_time, receive {create_time, voice_len, user_avatar}}. A
     * diary drifts once: 400 with 1003 the second time (the app then plays what it got).
     */
    private Reply drift(Req req) throws ApiError {
        Record r = mine(req);
        if (r.received != null) {
            throw OldApi.error(400, OldApi.REPEAT, "this diary has drifted already");
        }
        Set<Record> heard = new HashSet<>();
        for (Record other : records) {
            if (other.authorId.equals(r.authorId) && other.received != null) {
                heard.add(other.received);
            }
        }
        for (Record other : records) {
            if (!other.authorId.equals(r.authorId) && !heard.contains(other)) {
                r.received = other;
                JsonObject author = s.users.get(other.authorId);
                return Reply.json(obj("id", s.newId(), "create_time", OldApi.now(),
                        "receive", obj("create_time", other.json.get("create_time"),
                                "voice_len", other.json.get("voice_len"),
                                "user_avatar", OldApi.url(author.get("avatar")))));
            }
        }
        throw OldApi.notFound("a diary to swap with");
    }

    /** POST /v2/record/{id}/drift/comfort (content): comforts the stranger one's diary was swapped for, once; 409 with 1003 the second time. */
    private Reply comfort(Req req) throws ApiError {
        Record r = mine(req);
        Record to = received(r);
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw OldApi.error(400, OldApi.FAILED, "empty comfort");
        }
        if (to.senders.contains(r.authorId)) {
            throw OldApi.error(409, OldApi.REPEAT, "comforted already");
        }
        addComfort(to, r.authorId, content.trim());
        return OldApi.done();
    }
}
