// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// a handler only carries its request code; no activity result ever comes from it.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

}
