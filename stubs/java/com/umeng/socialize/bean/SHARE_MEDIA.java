// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// only the platforms are listed.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, QQ, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
