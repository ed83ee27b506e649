/*
 * Runs a three-page questionnaire that EntryActivity opens for new users. Page one picks sex, page
 * two an age range and page three interest tags. Each choice is stored in a field before the next
 * page is shown. Submit gathers the checked tags and PUTs sex, age range and tags to the API's
 * /v2/user/~me with UserShared's auth header. The reply is parsed into MeUser and stored in
 * UserShared, and this activity is replaced by MainActivity.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class FirstActivity extends BaseActivity {

	@ViewInject(R.id.first_page_1)
	private View page1;

	@ViewInject(R.id.first_page_2)
	private View page2;

	@ViewInject(R.id.first_page_3)
	private View page3;

	private String sex;
	private String ageRange;
	@ViewInject(R.id.first_tags_01)
	private ViewGroup tags1;
	@ViewInject(R.id.first_tags_02)
	private ViewGroup tags2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_first);
		ViewUtils.inject(this);
		// Only page one starts visible, and each handler hides the current page and shows the
		// next, so sex is chosen before ageRange.
		page1.setVisibility(View.VISIBLE);
		page2.setVisibility(View.GONE);
		page3.setVisibility(View.GONE);
	}

	// disable back key
	@Override
	public void onBackPressed() {
	}

	@OnClick(R.id.first_btn_female)
	public void onBtnSexFemaleClick(View v) {
		showPage2("F");
	}

	@OnClick(R.id.first_btn_male)
	public void onBtnSexMaleClick(View v) {
		showPage2("M");
	}

	private void showPage2(String sex) {
		// sex is F or M, from the two sex buttons.
		this.sex = sex;
		page1.setVisibility(View.GONE);
		page2.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.first_btn_before_70s)
	public void onBtnAgeRangeBefore70sClick(View v) {
		showPage3("70前");
	}

	@OnClick(R.id.first_btn_after_70s)
	public void onBtnAgeRangeAfter70sClick(View v) {
		showPage3("70后");
	}

	@OnClick(R.id.first_btn_after_80s)
	public void onBtnAgeRangeAfter80sClick(View v) {
		showPage3("80后");
	}

	@OnClick(R.id.first_btn_after_90s)
	public void onBtnAgeRangeAfter90sClick(View v) {
		showPage3("90后");
	}

	@OnClick(R.id.first_btn_after_95s)
	public void onBtnAgeRangeAfter95sClick(View v) {
		showPage3("95后");
	}

	private void showPage3(String ageRange) {
		this.ageRange = ageRange;
		page2.setVisibility(View.GONE);
		page3.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.first_btn_submit)
	public void onBtnSubmitClick(View v) {
		List<String> tagList = new ArrayList<String>();
		// Every child of tags1 and tags2 is cast to CheckBox, so both groups must hold only
		// CheckBoxes. Checked labels are collected in view order, tags1 first. For example,
		// checking the second box of tags1 and the first of tags2 gives a two-item list in that
		// order, and checking none sends an empty list.
		for (int i = 0; i < tags1.getChildCount(); i++) {
			CheckBox tagView = (CheckBox) tags1.getChildAt(i);
			if (tagView.isChecked()) 
				tagList.add(tagView.getText().toString());
		}

		for (int i = 0; i < tags2.getChildCount(); i++) {
			CheckBox tagView = (CheckBox) tags2.getChildAt(i);
			if (tagView.isChecked()) 
				tagList.add(tagView.getText().toString());
		}

		changeUserInfoAsyncTask(tagList,sex, ageRange);
	}

	private void changeUserInfoAsyncTask(List<String> tagList, String sex, String ageRange) {
		RequestParams params = new RequestParams();
		params.put("sex", sex);
		params.put("age_range", ageRange);
		params.put("tags", tagList);

		// A PUT rather than a POST, carrying the auth header from UserShared.
		HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me",
				UserShared.getAuthHeader(), params,
				new HttpWithDialogListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String responseString) {
						// The raw reply string is parsed into MeUser and saved before MainActivity
						// starts; finish() keeps the questionnaire off the back stack.
						MeUser userInfo = ModelUtil.fromJson(responseString,
								MeUser.class);
						UserShared.setUserInfo(userInfo);

						startActivity(new Intent(getContext(),
								MainActivity.class));
						finish();
						return true;
					}
				});
	}
}
