/*
 * Reads the user's phone, Weibo and QQ authorization and lock-screen password from LoginSession,
 * and mirrors them into the bound rows. Each click handler re-reads the same values to choose its
 * action, so a row's label and what it does agree. Weibo and QQ sign-in go through
 * socialAuthHelper, whose results come back through onActivityResult. bindOAuth, unbindOAuth and
 * reloadMe send the stored login token through ApiServices, with callbacks that receive this
 * activity.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.umeng.social.SocialLoginManager;
import app.prefs.LoginSession;
import net.ApiServices;

/**
 * Settings screen for the signed-in user: phone binding, password, Weibo and QQ authorization,
 * lock screen, notifications and logout. The rows are redrawn from LoginSession every time the
 * screen resumes.
 */
public class SettingActivity extends SwipeBackActivity {

    /**
     * Created in onCreate and used by the Weibo and QQ handlers. onActivityResult passes every
     * result to it, so it must exist before any result can arrive.
     */
    private SocialLoginManager socialAuthHelper;

    /**
     * Protected rather than private because the view binder in this package assigns these fields
     * directly. They are valid only after ButterKnife.bind in onCreate.
     */
    @Bind(R.id.setting_layout_change_password)
    protected ViewGroup layoutChangePassword;
    @Bind(R.id.setting_tv_phone_num)
    protected TextView tvPhoneNum;
    @Bind(R.id.setting_tv_phone_state)
    protected TextView tvPhoneState;
    @Bind(R.id.setting_img_icon_weibo)
    protected ImageView imgIconWeibo;
    @Bind(R.id.setting_tv_name_weibo)
    protected TextView tvNameWeibo;
    @Bind(R.id.setting_switch_weibo)
    protected SwitchCompat switchWeibo;
    @Bind(R.id.setting_img_icon_qq)
    protected ImageView imgIconQQ;
    @Bind(R.id.setting_tv_name_qq)
    protected TextView tvNameQQ;
    @Bind(R.id.setting_switch_qq)
    protected SwitchCompat switchQQ;
    @Bind(R.id.setting_tv_screen_lock)
    protected TextView tvLockScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding follows setContentView because the lookups need the inflated layout.
        // refreshState, called from onResume, dereferences these fields.
        ButterKnife.bind(this);

        socialAuthHelper = new SocialLoginManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, not just once in onCreate, shows changes made in the screens
        // this activity opens, such as a newly bound phone or lock password, as soon as the user
        // returns.
        refreshState();
    }

    /**
     * Fills the settings rows from LoginSession. An empty phone or a null OAuth is treated as not
     * bound.
     */
    final void refreshState() {
        String phoneNum = LoginSession.getPhone(this);
        if (TextUtils.isEmpty(phoneNum)) {
            // With no phone, the change-password row is hidden, the number text is cleared and the
            // state label becomes the bind prompt.
            layoutChangePassword.setVisibility(View.GONE);
            tvPhoneNum.setText(null);
            tvPhoneState.setText(R.string.bind_phone);
        } else {
            layoutChangePassword.setVisibility(View.VISIBLE);
            tvPhoneNum.setText(phoneNum);
            tvPhoneState.setText(R.string.change_phone);
        }

        // Weibo and QQ share one display rule: icon color, nickname or not-authorized text, and
        // switch state all depend on whether LoginSession holds a record for that type.
        OAuth weiboOAuth = LoginSession.getOAuthInfo(this, OAuth.Type.WEIBO);
        if (weiboOAuth == null) {
            imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_gray);
            tvNameWeibo.setText(R.string.have_not_oauth);
            switchWeibo.setChecked(false);
        } else {
            imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_selected);
            tvNameWeibo.setText(weiboOAuth.getNickname());
            switchWeibo.setChecked(true);
        }

        OAuth qqOAuth = LoginSession.getOAuthInfo(this, OAuth.Type.QQ);
        if (qqOAuth == null) {
            imgIconQQ.setImageResource(R.drawable.setting_icon_qq_gray);
            tvNameQQ.setText(R.string.have_not_oauth);
            switchQQ.setChecked(false);
        } else {
            imgIconQQ.setImageResource(R.drawable.setting_icon_qq_selected);
            tvNameQQ.setText(qqOAuth.getNickname());
            switchQQ.setChecked(true);
        }

            final String lockPwd = LoginSession.getLockScreenPwd(this);
            // The row shows only whether a lock password exists, not its value.
            // onBtnLockScreenClick branches on the same test.
            if (TextUtils.isEmpty(lockPwd)) {
                tvLockScreen.setText(R.string.disable);
            } else {
                tvLockScreen.setText(R.string.enable);
            }
    }

    /**
     * Requests the current user's profile with the stored login token; SettingUserInfoCallback
     * receives the result along with this activity.
     */
    final void reloadMe() {
        String loginToken = LoginSession.getLoginToken(this);

        ApiServices.userApi.getMe(loginToken, new SettingUserInfoCallback(this, this));
    }


    /** Change Password **/

    @OnClick(R.id.setting_btn_change_password)
    protected void onBtnChangePasswordClick() {
        // Guards on the same condition that hides this row in refreshState.
        if (!TextUtils.isEmpty(LoginSession.getPhone(this))) {
           startActivity(new Intent(this, ChangePwdActivity.class));
        }
    }


    /** Bind Phone **/

    @OnClick(R.id.setting_btn_bind_phone)
    protected void onBtnBindPhoneClick() {
        // An empty phone starts the binding flow; a bound phone opens CheckPwdActivity instead,
        // matching the bind or change label set in refreshState.
        if (TextUtils.isEmpty(LoginSession.getPhone(this))) {
            BindPhoneActivity.start(this);
        } else {
            startActivity(new Intent(this, CheckPwdActivity.class));
        }
    }


    /** Bind Weibo **/

    @OnClick(R.id.setting_btn_bind_weibo)
    protected void onBtnBindWeiboClick() {
        // With no Weibo record, the helper starts the Sina login and SettingWeiboAuthListener
        // receives the outcome. The return stops an unauthorized account from also reaching the
        // unbind menu.
        if (LoginSession.getOAuthInfo(this, OAuth.Type.WEIBO) == null) {
            socialAuthHelper.loginWithSina(new SettingWeiboAuthListener(this, this));
            return;
        }

        // The menu has a single item, so index 0 is the only choice that unbinds. Closing the menu
        // without choosing it leaves the authorization in place.
        new MenuDialog(this, "您确定要解除微博授权吗？", new String[]{"确定"}, new MenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int index, String text) {
                if (index == 0) {
                    unbindOAuth(OAuth.Type.WEIBO);
                }
            }
        }).show();
    }


    /** Bind QQ **/

    @OnClick(R.id.setting_btn_bind_qq)
    protected void onBtnBindQQClick() {
        // Same flow as Weibo, using the QZone login and SettingQqAuthListener.
        if (LoginSession.getOAuthInfo(this, OAuth.Type.QQ) == null) {
            socialAuthHelper.loginWithQZone(new SettingQqAuthListener(this, this));
            return;
        }

        new MenuDialog(this, "您确定要解除QQ授权吗？", new String[]{"确定"}, new MenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int index, String text) {
                if (index == 0) {
                    unbindOAuth(OAuth.Type.QQ);
                }
            }
        }).show();
    }

    /**
     * Sends the third-party token and its expiry to the server. The result goes to
     * BindAccountCallback.
     */
    final void bindOAuth(OAuth.Type oAuthType, String thirdToken, long expiresAt) {
        String loginToken = LoginSession.getLoginToken(this);
        ApiServices.userApi.bindOAuth(loginToken, oAuthType, thirdToken, expiresAt, new BindAccountCallback(this, this));
    }

    /**
     * The type goes to the callback as well as to the request, so the callback is told which
     * account type was removed.
     */
    void unbindOAuth(final OAuth.Type oAuthType) {
        String loginToken = LoginSession.getLoginToken(this);
        ApiServices.userApi.unbindOAuth(loginToken, oAuthType, new SettingUnbindOAuthCallback(this, this, oAuthType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // super runs first. Then every result is forwarded, whatever its requestCode, so the
        // helper can finish a pending Weibo or QQ login.
        socialAuthHelper.handleAuthResult(requestCode, resultCode, intent);
    }


    /**
     * Xiaoqiu setting
     **/

    @OnClick(R.id.setting_btn_xiaoqiu_setting)
    protected void onBtnXiaoqiuSettingClick() {
        QiuSettingActivity.launch(this);
    }


    /**
     * Notification Setting
     **/

    @OnClick(R.id.setting_btn_notification_setting)
    protected void onBtnNotificationSettingClick() {
        startActivity(new Intent(this, NotificationSettingActivity.class));
    }


    /**
     * Lock Screen
     **/

    @OnClick(R.id.setting_btn_screen_lock)
    protected void onBtnLockScreenClick() {
        final String lockPwd = LoginSession.getLockScreenPwd(this);
        if (TextUtils.isEmpty(lockPwd)) {
            // No lock password leads to the setup screen; an existing one opens the settings
            // screen for it.
            startActivity(new Intent(this, LockScreenSetupActivity.class));
        } else {
            startActivity(new Intent(this, LockScreenSettingActivity.class));
        }
    }


    /** Logout **/

    @OnClick(R.id.setting_btn_logout)
    protected void onBtnLogout() {
        // Logout runs only through LogoutConfirmListener on the positive button. The negative
        // button has no listener.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage("退出登录会清除用户在线状态数据，您确定要退出登录吗？");
        alertDialog.setPositiveButton("确定", new LogoutConfirmListener(this));
        alertDialog.setNegativeButton("取消", null);
        alertDialog.show();
    }

}
