/*
 * Builds the detail screen for an essay post: loadTopView fills the header (author, time, like
 * button) and renders the essay body in a WebView. The body HTML is cleaned with Jsoup, wrapped in
 * a page shell whose stylesheet link is then set to the post's CSS link, and each element of class
 * youku-player gets a player construction line written into the shell's trailing script tag. A
 * like tap goes through BtnLikeClickListener to likeAsyncTask, which posts to the server and then
 * updates the EssayPost and the button icon.
 */
package com.veldatro.warmup.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.EssayPost;
import com.veldatro.warmup.model.EssayPostLike;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMPostShareKit;
import com.veldatro.warmup.util.TimeUtil;
import com.veldatro.warmup.widget.ToastUtil;

import java.util.Date;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 该类用于显示 “文章帖子”
 *
 */
public class PostEssayActivity extends PostActivity {
    /**
     * Page shell opening, ending inside the stylesheet link's href; the href stays empty here
     * because the real link is set on the parsed document.
     */
    private static final String HTML_HEAD_TO_CSS_HREF = "<html><head><title>文章</title><meta "
            + "http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"";

    private static final String HTML_CSS_HREF_END_TO_BODY = "\" /></head><body><div class=\"essay\">";

    /**
     * Closes the essay div and adds the one script tag whose body is later replaced with the
     * player setup lines.
     */
    private static final String HTML_END_WITH_PLAYER_SCRIPT = "</div><script src=\"https://player.youku" +
            ".com/jsapi\"></script>\n</body></html>";
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    public View loadTopView(LayoutInflater inflater, Post post) {
        final EssayPost essayPost = (EssayPost) post;
        setActionBarTitleText(essayPost.getTitle());

        View topView = inflater.inflate(R.layout.old_activity_post_item_essay, null);

        ImageView imgAvatar = (ImageView) topView.findViewById(R.id
                .post_item_essay_img_avatar);
        displayTopAvatar(essayPost.getAuthor(), imgAvatar);

        TextView tvNickname = (TextView) topView.findViewById(R.id
                .post_item_essay_tv_nickname);
        displayTopNickname(essayPost.getAuthor(), tvNickname);

        TextView tvTime = (TextView) topView.findViewById(R.id.post_item_essay_tv_time);
        // createTime is in seconds and Date wants milliseconds, so 1400000000 becomes
        // 1400000000000; the long literal keeps the product in long arithmetic.
        tvTime.setText(TimeUtil.getTimeFormatText(new Date(post.getCreateTime() * 1000L)));

        View iconSex = topView.findViewById(R.id.post_item_essay_icon_sex);
        TextView tvAgeRange = (TextView) topView.findViewById(R.id
                .post_item_essay_tv_age_range);
        displayTopSymbol(essayPost.getAuthor(), iconSex, tvAgeRange);

        ImageView btnLike = (ImageView) topView.findViewById(R.id.post_item_essay_btn_like);
        // A null doLike means the user has not liked the post yet; any non-null value shows the
        // lit icon.
        if (essayPost.getDoLike() == null) {
            btnLike.setImageResource(R.drawable.card_icon_like);
        } else {
            btnLike.setImageResource(R.drawable.card_icon_like_light);
        }
        btnLike.setOnClickListener(new BtnLikeClickListener(essayPost));

        webView = (WebView) topView.findViewById(R.id.post_item_essay_web_view);

        // Class, id and style are allowed on every tag so player elements keep the class and id
        // the selection below relies on.
        Whitelist whitelist = Whitelist.relaxed().addAttributes(":all", "class", "id", "style");
        String contentHtml = Jsoup.clean(String.valueOf(essayPost.getContentHtml()), whitelist);
        String html = HTML_HEAD_TO_CSS_HREF + HTML_CSS_HREF_END_TO_BODY + contentHtml + HTML_END_WITH_PLAYER_SCRIPT;
        Document doc = Jsoup.parse(html);
        // Setting the href on the parsed element lets Jsoup escape it as an attribute value;
        // get(0) relies on the shell's own link tag.
        doc.getElementsByTag("link").get(0).attr("href", String.valueOf(essayPost.getCssLink()));
        Elements youkuTags = doc.getElementsByClass("youku-player");
        // The relaxed whitelist strips script tags from the content, so the first script element
        // is the shell's.
        Element scriptTag = doc.getElementsByTag("script").get(0);

        StringBuffer scriptHtml = new StringBuffer();
        // Each player element is stretched to full width and adds one line keyed by its id; with
        // no such elements the script body ends up empty.
        for (Element youkuTag : youkuTags) {
            youkuTag.attr("style", "width:100%");
            String id = youkuTag.attr("id");
            scriptHtml.append(getYoukuString(id) + "\n");
        }
        scriptTag.html(scriptHtml.toString());

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL(null, doc.html(), "text/html", "utf-8", null);

        return topView;
    }

    /**
     * On success, or on the already-liked error code, marks essayPost as liked, adds one to its
     * like count and lights btnLike.
     */
    private void likeAsyncTask(final EssayPost essayPost, final ImageView btnLike) {
        final String url = new StringBuilder()
                .append(NetworkInfo.SERVICE_URL_API)
                .append("/v2/forum/post/")
                .append(essayPost.getId())
                .append("/do/like")
                .toString();
        HttpUtil.post(url, UserShared.getAuthHeader(), null, new HttpListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                EssayPostLike doLike = ModelUtil.fromJson(response, EssayPostLike.class);
                updateView(doLike);
                return true;
            }

            @Override
            public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Code 1003 means already liked: an empty EssayPostLike is stored so the local
                // state still flips to liked.
                if (errorResponse != null && errorResponse.getIntValue("code") == 1003) {
                    EssayPostLike doLike = new EssayPostLike();
                    updateView(doLike);
                    ToastUtil.showMessage("您已经赞过啦");

                    return true;
                }
                return false;
            }

            private void updateView(EssayPostLike doLike) {
                // The null check stops a second response from adding to the count again once the
                // post is marked liked.
                if (essayPost.getDoLike() == null) {
                    essayPost.setDoLike(doLike);
                    essayPost.setLikeCount(essayPost.getLikeCount() + 1);
                    btnLike.setImageResource(R.drawable.card_icon_like_light);
                }
            }
        });
    }


    /**
     * Builds one script line that creates a player on the element with this id, using the same id
     * as the video id.
     */
    private String getYoukuString(String id) {
        String jsId = escapeJsString(id);
        StringBuffer sb = new StringBuffer();
        sb.append("player = new YKU.Player('" + jsId + "',{"
                + "styleid: '0',"
                + "client_id: 'YOUR YOUKUOPENAPI CLIENT_ID',"
                + "vid: '" + jsId + "'});")
                .append("\n");
        return sb.toString();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page before teardown replaces the essay page, stopping its scripts and
        // any playing media.
        webView.loadUrl("about:blank");
        super.onDestroy();
    }

    @Override
    public boolean canUMShare(Post post) {
        EssayPost essayPost = (EssayPost) post;
        // Sharing needs a link to point at; a null or empty web link returns false.
        return !TextUtils.isEmpty(essayPost.getWebLink());
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post post) {
        EssayPost essayPost = (EssayPost) post;
        // Shares the title inside 《》 book-title marks, followed by the web link.
        umKit.setShareContent("《" + essayPost.getTitle() + "》 ", essayPost.getWebLink());
    }

    private class BtnLikeClickListener implements View.OnClickListener {
        private EssayPost essayPost;

        public BtnLikeClickListener(EssayPost essayPost) {
            this.essayPost = essayPost;
        }

        @Override
        public void onClick(View v) {
            // An already-liked post only shows a toast and sends no request.
            if (essayPost.getDoLike() == null) {
                likeAsyncTask(essayPost, (ImageView) v);
            } else {
                ToastUtil.showMessage("您已经赞过啦");
            }
        }
    }
}
