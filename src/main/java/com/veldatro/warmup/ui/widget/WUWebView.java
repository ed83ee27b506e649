package com.veldatro.warmup.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows an HTML fragment, such as an essay's content, as a page of its own with an
 * optional style sheet.
 */
public class WUWebView extends WebView {

    public WUWebView(Context context) {
        super(context);
    }

    public WUWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WUWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the fragment in a UTF-8 page scaled to the device width. A null or empty cssLink adds
     * no style sheet; a null html shows an empty page.
     */
    public void loadHtml(String html, String cssLink) {
        StringBuilder page = new StringBuilder();
        page.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
        page.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        if (!TextUtils.isEmpty(cssLink)) {
            page.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(TextUtils.htmlEncode(cssLink)).append("\">");
        }
        page.append("</head><body>");
        if (html != null) {
            page.append(html);
        }
        page.append("</body></html>");
        loadDataWithBaseURL(null, page.toString(), "text/html", "UTF-8", null);
    }

}
