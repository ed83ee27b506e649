package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.config.NetworkInfo;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

/**
 * Shows one web page, given by the "url" extra. The page title becomes the screen title. The
 * subclasses only supply the layout: WebViewNormalActivity for outside links,
 * WebViewThemeActivity for the app's own pages.
 */
public abstract class WebViewActivity extends SwipeBackActivity {

    private static final String URL_SCORE_INTRO = NetworkInfo.APP_HOME_PAGE + "/score/intro";
    private static final String URL_SKILLS = NetworkInfo.APP_HOME_PAGE + "/skill-chat/intro";
    private static final String URL_WALLET_FAQ = NetworkInfo.APP_HOME_PAGE + "/wallet/faq";

    @Bind(R.id.web_view_web_view)
    protected WebView webView;

    @Bind(R.id.web_view_pro_bar)
    protected ProgressBar proBar;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // The "url" extra is set by the static starters below.
        String url = getIntent().getStringExtra("url");

        // Title and progress bar follow the page.
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @OnClick(R.id.web_view_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    private static void start(Context context, String url, Class<? extends WebViewActivity> clz) {
        Intent intent = new Intent(context, clz);
        // NEW_TASK allows a start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        start(context, url, WebViewNormalActivity.class);
    }

    public static void startWithTheme(Context context, String url) {
        start(context, url, WebViewThemeActivity.class);
    }

    public static void launch(Context context, String url) {
        start(context, url);
    }

    public static void open(Context context, String url) {
        start(context, url);
    }

    public static void startScoreIntro(Context context) {
        startWithTheme(context, URL_SCORE_INTRO);
    }

    public static void openSkillsPage(Context context) {
        startWithTheme(context, URL_SKILLS);
    }

    public static void startWalletFaq(Context context) {
        startWithTheme(context, URL_WALLET_FAQ);
    }
}
