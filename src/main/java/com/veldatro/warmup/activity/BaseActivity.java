/*
 * Base activity that hides the soft keyboard on touches no view consumed, reports pauses and
 * resumes to analytics, and decides when to show the lock screen. A static field shared by all
 * instances remembers the last activity paused, and onResume compares against it. When that check
 * passes, a logged-in user with a lock password gets the lock screen, and a device touch report
 * goes to the server. Push registration stores the device token, which the touch report needs.
 * Helpers also return to the main screen, optionally logging out.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.app.AppUtil;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.DeviceTokenShared;
import com.veldatro.warmup.shared.UserShared;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.apache.http.Header;

public class BaseActivity extends FragmentActivity {
    /**
     * Set by over() and never reset in this class.
     */
    private boolean over = false;
    private InputMethodManager imm;
    /**
     * Static, so it is shared across all activity instances and keeps a reference to the last
     * paused activity.
     */
    private static Context lastPausedActivity;
    private PushAgent mPushAgent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public void backToMainPage() {
    Intent intent = new Intent(this, MainActivity.class);
    // CLEAR_TOP removes every activity above an existing MainActivity, and SINGLE_TOP hands the
    // intent to that instance instead of creating a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

    public void backToEntryPage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Same navigation as backToMainPage plus the is_goback_login extra. The session is then
        // cleared with UserShared.logout, right after the start request is issued.
        intent.putExtra("is_goback_login", true);
        startActivity(intent);
        UserShared.logout();
    }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
      // Only the initial press hides the keyboard. hideSoftInputFromWindow needs the focused
      // view's window token, and HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
          View focusView = getCurrentFocus();
          if (focusView != null) {
              IBinder token = focusView.getWindowToken();
              if (token != null) {
                  imm.hideSoftInputFromWindow(token,
                          InputMethodManager.HIDE_NOT_ALWAYS);
              }
          }
      }
      // Returning false leaves the event unconsumed.
      return false;
    }
    
    public boolean isOver() {
        return over;
    }
    
    public void over() {
        this.over = true;
    }
    
    @Override
    protected void onPause() {
        // Recorded before the analytics call and super, so the next activity's onResume compares
        // against this one.
        lastPausedActivity = this;
        MobclickAgent.onPause(this);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        // Screen A opens B: A pauses, so lastPausedActivity is A, and B resumes, so no lock. A goes to the
        // background and comes back: A paused and A resumed, so the lock runs. A null lastPausedActivity
        // means no screen has paused yet.
        if (lastPausedActivity == null || this.equals(lastPausedActivity)) {
            // The lock needs a login token and a lock password other than the "nopwd" marker. The
            // logo and lock screens are excluded so that the lock screen never starts itself.
            if (!TextUtils.isEmpty(UserShared.getLoginToken())
                    && !"nopwd".equals(UserShared.getLockScreenPwd())
                    && !(this instanceof LogoActivity)
                    && !(this instanceof LockScreenActivity)) {
                startActivity(new Intent(this, LockScreenActivity.class));
            }
            // Sent on every such resume; pushTouchInfoAsyncTask itself skips the request when the
            // push token or the login is missing.
            pushTouchInfoAsyncTask();
        }
        MobclickAgent.onResume(this);
        super.onResume();
    }

    // 开启友盟推送
    public void enableUmengPush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.enable(mRegisterCallback);
        // On HONEYCOMB and later the current registration id is stored at once; the callback
        // stores it again when registration completes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            DeviceTokenShared.setDeviceToken(mPushAgent.getRegistrationId());
        }
    }
    
    public IUmengRegisterCallback mRegisterCallback =
            new IUmengRegisterCallback() {
                
                @Override
                public void onRegistered(String registrationId) {
                    DeviceTokenShared.setDeviceToken(registrationId);
                    Log.i(PushAgent.class.getSimpleName(), "友盟推送注册成功");
                }
            };
    
    public void pushTouchInfoAsyncTask() {
        // The report needs both a push token and a login token; if either is empty, it only logs
        // and sends nothing.
        if (TextUtils.isEmpty(DeviceTokenShared.getDeviceToken())) {
            Log.i(PushAgent.class.getSimpleName(), "手动统计策略失败：友盟推送注册失败");
        } else if (TextUtils.isEmpty(UserShared.getLoginToken())) {
            Log.i(PushAgent.class.getSimpleName(), "手动统计策略失败：用户未登录");
        } else {
            RequestParams params = new RequestParams();
            params.put("app_name", "WarmUp-Android");
            params.put("app_version", AppUtil.getVersionName());
            // Manufacturer and model are joined with " - ", so manufacturer "M" and model "X" give
            // "M - X".
            params.put("device_name", Build.MANUFACTURER + " - "
                    + Build.MODEL);
            params.put("os_name", "Android " + Build.VERSION.RELEASE);
            params.put("umeng_push_token", DeviceTokenShared.getDeviceToken());
            HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/app/touch",
                    UserShared.getAuthHeader(), params, new HttpListener(this) {
                        
                        @Override
                        public boolean onHandleSuccess(int statusCode,
                                Header[] headers, String response) {
                            Log.i(PushAgent.class.getSimpleName(), "手动统计策略成功");
                            return true;
                        }
                        
                        @Override
                        public boolean onHandleError(int statusCode,
                                Header[] headers, Throwable throwable,
                                JSONObject errorResponse) {
                            // Without a JSON error body, the throwable's description and message
                            // are logged instead.
                            if (errorResponse != null) {
                                Log.i(PushAgent.class.getSimpleName(),
                                        "手动统计策略失败："
                                                + errorResponse.toJSONString());
                            } else {
                                Log.i(PushAgent.class.getSimpleName(),
                                        "手动统计策略失败：" + throwable.toString() + "-"
                                                + throwable.getMessage());
                            }
                            return true;
                        }
                    });
        }
    }

}
