// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// the handler registers under its own request code only.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5657);
    }

}
