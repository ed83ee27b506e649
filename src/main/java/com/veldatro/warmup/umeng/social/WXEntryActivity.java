/*
 * Inherits all its behavior from UMeng's WXCallbackActivity and adds no members of its own.
 */
package com.veldatro.warmup.umeng.social;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
