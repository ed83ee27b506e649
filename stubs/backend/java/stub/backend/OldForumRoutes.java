// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.Json.obj;

/**
 * The older screens' forum and notifications, /v2/forum/* and /v2/notification/*.
 * They show the same topics, posts, warms, likes, votes, comments,
 * thanks and notices as today's forum (Store, ForumRoutes), in the older models' shape: "class"
 * TextPost|VotePost|EssayPost, times in seconds, a vote choice's statistics {count, sex {M, F},
 * age_range}. A second warm, like, vote or thank is 400 with 1003.
 */
final class OldForumRoutes {

    private final Store s;
    private final ForumRoutes forum;
    private final Sockets sockets;

    private OldForumRoutes(Store store, ForumRoutes forum, Sockets sockets) {
        this.s = store;
        this.forum = forum;
        this.sockets = sockets;
    }

    static void register(BackendServer server, Store store, ForumRoutes forum) {
        OldForumRoutes r = new OldForumRoutes(store, forum, server.sockets);
        server.route("GET", "/v2/notification/", r::notices);
        server.route("POST", "/v2/notification/read", r::readNotices);
        server.route("GET", "/v2/notification/forum/", r::forumNotices);
        server.route("POST", "/v2/notification/forum/do/read", req -> r.readForumNotices(req, null));
        server.route("POST", "/v2/notification/forum/{id}/do/read", req -> r.readForumNotices(req, req.pathValue("id")));
        server.route("GET", "/v2/forum/topic/", r::topics);
        server.route("GET", "/v2/forum/topic/{id}/post/", r::topicPosts);
        server.route("GET", "/v2/forum/user/~me/post/", r::myPosts);
        server.route("GET", "/v2/forum/post/", req -> OldApi.page(r.postViews(store.posts, OldApi.uid(store, req)), req));
        server.route("POST", "/v2/forum/post/", r::createPost);
        server.route("GET", "/v2/forum/post/{id}", req -> Reply.json(r.postView(r.post(req), OldApi.uid(store, req))));
        server.route("DELETE", "/v2/forum/post/{id}", r::deletePost);
        server.route("POST", "/v2/forum/post/{id}/do/warm", req -> r.postAction(req, "warm", "TextPost"));
        server.route("POST", "/v2/forum/post/{id}/do/like", req -> r.postAction(req, "like", "EssayPost"));
        server.route("POST", "/v2/forum/post/{id}/do/vote", req -> r.postAction(req, "vote", "VotePost"));
        server.route("GET", "/v2/forum/post/{id}/comment/", r::comments);
        server.route("POST", "/v2/forum/comment/", r::createComment);
        server.route("POST", "/v2/forum/comment/{id}/do/thank", r::thank);
    }

    // ---------------------------------------------------------------- views

    /** A warm, like, vote or thank record as the older models read it (TextPostWarm ...). */
    private static JsonObject actionView(JsonObject record, String key, String uid) {
        JsonObject v = obj(key, Json.str(record, key), "user_id", uid,
                "create_time", OldApi.seconds(Json.str(record, "create_at")));
        Json.put(v, "choice_id", Json.str(record, "choice_id"));
        return v;
    }

    /** A post as the viewer sees it, in the older models' shape. */
    private JsonObject postView(Store.Post post, String viewer) {
        JsonObject v = s.postView(post, viewer);
        v.remove("_class");
        Json.put(v, "class", post.type());
        Json.put(v, "create_time", OldApi.seconds(Json.str(v, "create_at")));
        v.remove("create_at");
        v.add("author", OldApi.user(s, post.authorId));
        Json.put(v, "topic_id", post.topicId);
        for (String verb : new String[] {"warm", "like", "vote"}) {
            JsonObject record = s.postActions.get(verb + ":" + post.id() + ":" + viewer);
            Json.put(v, "do_" + verb, record == null ? null : actionView(record, "post_id", viewer));
        }
        if (v.has("choices")) {
            for (JsonElement e : v.getAsJsonArray("choices")) {
                e.getAsJsonObject().remove("_class");
                JsonObject stats = e.getAsJsonObject().getAsJsonObject("statistics");
                JsonObject sex = stats.remove("sex_count").getAsJsonObject();
                stats.add("sex", obj("M", Json.num(sex, "male"), "F", Json.num(sex, "female")));
                stats.add("age_range", stats.remove("age_range_count"));
            }
        }
        return v;
    }

    private List<JsonElement> postViews(List<Store.Post> posts, String viewer) {
        List<JsonElement> views = new ArrayList<>();
        for (Store.Post p : posts) {
            views.add(postView(p, viewer));
        }
        return views;
    }

    private JsonObject topicView(JsonObject topic) {
        int posts = 0;
        for (Store.Post p : s.posts) {
            posts += Json.str(topic, "id").equals(p.topicId) ? 1 : 0;
        }
        return obj("id", Json.str(topic, "id"), "name", Json.str(topic, "name"),
                "image", OldApi.url(topic.get("image")), "post_count", posts,
                "user_addable", topic.get("user_addable"));
    }

    private JsonObject commentView(ForumRoutes.Comment c, String viewer) {
        JsonObject v = obj("id", c.id(), "post_id", c.postId(), "author", OldApi.user(s, c.authorId),
                "content", Json.str(c.json, "content"), "thank_count", Json.num(c.json, "thank_count"),
                "create_time", OldApi.seconds(Json.str(c.json, "create_at")));
        if (c.atId != null) {
            v.add("at", OldApi.user(s, c.atId));
        }
        JsonObject thank = forum.thanks.get(c.id() + ":" + viewer);
        Json.put(v, "do_thank", thank == null ? null : actionView(thank, "comment_id", viewer));
        return v;
    }

    // ---------------------------------------------------------------- notifications

    /** GET /v2/notification/: the system notices (SysNoti {id, content, from, read, create_time}); read=false for the unread. */
    private Reply notices(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject n : Store.listOf(s.notices, uid)) {
            if (req.field("read") == null || req.field("read").equals(n.get("read").getAsString())) {
                views.add(obj("id", Json.str(n, "id"), "content", Json.str(n, "content"), "from", "暖暖团队",
                        "read", n.get("read"), "create_time", OldApi.seconds(Json.str(n, "create_at"))));
            }
        }
        return OldApi.page(views, req);
    }

    private Reply readNotices(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        for (JsonObject n : Store.listOf(s.notices, uid)) {
            Json.put(n, "read", true);
        }
        sockets.badgeChanged(uid, Routes.NOTICE_BADGE);
        return OldApi.done();
    }

    /** GET /v2/notification/forum/: ForumNoti {id, content, ref_content, from_accounts, post, read, create_time}; read=false for the unread. */
    private Reply forumNotices(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        List<JsonElement> views = new ArrayList<>();
        for (ForumRoutes.Notice n : Store.listOf(forum.notices, uid)) {
            if (req.field("read") != null && !req.field("read").equals(n.json.get("read").getAsString())) {
                continue;
            }
            JsonArray from = new JsonArray();
            from.add(OldApi.user(s, n.fromId));
            Store.Post post = s.post(Json.str(n.json, "post_id"));
            views.add(obj("id", Json.str(n.json, "id"), "content", Json.str(n.json, "content"),
                    "ref_content", Json.str(n.json, "ref_content"), "from_accounts", from,
                    "post", post == null ? null : postView(post, uid), "read", n.json.get("read"),
                    "create_time", OldApi.seconds(Json.str(n.json, "create_at"))));
        }
        return OldApi.page(views, req);
    }

    /** POST /v2/notification/forum/do/read (all) and /v2/notification/forum/{id}/do/read (one; 404 when it is not the user's). */
    private Reply readForumNotices(Req req, String id) throws ApiError {
        String uid = OldApi.uid(s, req);
        boolean found = false;
        for (ForumRoutes.Notice n : Store.listOf(forum.notices, uid)) {
            if (id == null || id.equals(Json.str(n.json, "id"))) {
                Json.put(n.json, "read", true);
                found = true;
            }
        }
        if (id != null && !found) {
            throw OldApi.notFound("notification " + id);
        }
        sockets.badgeChanged(uid, ForumRoutes.NOTICE_BADGE);
        return OldApi.done();
    }

    // ---------------------------------------------------------------- topics and posts

    /** GET /v2/forum/topic/: pin_top=true gives the topics for the top of the forum tab at once; else paged. */
    private Reply topics(Req req) throws ApiError {
        OldApi.uid(s, req);
        List<JsonElement> views = new ArrayList<>();
        s.topics.forEach(t -> views.add(topicView(t)));
        if ("true".equals(req.field("pin_top"))) {
            return Reply.json(obj("list", Json.array(views), "page_num", 1, "total", views.size()));
        }
        return OldApi.page(views, req);
    }

    private Reply topicPosts(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String topicId = req.pathValue("id");
        if (s.topic(topicId) == null) {
            throw OldApi.notFound("topic " + topicId);
        }
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if (topicId.equals(p.topicId)) {
                posts.add(p);
            }
        }
        return OldApi.page(postViews(posts, uid), req);
    }

    private Reply myPosts(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if (uid.equals(p.authorId)) {
                posts.add(p);
            }
        }
        return OldApi.page(postViews(posts, uid), req);
    }

    private Store.Post post(Req req) throws ApiError {
        Store.Post post = s.post(req.pathValue("id"));
        if (post == null) {
            throw OldApi.notFound("post " + req.pathValue("id"));
        }
        return post;
    }

    /** POST /v2/forum/post/: type=Text (content) or type=Vote (content, two or more choices), topic_id?. */
    private Reply createPost(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String type = req.requireField("type");
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw OldApi.error(400, OldApi.FAILED, "empty post");
        }
        String topicId = req.field("topic_id");
        if (topicId != null && s.topic(topicId) == null) {
            throw OldApi.notFound("topic " + topicId);
        }
        JsonObject json = obj("id", s.newId(), "content", content, "comment_count", 0, "relative_count", 0,
                "create_at", Json.now(), "audit", "pass", "pin_top", false);
        if ("Text".equals(type)) {
            Json.put(json, "_class", "TextPost");
            Json.put(json, "warm_count", 0);
        } else if ("Vote".equals(type)) {
            List<String> texts = OldApi.listField(req, "choices");
            if (texts.size() < 2) {
                throw OldApi.error(400, OldApi.FAILED, "a vote needs two or more choices");
            }
            JsonArray choices = new JsonArray();
            for (String text : texts) {
                choices.add(obj("_class", "VotePostChoice", "id", s.newId(), "content", text,
                        "statistics", Routes.voteStatistics()));
            }
            Json.put(json, "_class", "VotePost");
            Json.put(json, "choices", choices);
            Json.put(json, "vote_count", 0);
        } else {
            throw OldApi.error(400, OldApi.FAILED, "unknown post type " + type);
        }
        Store.Post post = new Store.Post(json, uid, topicId);
        s.posts.add(0, post);
        return Reply.json(postView(post, uid));
    }

    private Reply deletePost(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        Store.Post post = post(req);
        if (!uid.equals(post.authorId)) {
            throw OldApi.error(403, OldApi.FAILED, "only the author can delete a post");
        }
        s.posts.remove(post);
        return OldApi.done();
    }

    /** POST /v2/forum/post/{id}/do/warm|like|vote: warm a TextPost, like an EssayPost, vote on a VotePost (choice_id); once per user. */
    private Reply postAction(Req req, String verb, String postType) throws ApiError {
        String uid = OldApi.uid(s, req);
        Store.Post post = post(req);
        if (!postType.equals(post.type())) {
            throw OldApi.error(400, OldApi.FAILED, verb + " needs a " + postType);
        }
        String key = verb + ":" + post.id() + ":" + uid;
        if (s.postActions.containsKey(key)) {
            throw OldApi.error(400, OldApi.REPEAT, "done already");
        }
        JsonObject record = obj("id", s.newId(), "post_id", post.id(), "user_id", uid, "create_at", Json.now());
        if ("vote".equals(verb)) {
            String choiceId = req.requireField("choice_id");
            JsonObject choice = null;
            for (JsonElement e : post.json.getAsJsonArray("choices")) {
                if (choiceId.equals(Json.str(e.getAsJsonObject(), "id"))) {
                    choice = e.getAsJsonObject();
                }
            }
            if (choice == null) {
                throw OldApi.error(400, OldApi.FAILED, "unknown choice " + choiceId);
            }
            Routes.countVote(choice.getAsJsonObject("statistics"), s.users.get(uid));
            Json.put(record, "_class", "VotePostVote");
            Json.put(record, "choice_id", choiceId);
            Json.put(post.json, "vote_count", Json.num(post.json, "vote_count") + 1);
        } else {
            String count = "warm".equals(verb) ? "warm_count" : "like_count";
            Json.put(record, "_class", "warm".equals(verb) ? "TextPostWarm" : "EssayPostLike");
            Json.put(post.json, count, Json.num(post.json, count) + 1);
        }
        s.postActions.put(key, record);
        return Reply.json(actionView(record, "post_id", uid));
    }

    // ---------------------------------------------------------------- comments

    /** GET /v2/forum/post/{id}/comment/: a post's comments, newest first, with the total. */
    private Reply comments(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String postId = post(req).id();
        List<JsonElement> views = new ArrayList<>();
        for (ForumRoutes.Comment c : forum.comments) {
            if (c.postId().equals(postId)) {
                views.add(commentView(c, uid));
            }
        }
        return OldApi.page(views, req);
    }

    /** POST /v2/forum/comment/ (post_id, content, at_id?): an empty comment is 400 with 1001. */
    private Reply createComment(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        Store.Post post = s.post(req.requireField("post_id"));
        if (post == null) {
            throw OldApi.notFound("post " + req.field("post_id"));
        }
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw OldApi.error(400, OldApi.FAILED, "empty comment");
        }
        String atId = req.field("at_id");
        if (atId != null && !s.users.containsKey(atId)) {
            throw OldApi.error(400, OldApi.FAILED, "unknown user " + atId);
        }
        return Reply.json(commentView(forum.addComment(post, uid, atId, content.trim()), uid));
    }

    /** POST /v2/forum/comment/{id}/do/thank: PostCommentThank {comment_id, user_id, create_time}; once per user. */
    private Reply thank(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        ForumRoutes.Comment c = null;
        for (ForumRoutes.Comment each : forum.comments) {
            if (each.id().equals(req.pathValue("id"))) {
                c = each;
            }
        }
        if (c == null) {
            throw OldApi.notFound("comment " + req.pathValue("id"));
        }
        String key = c.id() + ":" + uid;
        if (forum.thanks.containsKey(key)) {
            throw OldApi.error(400, OldApi.REPEAT, "thanked already");
        }
        JsonObject record = obj("_class", "ForumCommentThank", "id", s.newId(), "comment_id", c.id(),
                "user_id", uid, "create_at", Json.now());
        forum.thanks.put(key, record);
        Json.put(c.json, "thank_count", Json.num(c.json, "thank_count") + 1);
        forum.notify(c.authorId, uid, c.postId(), "赞了你的回复", Json.str(c.json, "content"));
        return Reply.json(actionView(record, "comment_id", uid));
    }
}
