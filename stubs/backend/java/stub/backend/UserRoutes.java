// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Whom a user follows (UserService): GET /user/~me/following/ (paged, the latest first) and GET
 * (204 when followed, else 404), POST (409 CONFLICT when followed already) and DELETE (404 when
 * not followed) /user/~me/following/{userId}.
 */
final class UserRoutes {

    private final Store s;
    /** uid -> the uids that user follows, the latest first. */
    private final Map<String, List<String>> followingByUid = new HashMap<>();

    private UserRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        UserRoutes r = new UserRoutes(store);
        server.route("GET", "/user/~me/following/", r::listFollowing);
        server.route("GET", "/user/~me/following/{userId}", r::isFollowing);
        server.route("POST", "/user/~me/following/{userId}", r::follow);
        server.route("DELETE", "/user/~me/following/{userId}", r::unfollow);
    }

    private List<String> following(String uid) {
        return Store.listOf(followingByUid, uid);
    }

    /** The other user of the path; 404 for an unknown one, 400 for oneself. */
    private String other(Req req, String uid) throws ApiError {
        String userId = req.pathValue("userId");
        if (!s.users.containsKey(userId)) {
            throw ApiError.notFound("user " + userId);
        }
        if (userId.equals(uid)) {
            throw ApiError.args("one can't follow oneself");
        }
        return userId;
    }

    private Reply listFollowing(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        List<JsonElement> users = new ArrayList<>();
        for (String userId : following(uid)) {
            users.add(s.userView(userId, false));
        }
        return Reply.page(users, req);
    }

    private Reply isFollowing(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        if (!following(uid).contains(other(req, uid))) {
            throw ApiError.notFound("following " + req.pathValue("userId"));
        }
        return Reply.empty();
    }

    private Reply follow(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String userId = other(req, uid);
        if (following(uid).contains(userId)) {
            throw ApiError.conflict("followed already");
        }
        following(uid).add(0, userId);
        return Reply.empty();
    }

    private Reply unfollow(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        if (!following(uid).remove(other(req, uid))) {
            throw ApiError.notFound("following " + req.pathValue("userId"));
        }
        return Reply.empty();
    }

}
