package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.StatusBarActivity;

/**
 * Guide page shown once after install (LaunchActivity decides). Its two buttons open the entry
 * screen on the login or the register page.
 */
public class GuideActivity extends StatusBarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.guide_btn_login)
  protected void onBtnLoginClick() {
    navigateToEntry(EntryActivity.FRAGMENT_LOGIN);
  }

  @OnClick(R.id.guide_btn_register)
  protected void onBtnRegisterClick() {
    navigateToEntry(EntryActivity.FRAGMENT_REGISTER);
  }

  private void navigateToEntry(String fragmentTag) {
    Intent intent = new Intent(this, EntryActivity.class);
    intent.putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, fragmentTag);
    startActivity(intent);
    finish();
  }

}
