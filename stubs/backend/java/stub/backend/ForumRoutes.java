// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.Json.obj;

/**
 * The forum's comments, thanks, reports and notices (ForumService in src/main/java/api), with the
 * posts' public pages that their web_link names. Comments are kept newest first; a comment, a
 * reply (at_id, a user id) and a thank each leave a ForumNotice for the user they reach, unless
 * that is the one who acts. Thanks and reports count once per user: a second is 409 CONFLICT.
 */
final class ForumRoutes {

    /** A comment: its JSON, plus the author and the user it answers kept out of it. */
    static final class Comment {
        final JsonObject json;
        final String authorId;
        final String atId;

        Comment(JsonObject json, String authorId, String atId) {
            this.json = json;
            this.authorId = authorId;
            this.atId = atId;
        }

        String id() {
            return Json.str(json, "id");
        }

        String postId() {
            return Json.str(json, "post_id");
        }
    }

    /** A ForumNotice: its JSON, plus the user who caused it. */
    static final class Notice {
        final JsonObject json;
        final String fromId;

        Notice(JsonObject json, String fromId) {
            this.json = json;
            this.fromId = fromId;
        }
    }

    static final String NOTICE_BADGE = "forum.notice-unread-change";

    private final Store s;
    private final Sockets sockets;
    final List<Comment> comments = new ArrayList<>();
    /** "commentId:uid" -> the ForumCommentThank record. */
    final Map<String, JsonObject> thanks = new HashMap<>();
    /** "post|comment:id:uid" of every report made. */
    private final Set<String> reports = new HashSet<>();
    /** uid -> the notices to that user, newest first. */
    final Map<String, List<Notice>> notices = new HashMap<>();

    private ForumRoutes(Store store, Sockets sockets) {
        this.s = store;
        this.sockets = sockets;
    }

    static ForumRoutes register(BackendServer server, Store store) {
        ForumRoutes r = new ForumRoutes(store, server.sockets);
        server.sockets.badge(NOTICE_BADGE, uid -> {
            int unread = 0;
            for (Notice n : Store.listOf(r.notices, uid)) {
                unread += n.json.get("read").getAsBoolean() ? 0 : 1;
            }
            return unread;
        });
        r.seed();
        server.route("GET", "/forum/post/{postId}/comment/", r::postComments);
        server.route("POST", "/forum/post/{postId}/do/report",
                req -> r.report(r.uid(req), "post", r.existingPost(req.pathValue("postId")).id()));
        server.route("GET", "/forum/my-comment/", req -> r.commentPage(r.uid(req), req));
        server.route("GET", "/forum/comment/", req -> {
            r.uid(req);
            return r.commentPage(req.field("author"), req);
        });
        server.route("POST", "/forum/comment/", r::createComment);
        server.route("POST", "/forum/comment/{commentId}/do/thank", r::thank);
        server.route("POST", "/forum/comment/{commentId}/do/report",
                req -> r.report(r.uid(req), "comment", r.existingComment(req).id()));
        server.route("GET", "/forum/notice/", r::listNotices);
        server.route("POST", "/forum/notice/do/read", r::readAllNotices);
        server.route("POST", "/forum/notice/{noticeId}/do/read", r::readNotice);
        server.route("GET", "/p/{postId}", r::webPage);
        return r;
    }

    /**
     * The seed account's forum history: a post of its own that 阿青 has answered, and its own
     * answer to 阿青's post.
     */
    private void seed() {
        String me = s.uidByPhone.get(Seed.PHONE);
        String qing = s.uidByPhone.get("13800000001");
        Store.Post tree = null;
        Store.Post qingsText = null;
        for (Store.Post p : s.posts) {
            if (qing.equals(p.authorId) && "VotePost".equals(p.type())) {
                tree = p;
            } else if (qing.equals(p.authorId) && "TextPost".equals(p.type())) {
                qingsText = p;
            }
        }
        Store.Post mine = new Store.Post(obj("_class", "TextPost", "id", s.newId(),
                "content", "最近总睡不好，有没有人一起早睡？", "warm_count", 0, "comment_count", 0,
                "create_at", Json.minutesAgo(90), "audit", "pass", "pin_top", false), me, tree.topicId);
        s.posts.add(s.posts.indexOf(tree) + 1, mine);
        addComment(qingsText, me, null, "下雨天也很适合睡觉呀。");
        addComment(mine, qing, null, "我也是，一起加油早睡！");
        for (Store.Post p : s.posts) {
            if ("EssayPost".equals(p.type())) {
                addComment(p, qing, null, "写得真好，深呼吸这一招很管用。");
                addComment(p, qing, null, "考试前我也会把要做的事列出来。");
            }
        }
    }

    /** The signed-in uid, from the raw token in the Authorization header. */
    private String uid(Req req) throws ApiError {
        return s.uidFor(req.header("Authorization"));
    }

    private Store.Post existingPost(String postId) throws ApiError {
        Store.Post post = postId == null ? null : s.post(postId);
        if (post == null) {
            throw ApiError.notFound("post " + postId);
        }
        return post;
    }

    private Comment existingComment(Req req) throws ApiError {
        for (Comment c : comments) {
            if (c.id().equals(req.pathValue("commentId"))) {
                return c;
            }
        }
        throw ApiError.notFound("comment " + req.pathValue("commentId"));
    }

    // ---------------------------------------------------------------- comments

    /** A ForumComment as the viewer sees it. */
    private JsonObject commentView(Comment c, String viewer) {
        JsonObject view = c.json.deepCopy();
        view.add("author", s.userView(c.authorId, false));
        if (c.atId != null) {
            view.add("at", s.userView(c.atId, false));
        }
        Json.put(view, "do_thank", thanks.get(c.id() + ":" + viewer));
        return view;
    }

    private Reply postComments(Req req) throws ApiError {
        String uid = uid(req);
        String postId = existingPost(req.pathValue("postId")).id();
        List<JsonElement> views = new ArrayList<>();
        for (Comment c : comments) {
            if (c.postId().equals(postId)) {
                views.add(commentView(c, uid));
            }
        }
        return Reply.page(views, req);
    }

    /** Comments by one author (every comment when authorId is null), one page of them. */
    private Reply commentPage(String authorId, Req req) throws ApiError {
        String viewer = uid(req);
        List<JsonElement> views = new ArrayList<>();
        for (Comment c : comments) {
            if (authorId == null || authorId.equals(c.authorId)) {
                views.add(commentView(c, viewer));
            }
        }
        return Reply.page(views, req);
    }

    /** POST /forum/comment/ (post_id, at_id?, content): ARGS_ERROR for blank content or an unknown at_id. */
    private Reply createComment(Req req) throws ApiError {
        String uid = uid(req);
        Store.Post post = existingPost(req.requireField("post_id"));
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.args("empty comment");
        }
        String atId = req.field("at_id");
        if (atId != null && !s.users.containsKey(atId)) {
            throw ApiError.args("unknown user " + atId);
        }
        return Reply.json(commentView(addComment(post, uid, atId, content.trim()), uid));
    }

    Comment addComment(Store.Post post, String authorId, String atId, String content) {
        Comment c = new Comment(obj("_class", "ForumComment", "id", s.newId(), "post_id", post.id(),
                "content", content, "thank_count", 0, "create_at", Json.now()), authorId, atId);
        comments.add(0, c);
        Json.put(post.json, "comment_count", Json.num(post.json, "comment_count") + 1);
        String postText = postText(post);
        notify(post.authorId, authorId, post.id(), content, postText);
        if (atId != null && !atId.equals(post.authorId)) {
            notify(atId, authorId, post.id(), content, postText);
        }
        return c;
    }

    private static String postText(Store.Post post) {
        String title = Json.str(post.json, "title");
        return title != null ? title : Json.str(post.json, "content");
    }

    private Reply thank(Req req) throws ApiError {
        String uid = uid(req);
        Comment c = existingComment(req);
        String key = c.id() + ":" + uid;
        if (thanks.containsKey(key)) {
            throw ApiError.conflict("already thanked");
        }
        JsonObject record = obj("_class", "ForumCommentThank", "id", s.newId(), "comment_id", c.id(), "user_id", uid);
        thanks.put(key, record);
        Json.put(c.json, "thank_count", Json.num(c.json, "thank_count") + 1);
        notify(c.authorId, uid, c.postId(), "赞了你的回复", Json.str(c.json, "content"));
        return Reply.json(record);
    }

    /** POST …/do/report of a post or a comment: kept, answered empty; once per user. */
    private Reply report(String uid, String kind, String id) throws ApiError {
        if (!reports.add(kind + ":" + id + ":" + uid)) {
            throw ApiError.conflict("already reported");
        }
        return Reply.empty();
    }

    // ---------------------------------------------------------------- notices

    void notify(String toId, String fromId, String postId, String content, String refContent) {
        if (toId.equals(fromId)) {
            return;
        }
        Store.listOf(notices, toId).add(0, new Notice(obj("_class", "ForumNotice", "id", s.newId(),
                "post_id", postId, "content", content, "ref_content", refContent, "read", false,
                "create_at", Json.now()), fromId));
        sockets.badgeChanged(toId, NOTICE_BADGE);
    }

    private Reply listNotices(Req req) throws ApiError {
        List<JsonElement> views = new ArrayList<>();
        for (Notice n : Store.listOf(notices, uid(req))) {
            JsonObject view = n.json.deepCopy();
            view.add("from_user", s.userView(n.fromId, false));
            views.add(view);
        }
        return Reply.page(views, req);
    }

    private Reply readAllNotices(Req req) throws ApiError {
        for (Notice n : Store.listOf(notices, uid(req))) {
            Json.put(n.json, "read", true);
        }
        sockets.badgeChanged(uid(req), NOTICE_BADGE);
        return Reply.empty();
    }

    private Reply readNotice(Req req) throws ApiError {
        for (Notice n : Store.listOf(notices, uid(req))) {
            if (Json.str(n.json, "id").equals(req.pathValue("noticeId"))) {
                Json.put(n.json, "read", true);
                sockets.badgeChanged(uid(req), NOTICE_BADGE);
                return Reply.empty();
            }
        }
        throw ApiError.notFound("notice " + req.pathValue("noticeId"));
    }

    // ---------------------------------------------------------------- web pages

    /** GET /p/{postId}: the public page a post's web_link names, as plain HTML; no sign-in. */
    private Reply webPage(Req req) throws ApiError {
        Store.Post post = existingPost(req.pathValue("postId"));
        String body = Json.str(post.json, "content_html");
        if (body == null) {
            body = "<p>" + Json.str(post.json, "content").replace("&", "&amp;").replace("<", "&lt;") + "</p>";
        }
        String title = Json.str(post.json, "title");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + (title == null ? "" : "<h1>" + title.replace("&", "&amp;").replace("<", "&lt;") + "</h1>")
                + body + "</body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
