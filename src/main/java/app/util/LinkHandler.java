/*
 * Routes an http or https URL to an in-app screen when the URL contains one of four site paths,
 * and otherwise to a web view or the system browser as LinkStyle chooses. URLs of any other kind
 * are ignored.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import com.veldatro.warmup.ui.activity.ArticleActivity;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.activity.WebViewActivity;

public final class LinkHandler
{
	private static final String TAG = "LinkHandler";

	private LinkHandler ()
	{

	}

	public static void handleLink(Context context, String url,LinkStyle linkStyle)
	{
		LogUtils.debug (TAG, "handle link -> " + url);

		/*
		 * 处理逻辑：如果是本站链接，则启动指定 activity，否则用 webview 或者 系统浏览器 打开链接。
		 */
		if (FormatUtils.isHttpUrl(url))
		{
			// Checks run in order and use contains, so the first matching path wins; the id is the
			// URL path with its prefix removed, so /user/42 gives 42.
			if (url.contains(".site.example/user/"))
			{
				Uri uri = Uri.parse(url);
				String userId = uri.getPath().replace("/user/", "");

				UserDetailActivity.start(context, userId);
			}
			else if (url.contains(".site.example/post/"))
			{
				Uri uri = Uri.parse(url);
				String postId = uri.getPath().replace("/post/", "");

				PostActivity.startWithPostId(context, postId);
			}
			else if (url.contains(".site.example/article/"))
			{
				ArticleActivity.start(context, url);
			}
			else if (url.contains(".site.example/qiu/im"))
			{
				SessionQiuActivity.launch(context);
			}
			else
			{
				// linkStyle must not be null, because a switch on a null enum throws; browser goes
				// to the default branch.
				switch (linkStyle)
				{
					case normalStyle:
						WebViewActivity.start(context, url);
						break;
					case themeStyle:
						WebViewActivity.startWithTheme(context, url);
						break;
					default:
						BrowserUtils.open(context, url);
						break;
				}
			}
		}
	}

	public static enum LinkStyle
	{
		browser,
		normalStyle,
		themeStyle
	}
}
