// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.Json.obj;

/**
 * The /v4 endpoints (shared notes api.md §4; paths and fields as in the app's
 * model/api/service/*.java), served from the same store as generation A's: the IM sync of the
 * MQTT service (messages after a seq, which is a message's id; invites, home conversations,
 * summaries).
 */
final class V4Routes {

    private final Store s;
    private final ImRoutes im;

    private V4Routes(Store store, ImRoutes im) {
        this.s = store;
        this.im = im;
    }

    static void register(BackendServer server, Store store, ImRoutes im) {
        V4Routes r = new V4Routes(store, im);
        server.route("POST", "/v4/im/message/do/sync", r::syncMessages);
        server.route("GET", "/v4/im/invite/", req -> Reply.list(Store.listOf(store.invites, r.uid(req))));
        server.route("GET", "/v4/im/conversation/", req -> Reply.list(Store.listOf(store.conversations, r.uid(req))));
        server.route("GET", "/v4/im/summary/", im::listSummaries);
        server.route("POST", "/v4/im/invite/", r::createInvite);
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
