// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// the handler registers under its own request code only.
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {

    public TencentWBSsoHandler() {
        super(5658);
    }

}
