/*
 * Acts as the launch screen by comparing the app's signature MD5 with AppKey.SIGNATURE_MD5; on a
 * mismatch it only shows a non-cancelable dialog that closes the activity. On a match, redirect
 * waits three seconds, then shows a two-page guide after a version change, or goes straight to
 * login or the main page depending on the stored login token. The guide's buttons play a video,
 * share through UMVideoShareKit, or open EntryActivity on its login or register fragment, and
 * onResume reveals the share buttons once the video has been watched.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.app.AppUtil;
import com.veldatro.warmup.app.NumUtil;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.key.AppKey;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMVideoShareKit;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Logo界面，引导页面
 */
public class LogoActivity extends BaseActivity {
	
	//用于升级应用后起动引导界面
	@ViewInject(R.id.logo_guide_framework)
	private View guideFramework;
	@ViewInject(R.id.logo_view_pager)
	private ViewPager viewPager;
	@ViewInject(R.id.logo_current_page)
	private ImageView currentPage;
	
	@ViewInject(R.id.logo_guide_00_share_btn_container)
	private View shareBtnContainer;
	
	private UMVideoShareKit umKit;
	
	/**
	 * Set when the guide video is started; onResume uses it to reveal the share buttons when the
	 * user comes back.
	 */
	private boolean isWatchVideo = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		
		if(AppKey.SIGNATURE_MD5.equals(AppUtil.getSignatureMD5())) {
			//签名验证通过，正常登录
			redirect();
		} else {
			//签名验证未通过，返回并提示用户
			SimpleMessageDialog dialog = new SimpleMessageDialog(this);
			dialog.setMessage("应用签名不匹配，程序可能被修改过。请从正规渠道下载。");
			dialog.setCancelable(false);
			dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			dialog.show();
		}
	}
	
	private void redirect() {
		// The Handler is created on the main thread, so the runnable runs there 3000 ms later;
		// isFinishing stops any navigation if the activity was closed during the wait.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(!isFinishing()) {
					// The guide is shown before the current version is marked, so only the first
					// launch after a version change sees it.
					if(NumUtil.isNewNum()) {
						//新版本用户，显示引导界面
						showGuideFramework();
						//标记当前版本，表示不再是新用户
						NumUtil.markCurrentNum();
					} else {
						//不是新用户，判断登录情况(重新登录\免登录)
						if(TextUtils.isEmpty(UserShared.getLoginToken())) {
							//重新登录
							goToFragmentPage(EntryActivity.FRAGMENT_LOGIN);
						} else {
							//免登录
							goToMainPage();
						}
					}
				}
			};
		}, 3000);
	}
	
	// 显示新版本引导界面
	private void showGuideFramework() {
		// Binds the activity's own annotated views only when the guide is needed; the controls on
		// the first guide page are bound by the adapter.
		ViewUtils.inject(this);
		// 引导界面
		viewPager.setAdapter(new ViewPagerAdapter(this));
		viewPager.setOnPageChangeListener(new ViewPagerPageChangeListener());
		guideFramework.setVisibility(View.VISIBLE);
		
		//友盟分享
		umKit = new UMVideoShareKit(this);
	}
	
	@OnClick(R.id.logo_guide_00_btn_video_play)
	public void onBtnVideoPlayClick(View view) {
		isWatchVideo = true;
		startActivity(new Intent(LogoActivity.this, VideoActivity.class));
	}
	
	@Override
	protected void onResume() {
		// isWatchVideo is tested first, so shareBtnContainer, which is bound only once the guide
		// is built, is not read on the plain path; the visibility test limits the animation to the
		// first return.
		if(isWatchVideo && shareBtnContainer.getVisibility() != View.VISIBLE) {
			//首次观看完引导视频
			shareBtnContainer.setVisibility(View.VISIBLE);
			
			Animation anima = AnimationUtils.loadAnimation(this,
					R.anim.logo_guide_share_btn_container_show);
			
			shareBtnContainer.startAnimation(anima);
		}
		
		super.onResume();
	}
	
	@OnClick(R.id.logo_guide_00_btn_on_weibo)
	public void onBtnShareOnWeiBoClick(View view) {
		umKit.shareToWeibo();
	}
	
	@OnClick(R.id.logo_guide_00_btn_on_wechat)
	public void onBtnShareOnWeChatClick(View view) {
		umKit.shareToWechat();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		umKit.authorizeCallBack(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@OnClick(R.id.logo_guide_00_btn_login)
	public void onBtnLoginClick(View view) {
		goToFragmentPage(EntryActivity.FRAGMENT_LOGIN);
	}
	
	@OnClick(R.id.logo_guide_00_btn_register)
	public void onBtnRegisterClick(View view) {
		goToFragmentPage(EntryActivity.FRAGMENT_REGISTER);
	}
	
	// 引导界面ViewPager Page变化控制
	private class ViewPagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
		
		@Override
		public void onPageSelected(int position) {
			// Only positions 0 and 1 occur, matching the two pages the adapter inflates.
			switch (position) {
				case 0:
					currentPage.setImageResource(R.drawable.logo_current_page_0);
					break;
				case 1:
					currentPage.setImageResource(R.drawable.logo_current_page_1);
					break;
			}
		}
	}
	
	// 引导界面ViewPager Adapter
	private class ViewPagerAdapter extends PagerAdapter {
		
		/**
		 * Holds both pages for the adapter's lifetime, so a destroyed page is later re-added as
		 * the same view with its bindings intact.
		 */
		private List<View> views;
		
		public ViewPagerAdapter(Activity activity) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			views = new ArrayList<View>();
			
			View view00 = inflater.inflate(R.layout.activity_logo_guide_00, null);
			View view01 = inflater.inflate(R.layout.activity_logo_guide_01, null);
			// Binds this activity's annotated fields and click handlers against each inflated
			// page, which is how shareBtnContainer and the guide buttons get wired.
			ViewUtils.inject(activity, view00);
			ViewUtils.inject(activity, view01);
			
			views.add(view00);
			views.add(view01);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			container.addView(view);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}
		
		@Override
		public int getCount() {
			return views.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view == obj;
		}
	}
	
	private void goToFragmentPage(String current) {
		Intent intent = new Intent(LogoActivity.this, EntryActivity.class);
		intent.putExtra(EntryActivity.CURRENT_FRAGMENT, current);
		startActivity(intent);
		// Finishing removes the logo screen from the back stack.
		finish();
	}
	
	private void goToMainPage() {
		startActivity(new Intent(this, MainActivity.class));
		
		//设置了隐私密码时进入锁屏界面
		if(!TextUtils.isEmpty(UserShared.getLoginToken()) &&
				!"nopwd".equals(UserShared.getLockScreenPwd())) {
			// Started after MainActivity so the lock screen sits on top of it; any stored value
			// other than the literal "nopwd" opens it.
			startActivity(new Intent(this, LockScreenActivity.class));
		}
		
		pushTouchInfoAsyncTask();
		finish();
	}
	
}
