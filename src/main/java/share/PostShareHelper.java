package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * Shares the app's recommendation text (string share_app_content) straight to QQ, WeChat or
 * WeChat Moments. A missing target app gets a toast.
 */
public class PostShareHelper {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String WEIXIN_FRIEND_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WEIXIN_TIMELINE_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Activity activity;

    public PostShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareToQq() {
        shareTo(QQ_PACKAGE, null, "QQ");
    }

    public void shareToWeixin() {
        shareTo(WEIXIN_PACKAGE, WEIXIN_FRIEND_ACTIVITY, "微信");
    }

    public void shareToWeixinCircle() {
        shareTo(WEIXIN_PACKAGE, WEIXIN_TIMELINE_ACTIVITY, "微信");
    }

    /**
     * With no class name, the app's own share targets are offered.
     */
    private void shareTo(String packageName, String className, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_content));
        if (className != null) {
            intent.setClassName(packageName, className);
        } else {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.getInstance(activity).show("未安装" + appName);
        }
    }

    /**
     * The target apps are started without a request code and return nothing to handle. The
     * screen hands every result here before its own handling, so other results pass through
     * unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
