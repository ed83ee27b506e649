/*
 * Collects the user's sex and age range on a two-page screen. Page one shows the sex buttons;
 * choosing one stores the sex and swaps to page two with the age-range buttons. Choosing an age
 * range sends both values with the login token to the user API. The back key is ignored, so the
 * user cannot leave this screen with it.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.ui.base.StatusBarActivity;

public class FirstActivity extends StatusBarActivity {


  /**
   * Set on page one and null until a sex button is tapped; saveProfile sends whatever it holds.
   */
  private Sex sex;


  @Bind(R.id.first_page_1)
  protected View page1;
  @Bind(R.id.first_page_2)
  protected View page2;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first);
    ButterKnife.bind(this);
    page1.setVisibility(View.VISIBLE);
    page2.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    // 此页面不响应返回键
  }

  @OnClick(R.id.first_btn_sex_female)
  protected void onBtnSexFemaleClick() {
    setSex(Sex.female);
  }

  @OnClick(R.id.first_btn_sex_male)
  protected void onBtnSexMaleClick() {
    setSex(Sex.male);
  }

  private void setSex(Sex sex) {
    this.sex = sex;
    page1.setVisibility(View.GONE);
    page2.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.first_btn_age_range_before_70s)
  protected void onBtnAgeRangeBefore70sClick() {
    saveProfile(sex, AgeRange.before70s);
  }

  @OnClick(R.id.first_btn_age_range_after_70s)
  protected void onBtnAgeRangeAfter70sClick() {
    saveProfile(sex, AgeRange.after70s);
  }

  @OnClick(R.id.first_btn_age_range_after_80s)
  protected void onBtnAgeRangeAfter80sClick() {
    saveProfile(sex, AgeRange.after80s);
  }

  @OnClick(R.id.first_btn_age_range_after_90s)
  protected void onBtnAgeRangeAfter90sClick() {
    saveProfile(sex, AgeRange.after90s);
  }

  @OnClick(R.id.first_btn_age_range_after_95s)
  protected void onBtnAgeRangeAfter95sClick() {
    saveProfile(sex, AgeRange.after95s);
  }

  @OnClick(R.id.first_btn_age_range_after_00s)
  protected void onBtnAgeRangeAfter00sClick() {
    saveProfile(sex, AgeRange.after00s);
  }

  /**
   * Each age-range button passes the stored sex with its own range; for example, female then
   * after90s sends female and after90s.
   */
  private void saveProfile(Sex sex, AgeRange ageRange) {
    ApiServices.userApi.updateSexAndAgeRange(
      LoginSession.getLoginToken(this), sex, ageRange, new FirstLoginCallback(this, this));
  }


}
