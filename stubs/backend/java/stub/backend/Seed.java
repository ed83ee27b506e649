// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.Json.obj;

/**
 * The first data of a fresh server: one account to sign in with, three more users, a few skill
 * fields, forum topics, events, banners and posts, app info with a launch image and the
 * assistant (qiu), and a little inbox for the signed-in user.
 */
final class Seed {

    /** The registered account to sign in with. */
    static final String PHONE = "13800000000";
    static final String PASSWORD = "secret123";

    private Seed() { }

    static void fill(Store s) {
        s.appInfo = obj("_class", "AppInfo",
                "summary", "暖暖 — 倾听与陪伴",
                "launch", obj("image", s.image("launch.png").get("url").getAsString(),
                        "link", s.baseUrl + "/files/launch.png"),
                "qiu", obj("avatar", s.image("qiu.png").get("url").getAsString(),
                        "nickname", "小丘", "intro", "我是小丘，有事随时找我。"));

        // Users: the seed account first, then two others who own skills and posts.
        String me = s.addUser(PHONE, PASSWORD, user(s, "me", "小暖", "F", "90后", 3,
                "喜欢听故事，也愿意讲故事。"));
        String qing = s.addUser("13800000001", PASSWORD, user(s, "qing", "阿青", "M", "95后", 4,
                "心理学在读，擅长倾听。"));
        String lan = s.addUser("13800000002", PASSWORD, user(s, "lan", "兰兰", "F", "80后", 5,
                "职场十年，聊聊工作与生活。"));
        // A fourth account, with no skills and no posts yet.
        s.addUser("13800000003", PASSWORD, user(s, "bei", "小北", "M", "00后", 1, "刚上大学，想认识更多朋友。"));

        // Skill fields, grouped by category.
        JsonObject emotion = field(s, "emotion", "情感", "恋爱、家庭、友情里的烦恼");
        JsonObject study = field(s, "study", "学业", "考试、升学与学习方法");
        JsonObject career = field(s, "career", "职场", "求职、跳槽与职场关系");
        JsonObject sleep = field(s, "sleep", "失眠", "睡不着的时候聊一聊");
        s.fieldsByCategory.put("生活", new ArrayList<>(List.of(emotion, sleep,
                field(s, "family", "家庭", "与父母、伴侣和孩子相处"))));
        s.fieldsByCategory.put("成长", new ArrayList<>(List.of(study, career,
                field(s, "exam", "考研", "备考计划与心态"), field(s, "abroad", "留学", "申请与海外生活"))));
        // Ten fields in all: more than the nine shortcuts of the feature tab.
        s.fieldsByCategory.put("兴趣", new ArrayList<>(List.of(field(s, "music", "音乐", "一起聊聊喜欢的歌"),
                field(s, "travel", "旅行", "路上的见闻与攻略"), field(s, "reading", "阅读", "好书分享与读后感"))));

        Store.listOf(s.skillsByUid, qing).add(skill(s, emotion, "陪你理一理感情里的结", 0));
        Store.listOf(s.skillsByUid, qing).add(skill(s, study, "考研经验分享", 100));
        Store.listOf(s.skillsByUid, lan).add(skill(s, career, "简历和面试的建议", 200));

        // Forum catalogues.
        JsonObject daily = topic(s, "daily", "每日一暖", true);
        JsonObject tree = topic(s, "tree", "树洞", true);
        JsonObject college = topic(s, "college", "暖暖学院", false);
        s.topics.add(daily);
        s.topics.add(tree);
        s.topics.add(college);
        s.collegeTopicId = Json.str(college, "id");
        s.forumEvents.add(obj("_class", "ForumEvent", "id", s.newId(), "name", "晒晒今天的小确幸"));
        s.forumEvents.add(obj("_class", "ForumEvent", "id", s.newId(), "name", "给一年后的自己"));
        s.forumBanners.add(obj("_class", "Banner", "image", s.image("banner-forum.png"),
                "link", s.baseUrl + "/files/banner-forum.png"));
        s.homeBanners.add(obj("image", s.image("banner-home.png"),
                "link", s.baseUrl + "/files/banner-home.png"));

        // Posts, oldest first (each new one goes to the front).
        addPost(s, obj("_class", "TextPost", "id", s.newId(), "content", "今天下雨了，但心情不错。",
                "warm_count", 2, "comment_count", 0, "relative_count", 0,
                "create_at", Json.minutesAgo(180), "audit", "pass", "pin_top", false), qing, Json.str(daily, "id"));
        addPost(s, obj("_class", "EssayPost", "id", s.newId(), "title", "如何面对考试焦虑",
                "content_html", "<p>先深呼吸，再把要做的事写下来。</p>",
                "like_count", 5, "comment_count", 0, "relative_count", 0,
                "create_at", Json.minutesAgo(120), "audit", "pass", "pin_top", true), lan, Json.str(college, "id"));
        addPost(s, obj("_class", "VotePost", "id", s.newId(), "content", "睡前你会做什么？",
                "choices", choices(s, "看书", "听音乐", "刷手机"), "vote_count", 0,
                "comment_count", 0, "relative_count", 0,
                "create_at", Json.minutesAgo(60), "audit", "pass", "pin_top", false), qing, Json.str(tree, "id"));

        // The older screens' consultants and the hours when they take calls.
        s.consultants.add(obj("class", "Consultant", "id", s.newId(), "nickname", "林老师",
                "avatar", s.image("consultant-lin.png").get("url").getAsString(), "summary", "国家二级心理咨询师，擅长情绪疏导。"));
        s.consultants.add(obj("class", "Consultant", "id", s.newId(), "nickname", "周老师",
                "avatar", s.image("consultant-zhou.png").get("url").getAsString(), "summary", "十年热线经验，陪你聊聊压力与睡眠。"));
        String[] callHours = System.getProperty("backend.call.hours", "09:00-22:00").split("-");
        s.callStart = callHours[0];
        s.callEnd = callHours[1];

        // Open-help questions from the other users (counted on the feature tab).
        s.openAsks.add(obj("id", s.newId(), "user", qing, "text", "最近总是失眠怎么办", "require", "失眠"));
        s.openAsks.add(obj("id", s.newId(), "user", lan, "text", "要不要换工作", "require", "职场"));

        // The seed account's inbox: a notice, a chat with 阿青 and an invite from 兰兰.
        Store.listOf(s.notices, me).add(obj("_class", "Notice", "id", s.newId(),
                "content", "欢迎来到暖暖！", "read", false, "create_at", Json.minutesAgo(30)));
        // Both members of a conversation or invite hold the same object.
        JsonObject chat = obj("_class", "IMConversation", "id", s.newId(),
                "members", members(s, me, qing),
                "strategy", obj("expire_at", Json.minutesAgo(-24 * 60)));
        Store.listOf(s.conversations, me).add(chat);
        Store.listOf(s.conversations, qing).add(chat);
        JsonObject invite = obj("_class", "IMInvite", "id", s.newId(),
                "inviter", s.userView(lan, false), "invitee", s.userView(me, false),
                "text", "想聊聊工作的事", "require", "职场", "tag", "职场",
                "expire_at", Json.minutesAgo(-60), "create_at", Json.minutesAgo(5));
        Store.listOf(s.invites, me).add(invite);
        Store.listOf(s.invites, lan).add(invite);
    }

    private static JsonObject user(Store s, String name, String nickname, String sex, String ageRange,
                                   int star, String introduce) {
        return obj("nickname", nickname, "avatar", s.image("avatar-" + name + ".png"),
                "sex", sex, "age_range", ageRange, "star", star, "introduce", introduce,
                "online", true, "im_status", "idle");
    }

    private static JsonObject field(Store s, String file, String name, String description) {
        return obj("_class", "Field", "id", s.newId(), "name", name, "description", description,
                "image", s.image("field-" + file + ".png"));
    }

    private static JsonObject skill(Store s, JsonObject field, String summary, int price) {
        return obj("_class", "SCSkill", "id", s.newId(), "field", field, "summary", summary, "price", price,
                "statistics", obj("sale_count", 0, "like_count", 0, "latest", new JsonArray()));
    }

    private static JsonObject topic(Store s, String file, String name, boolean userAddable) {
        return obj("_class", "Topic", "id", s.newId(), "name", name,
                "image", s.image("topic-" + file + ".png"), "user_addable", userAddable);
    }

    private static JsonArray choices(Store s, String... texts) {
        JsonArray array = new JsonArray();
        for (String text : texts) {
            array.add(obj("_class", "VotePostChoice", "id", s.newId(), "content", text,
                    "statistics", Routes.voteStatistics()));
        }
        return array;
    }

    private static JsonArray members(Store s, String... uids) {
        JsonArray array = new JsonArray();
        for (String uid : uids) {
            array.add(obj("user", s.userView(uid, false), "role", "member"));
        }
        return array;
    }

    private static void addPost(Store s, JsonObject json, String authorId, String topicId) {
        s.posts.add(0, new Store.Post(json, authorId, topicId));
    }
}
