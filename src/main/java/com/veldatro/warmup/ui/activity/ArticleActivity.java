/*
 * Shows a web page whose URL comes from the "url" extra, using an ArticleChromeClient built from
 * this activity. start can launch it from any Context, and the WebView is destroyed along with the
 * activity.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

public class ArticleActivity extends SwipeBackActivity {

    @Bind(R.id.article_web_view)
    protected WebView webView;

    @Bind(R.id.article_pro_bar)
    protected ProgressBar proBar;

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 文章页面生命周期...
    // ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 设置内容布局部分
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);

        // 获取 文章的URL
        Intent intent = getIntent();
        // A missing extra gives null, which is passed to loadUrl unchanged.
        String url = intent.getStringExtra("url");

        // 配置 进度条 回调
        webView.setWebChromeClient(new ArticleChromeClient(this));

        // 加载 文章的WebView
        this.webView.loadUrl(url);
    }

    /**
     * Destroys the WebView so it does not outlive the activity that owns it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 终止WebView
        this.webView.destroy();
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ArticleActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
