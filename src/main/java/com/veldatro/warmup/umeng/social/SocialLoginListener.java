/*
 * Callback base with empty defaults, so subclasses override only the events they need.
 * SocialLoginManager calls onStart, onDataStart, onTokenReceived and then onComplete on success;
 * failures call onError and then onComplete, and a cancellation calls onCancel alone.
 */
package com.veldatro.warmup.umeng.social;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class SocialLoginListener {

    public void onStart(SHARE_MEDIA platform) {
    }

    public void onError(UMLoginException e, SHARE_MEDIA platform) {
    }

    public void onCancel(SHARE_MEDIA platform) {
    }

    public void onDataStart(SHARE_MEDIA platform) {
    }

    public void onComplete(SHARE_MEDIA platform) {
    }

    public void onTokenReceived(OAuth.Type type, String token, long expire) {
    }

}
