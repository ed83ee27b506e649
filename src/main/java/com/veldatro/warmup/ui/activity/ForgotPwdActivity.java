/*
 * Starts password recovery from a phone number, prefilled from the "phone" extra. The number must
 * be at least 11 characters before it is looked up through the account API. sendCode asks the
 * server for a phone check code for a number. goToNextStep opens ForgotPwdNextActivity with that
 * number.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

public class ForgotPwdActivity extends SwipeBackActivity {


  @Bind(R.id.forgot_pwd_edt_phone)
  protected EditText edtPhone;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_pwd);
    ButterKnife.bind(this);
    edtPhone.setText(getIntent().getStringExtra("phone"));
    // Puts the cursor after any prefilled number.
    edtPhone.setSelection(edtPhone.getText().length());
  }

  @OnClick(R.id.forgot_pwd_btn_next_step)
  protected void onBtnNextStepClick() {
    // Only the length is checked: 10 characters shows the toast, while 11 or more goes to the
    // server.
    if (edtPhone.getText().length() < 11) {
      ToastHelper.getInstance(this).show("请输入正确的手机号");
    } else {
      checkPhone(edtPhone.getText().toString());
    }
  }

  private void checkPhone(String phone) {
    ApiServices.accountApi.getPhoneInfo(phone, new ForgotPwdPhoneCheckCallback(this, this, phone));
  }

  final void sendCode(String phone) {
    ApiServices.accountApi.requestPhoneCheck(phone, new ForgotPwdSendCodeCallback(this, this, phone));
  }

  final void goToNextStep(String phone) {
    Intent intent = new Intent(this, ForgotPwdNextActivity.class);
    intent.putExtra("phone", phone);
    startActivity(intent);
  }


}
