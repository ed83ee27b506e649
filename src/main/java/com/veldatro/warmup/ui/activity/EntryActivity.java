/*
 * Hosts the login and register fragments from the layout and shows one while hiding the other; it
 * also offers Weibo and QQ sign-in through SocialLoginManager. Intent extras choose the visible
 * fragment. When the user comes from registration or password reset, the extras also prefill the
 * phone number on the login fragment. A token from either social login is sent to the account API.
 * onLoginSuccess stores the session, opens FirstActivity on a first login or MainActivity
 * otherwise, closes this screen and reports the sign-in to analytics.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.base.StatusBarActivity;
import com.veldatro.warmup.ui.fragment.EntryLoginFragment;
import com.veldatro.warmup.ui.fragment.EntryRegisterFragment;
import com.veldatro.warmup.umeng.social.DialogSocialListener;
import com.veldatro.warmup.umeng.social.SocialLoginManager;
import com.umeng.analytics.MobclickAgent;

public class EntryActivity extends StatusBarActivity {


  public static final String KEY_CURRENT_FRAGMENT = "keyCurrentFragment";

  public static final String FRAGMENT_LOGIN = "login";
  public static final String FRAGMENT_REGISTER = "register";

  public static final String KEY_LOGIN_PHONE_NUM = "keyLoginPhoneNum";

  public static final String KEY_PAGE_FROM = "keyPageFrom";
  public static final String KEY_IS_FROM_REGISTER = "keyIsFromRegister";
  public static final String KEY_IS_FROM_FORGOT_PWD = "keyIsFromForgotPwd";

  private EntryLoginFragment loginFragment;
  private EntryRegisterFragment registerFragment;

  private SocialLoginManager socialLogin;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_entry);
    ButterKnife.bind(this);
    loginFragment = (EntryLoginFragment) getSupportFragmentManager().findFragmentById(R.id.entry_fragment_login);
    registerFragment = (EntryRegisterFragment) getSupportFragmentManager().findFragmentById(R.id.entry_fragment_register);
    socialLogin = new SocialLoginManager(this);
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    handleIntent(intent);
    super.onNewIntent(intent);
  }

  private void handleIntent(Intent intent) {
    showFragment(intent.getStringExtra(KEY_CURRENT_FRAGMENT));
    // Prefixing an empty string turns a missing extra into the text "null", which matches no case,
    // so the switch never sees a null string.
    String pageFrom = "" + intent.getStringExtra(KEY_PAGE_FROM);
    switch (pageFrom) {
      case KEY_IS_FROM_REGISTER:
        // After registration the register form's phone is cleared and the login form gets the
        // number with true; coming from password reset it gets false.
        registerFragment.clearPhone();
        loginFragment.fillPhone(intent.getStringExtra(KEY_LOGIN_PHONE_NUM), true);
        break;
      case KEY_IS_FROM_FORGOT_PWD:
        loginFragment.fillPhone(intent.getStringExtra(KEY_LOGIN_PHONE_NUM), false);
        break;
    }
  }

  public void showFragment(String fragmentName) {
    // An empty or missing name means login; any name other than login or register leaves the
    // fragments as they are.
    if (TextUtils.isEmpty(fragmentName) || FRAGMENT_LOGIN.equals(fragmentName)) {
      getSupportFragmentManager().beginTransaction().show(loginFragment).hide(registerFragment).commit();
    } else if (FRAGMENT_REGISTER.equals(fragmentName)) {
      getSupportFragmentManager().beginTransaction().hide(loginFragment).show(registerFragment).commit();
    }
  }

  @OnClick(R.id.entry_btn_weibo_login)
  protected void onBtnWeiboLoginClick() {
    socialLogin.loginWithSina(new OAuthCallback(this));
  }

  @OnClick(R.id.entry_btn_qq_login)
  protected void onBtnQQLoginClick() {
    socialLogin.loginWithQZone(new OAuthCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every activity result is handed to the social login manager first, whatever its request
    // code.
    socialLogin.handleAuthResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void loginWithOAuth(OAuth.Type type, String token, long expiresIn) {
    // The OAuth type is sent by its enum name, along with the token and its lifetime.
    ApiServices.accountApi.loginOAuth(type.name(), token, expiresIn, new EntryLoginCallback(this, this));
  }

  public void onLoginSuccess(LoginInfo info) {
    LoginSession.login(this, info);
    // First-time users go to FirstActivity to choose sex and age range; everyone else goes
    // straight to MainActivity.
    startActivity(new Intent(this, info.isFirstLogin() ? FirstActivity.class : MainActivity.class));
    finish();
    MobclickAgent.onProfileSignIn(info.getUid());
  }


  /**
   * Turns a received social token into a server login; all other listener behaviour comes from
   * DialogSocialListener.
   */
  private class OAuthCallback extends DialogSocialListener {

    public OAuthCallback(Context context) {
      super(context);
    }

    @Override
    public void onTokenReceived(OAuth.Type type, String token, long expiresIn) {
      loginWithOAuth(type, token, expiresIn);
    }

  }


}
