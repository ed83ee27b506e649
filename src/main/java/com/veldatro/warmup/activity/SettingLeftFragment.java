/*
 * Left settings tab that edits the user's sex, age range and tags. Each change is a PUT to the
 * same user endpoint, and each success handler stores the returned user through UserShared and
 * redraws its views from UserShared, so the screen shows what the server saved rather than what
 * was sent. Tag buttons are collected from two layout groups in onViewCreated, which must run
 * before any tag click, and tagList holds the last confirmed tag list.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.MenuDialog;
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

public class SettingLeftFragment extends ActionBarFragment implements View.OnClickListener{
	@ViewInject(R.id.setting_left_btn_sex) private Button btnSex;
	@ViewInject(R.id.setting_left_btn_age_range) private Button btnAgeRange;
	
	@ViewInject(R.id.setting_left_tags_01) private ViewGroup tags01;
	@ViewInject(R.id.setting_left_tags_02) private ViewGroup tags02;
	
	/**
	 * Last tag list read from UserShared; onClick works on a copy and never edits it in place.
	 */
	private List<String> tagList;
	/**
	 * Buttons from both tag groups, excluding the sex and age range buttons; filled only in
	 * onViewCreated.
	 */
	private List<Button> btnTagList;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Inflated without a parent, so root layout params from the XML are not applied.
        return inflater.inflate(R.layout.activity_setting_left, null);
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);
        
    	// every child of the tag groups except the sex and age range buttons is a tag button
    	btnTagList=new ArrayList<Button>();
    	// Every child must be a Button, or this cast throws ClassCastException.
    	for(int i=0;i<tags01.getChildCount();i++){
    		Button btnTag=(Button)tags01.getChildAt(i);
    		if(btnTag.getId()==R.id.setting_left_btn_sex)
				continue;
    		
    		btnTag.setOnClickListener(this);
    		btnTagList.add(btnTag);
    	}
    	
    	for(int i=0;i<tags02.getChildCount();i++){
    		Button btnTag=(Button)tags02.getChildAt(i);
    		if(btnTag.getId()==R.id.setting_left_btn_age_range)
				continue;
    		
    		btnTag.setOnClickListener(this);
    		btnTagList.add(btnTag);
    	}
    	
		updateTagButtons(UserShared.getTags());
		
		// Any stored sex other than "M", including null, is shown as the second label.
		btnSex.setText("M".equals(UserShared.getSex()) ? "男" : "女");
		btnAgeRange.setText(UserShared.getAgeRange());

	}
	/**
	 * Keeps the given list as tagList, which onClick copies before toggling a tag. A tag counts as
	 * selected when a button's text appears in the list.
	 */
	private void updateTagButtons(List<String> tagList){
		this.tagList=tagList;
		for(Button btnTag:btnTagList){
			// Matching is by exact button text, so a stored tag that differs in case or spacing
			// leaves its button unchecked.
			if(tagList.contains(btnTag.getText().toString()))
				btnTag.setBackgroundResource(R.drawable.setting_btn_background_checked_image);
			else
				btnTag.setBackgroundResource(R.drawable.setting_btn_background_image);
		}	
	}
	
	@Override
	public void onClick(View v) {
		Button btnTag=(Button)v;
		String tag=btnTag.getText().toString();
		// The toggle is made on a copy, and tagList changes only after the server confirms.
		// Backgrounds are repainted only after the server confirms.
		List<String> newTags=new ArrayList<String>(tagList);
		// With tagList [a, b], clicking b sends [a] and clicking c sends [a, b, c]; remove drops
		// only the first copy of a duplicate.
		if(newTags.contains(tag))
			newTags.remove(tag);
		else
			newTags.add(tag);
			
		changeTagsAsyncTask(newTags);
	}
	/**
	 * tagList and the backgrounds change only in the success handler, so a failed request leaves
	 * them as they were.
	 */
	private void changeTagsAsyncTask(List<String> tagList) {
		RequestParams params = new RequestParams();
		params.put("tags", tagList);

		HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), params,
				new HttpWithDialogListener((BaseActivity)getActivity()) {

					@Override
					public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
						MeUser userInfo = ModelUtil.fromJson(response, MeUser.class);
						UserShared.setUserInfo(userInfo);
			    		// Rebuilds from UserShared rather than from the sent list, which also
			    		// replaces tagList.
			    		updateTagButtons(UserShared.getTags());
						return true;
					}
				});
	}

	
	@OnClick(R.id.setting_left_btn_sex)
   public void onBtnSexClick(View v) {
        new MenuDialog(getActivity(), "选择性别", new String[] { "男", "女" }, new MenuDialog.OnItemClickListener() {

            @Override
            public void onClick(int position, String text) {

                // Choosing the label already shown sends no request.
                if (!btnSex.getText().toString().equals(text)) {

                    changeSexAsyncTask(text);
                }
            }
        }).show();
    }

    private void changeSexAsyncTask(String sex) {
        RequestParams params = new RequestParams();

        // Any label other than the first menu item is sent as "F".
        if ("男".equals(sex)) {
            params.put("sex", "M");
        }
        else {
            params.put("sex", "F");
        }

		HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), params,
				new HttpWithDialogListener((BaseActivity)getActivity()) {

	                    @Override
	                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
	                        MeUser userInfo = ModelUtil.fromJson(response, MeUser.class);
	                        UserShared.setUserInfo(userInfo);
	                        btnSex.setText("M".equals(UserShared.getSex()) ? "男" : "女");
	                        return true;
	                    }
	                });
    }

    @OnClick(R.id.setting_left_btn_age_range)
    public void onBtnAgeRangeClick(View v) {
        new MenuDialog(getActivity(), "选择年龄", new String[] { "70前", "70后", "80后", "90后", "95后" }, new MenuDialog.OnItemClickListener() {

            @Override
            public void onClick(int position, String text) {

                // Re-selecting the age range already shown sends no request.
                if (!btnAgeRange.getText().toString().equals(text)) {

                    changeAgeRangeAsyncTask(text);
                }
            }
        }).show();
    }

    private void changeAgeRangeAsyncTask(String ageRange) {
        RequestParams params = new RequestParams();

        // The menu label itself is sent as the age range; the button later shows the stored value.
        params.put("age_range", ageRange);

		HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), params,
	                new HttpWithDialogListener((BaseActivity)getActivity()) {

	                    @Override
	                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
	                        MeUser userInfo = ModelUtil.fromJson(response, MeUser.class);
	                        UserShared.setUserInfo(userInfo);
	                        btnAgeRange.setText(UserShared.getAgeRange());
	                        return true;
	                    }
	                });
    }
}
