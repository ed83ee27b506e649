/*
 * Shows an essay post as a title, a relative creation time and a WebView holding the essay HTML.
 * The page comes from a fixed skeleton around the post's CSS link and content HTML. Jsoup then
 * gives each youku-player div a full-width style and writes one Youku player constructor per div
 * into the first script element. Links tapped inside the page open in an external browser, and
 * share content is offered only when the essay has a web link.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.umeng.share.UMPostShareKit;
import com.veldatro.warmup.util.FormatUtils;
import com.veldatro.warmup.util.ShipUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PostEssayActivity extends PostActivity {

    /**
     * Joined in the order html1, CSS link, html2, content HTML, html3; html3 ends with the script
     * tag whose body loadTopView fills.
     */
    private static final String html1 = "<html><head><title>文章</title><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /><link rel=\"stylesheet\" type=\"text/css\" href=\"";
    private static final String html2 = "\" /></head><body><div class=\"essay\">";
    private static final String html3 = "</div><script src=\"https://player.youku.com/jsapi\"></script>\n</body></html>";

    private WebView webView;

    @Override
    public View loadTopView(LayoutInflater inflater, ViewGroup parent, Post post) {
        EssayPost essayPost = (EssayPost) post;

        setActionBarTitleText(essayPost.getTitle());

        View view = inflater.inflate(R.layout.activity_post_item_essay, parent, false);
        TextView tvTitle = ButterKnife.findById(view, R.id.post_item_essay_tv_title);
        tvTitle.setText(essayPost.getTitle());

        TextView tvTime = ButterKnife.findById(view, R.id.post_item_essay_tv_time);
        tvTime.setText(FormatUtils.getRecentlyTimeFormatText(post.getCreateAt()));

        webView = ButterKnife.findById(view, R.id.post_item_essay_web_view);

        String html = html1 + essayPost.getCssLink() + html2 + essayPost.getContentHtml() + html3;
        Document doc = Jsoup.parse(html);
        Elements playerDivs = doc.getElementsByClass("youku-player");
        // get(0) takes the first script in the document, which is the skeleton's tag unless the
        // content HTML carries an earlier script of its own.
        Element scriptElement = doc.getElementsByTag("script").get(0);
        StringBuilder sb = new StringBuilder();
        for (Element playerDiv : playerDivs) {
            playerDiv.attr("style", "width:100%");
            String videoId = playerDiv.attr("id");
            sb.append(getYoukuString(videoId)).append("\n");
        }
        // With no player divs the script body is set to an empty string.
        scriptElement.html(sb.toString());

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL(null, doc.html(), "text/html", "utf-8", null);
        // Returning true keeps every navigated URL out of this WebView and hands it to the browser
        // instead.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ShipUtils.openUrlByBrowser(PostEssayActivity.this, url);
                return true;
            }
        });

        return view;
    }

    private String getYoukuString(String videoId) {
        String jsVideoId = escapeJsString(videoId);
        return "player = new YKU.Player('" + jsVideoId + "',{styleid: '0',client_id: 'YOUKU_CLIENT_ID',vid: '" + jsVideoId + "'});\n";
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Swaps the essay page for a blank one before teardown so its content and player scripts
        // are unloaded.
        webView.loadUrl("about:blank");
        super.onDestroy();
    }

    @Override
    public boolean canUMShare(Post rootPost) {
        EssayPost essayPost = (EssayPost) rootPost;
        // When this returns true, onConfigUMShare shares the title wrapped in 《》 marks together
        // with the web link.
        return !TextUtils.isEmpty(essayPost.getWebLink());
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post rootPost) {
        EssayPost essayPost = (EssayPost) rootPost;
        umKit.setShareContent("《" + essayPost.getTitle() + "》 ", essayPost.getWebLink());
    }

}
