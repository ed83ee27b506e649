// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * Whom a user follows (UserService): GET /user/~me/following/ (paged, the latest first) and GET
 * (204 when followed, else 404), POST (409 CONFLICT when followed already) and DELETE (404 when
 * not followed) /user/~me/following/{userId}. Also the comments a user's page lists, GET
 * /forum/comment/?author= (ForumComment JSON, the newest first).
 */
final class UserRoutes {

    private final Store s;
    /** uid -> the uids that user follows, the latest first. */
    private final Map<String, List<String>> followingByUid = new HashMap<>();
    /** Forum comments as ForumComment JSON without their author, and each one's author id. */
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<JsonObject, String> authorOfComment = new HashMap<>();

    private UserRoutes(Store store) {
        this.s = store;
    }

    static void register(BackendServer server, Store store) {
        UserRoutes r = new UserRoutes(store);
        r.seedComments();
        server.route("GET", "/user/~me/following/", r::listFollowing);
        server.route("GET", "/user/~me/following/{userId}", r::isFollowing);
        server.route("POST", "/user/~me/following/{userId}", r::follow);
        server.route("DELETE", "/user/~me/following/{userId}", r::unfollow);
        // also issue 8's
        server.route("GET", "/forum/comment/", r::listComments);
    }

    /** Two comments of the second seed user (阿青) on the essay of the third (兰兰). */
    private void seedComments() {
        String qing = s.uidByPhone.get("13800000001");
        for (Store.Post post : s.posts) {
            if ("EssayPost".equals(post.type())) {
                addComment(qing, post, "写得真好，深呼吸这一招很管用。", 90);
                addComment(qing, post, "考试前我也会把要做的事列出来。", 30);
            }
        }
    }

    private void addComment(String authorId, Store.Post post, String content, int minutesAgo) {
        JsonObject comment = obj("_class", "ForumComment", "id", s.newId(), "post_id", post.id(),
                "content", content, "thank_count", 0, "create_at", Json.minutesAgo(minutesAgo));
        comments.add(0, comment);
        authorOfComment.put(comment, authorId);
        Json.put(post.json, "comment_count", Json.num(post.json, "comment_count") + 1);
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

    /** GET /forum/comment/?author=: one page of that user's comments, each with its author. */
    private Reply listComments(Req req) throws ApiError {
        s.uidFor(req.header("Authorization"));
        String author = req.field("author");
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject comment : comments) {
            String authorId = authorOfComment.get(comment);
            if (author == null || author.equals(authorId)) {
                JsonObject view = comment.deepCopy();
                view.add("author", s.userView(authorId, false));
                found.add(view);
            }
        }
        return Reply.page(found, req);
    }
}
