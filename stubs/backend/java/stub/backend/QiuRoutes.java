// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Json.obj;

/**
 * The Xiaoqiu bot (api/QiuService.java on ServerUrls.xqApiUrl = the API's /xq): JSON bodies, the
 * qiu token in Client-Token. POST /xq/message/ {"text"} answers the user's own QiuIMMessage; the
 * bot's answer, worked out from the text, follows a moment later on the user's /xq/ws socket.
 * POST /xq/command/ {"command"} (a choice the bot offered) is answered the same way.
 */
final class QiuRoutes {

    private static final Pattern SUM = Pattern.compile(
            "\\s*(-?\\d+(?:\\.\\d+)?)\\s*([-+*/×÷])\\s*(-?\\d+(?:\\.\\d+)?)\\s*[=＝]?\\s*[?？]?\\s*");
    private static final List<String> MENU = List.of("帮助", "菜单", "help", "你能做什么");
    private static final List<String> LOW = List.of("难过", "伤心", "焦虑", "失眠", "孤独", "压力", "紧张", "烦", "累");
    private static final List<String> HIGH = List.of("开心", "高兴", "快乐", "幸福");
    /** The app opens links of this site in its own screens (app.util.LinkHandler). */
    private static final String SITE = "https://www.site.example";
    /** The bot answers after the app has kept the user's own message (its progress dialog shows 500 ms). */
    private static final long TYPING_MILLIS = 1000;

    private final Store s;
    private final Sockets sockets;
    private final ScheduledExecutorService typing = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread t = new Thread(task, "backend-stand-in-qiu");
        t.setDaemon(true);
        return t;
    });

    private QiuRoutes(Store store, Sockets sockets) {
        this.s = store;
        this.sockets = sockets;
    }

    static void register(BackendServer server, Store store) {
        QiuRoutes r = new QiuRoutes(store, server.sockets);
        server.route("POST", "/xq/message/", r::message);
        server.route("POST", "/xq/command/", r::command);
    }

    private String uid(Req req) throws ApiError {
        String token = req.header("Client-Token");
        String uid = token == null ? null : s.uidByQiuToken.get(token.trim());
        if (uid == null) {
            throw ApiError.auth();
        }
        return uid;
    }

    private JsonObject qiuMessage(String from, String text, JsonObject extend) {
        return obj("id", s.newId(), "from", from, "text", text, "extend", extend, "create_at", Json.now());
    }

    /** Sends the bot's message to the user's socket after a moment, after the HTTP answer. */
    private void later(String uid, JsonObject message) {
        typing.schedule(() -> {
            synchronized (s) {
                sockets.qiu(uid, message);
            }
        }, TYPING_MILLIS, TimeUnit.MILLISECONDS);
    }

    private Reply message(Req req) throws ApiError {
        String uid = uid(req);
        String text = req.requireField("text");
        if (MENU.contains(text.trim().toLowerCase())) {
            JsonArray choices = new JsonArray();
            choices.add(obj("text", "找人聊聊", "command", "warmer"));
            choices.add(obj("text", "看看社区", "command", "forum"));
            later(uid, qiuMessage("qiu", "想让小丘做什么？", obj("type", "choice", "text", "想让小丘做什么？", "choices", choices)));
        } else {
            later(uid, qiuMessage("qiu", answer(text), null));
        }
        return Reply.json(qiuMessage("user", text, null));
    }

    /** warmer: a user with a skill to talk about; forum: the newest post. Both as links. */
    private Reply command(Req req) throws ApiError {
        String uid = uid(req);
        String command = req.requireField("command");
        JsonObject link = null;
        if (command.equals("warmer")) {
            for (Map.Entry<String, List<JsonObject>> e : s.skillsByUid.entrySet()) {
                if (!e.getKey().equals(uid) && !e.getValue().isEmpty() && link == null) {
                    JsonObject user = s.users.get(e.getKey());
                    JsonObject skill = e.getValue().get(0);
                    link = obj("type", "link", "title", Json.str(user, "nickname"), "summary", Json.str(skill, "summary"),
                            "image", Json.str(user.getAsJsonObject("avatar"), "url"), "url", SITE + "/user/" + e.getKey());
                }
            }
        } else if (command.equals("forum") && !s.posts.isEmpty()) {
            Store.Post post = s.posts.get(0);
            String title = Json.str(post.json, "title") != null ? Json.str(post.json, "title") : Json.str(post.json, "content");
            link = obj("type", "link", "title", title, "summary", "社区里最新的一篇", "url", SITE + "/post/" + post.id());
        } else if (!command.equals("forum")) {
            throw ApiError.args("unknown command " + command);
        }
        later(uid, qiuMessage("qiu", link == null ? "现在还没有可以推荐的。" : Json.str(link, "title"), link));
        return Reply.empty();
    }

    /**
     * The bot's answer to a text, also used by /im/ai-assist: a sum worked out, a feeling
     * answered, else the text asked about.
     */
    static String answer(String text) {
        Matcher sum = SUM.matcher(text);
        if (sum.matches()) {
            BigDecimal a = new BigDecimal(sum.group(1));
            BigDecimal b = new BigDecimal(sum.group(3));
            String op = sum.group(2);
            if ((op.equals("/") || op.equals("÷")) && b.signum() == 0) {
                return "不能除以 0 哦。";
            }
            BigDecimal result = op.equals("+") ? a.add(b) : op.equals("-") ? a.subtract(b)
                    : op.equals("*") || op.equals("×") ? a.multiply(b) : a.divide(b, 4, RoundingMode.HALF_UP);
            return "等于 " + result.stripTrailingZeros().toPlainString() + "。";
        }
        for (String word : LOW) {
            if (text.contains(word)) {
                return "听起来你有些" + word + "。先深呼吸，慢慢说，我在听。";
            }
        }
        for (String word : HIGH) {
            if (text.contains(word)) {
                return "真为你" + word + "！是什么让你这么" + word + "？";
            }
        }
        return "你说「" + text.trim() + "」。能再多说一点吗？";
    }
}
