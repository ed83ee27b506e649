// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// it keeps the registered SSO handlers and follow settings.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {

    private final List<UMSsoHandler> ssoHandlers = new ArrayList<>();
    private final Map<SHARE_MEDIA, String> follows = new HashMap<>();

    /** A handler with the same request code replaces the earlier one. */
    public void setSsoHandler(UMSsoHandler handler) {
        for (int i = 0; i < ssoHandlers.size(); i++) {
            if (ssoHandlers.get(i).getRequestCode() == handler.getRequestCode()) {
                ssoHandlers.set(i, handler);
                return;
            }
        }
        ssoHandlers.add(handler);
    }

    /** Null when no handler has this request code. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : ssoHandlers) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    public void addFollow(SHARE_MEDIA platform, String uid) {
        follows.put(platform, uid);
    }

}
