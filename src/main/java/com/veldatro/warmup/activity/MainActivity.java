package com.veldatro.warmup.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.AFHelp;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.TextForHelp;
import com.veldatro.warmup.model.VTReply;
import com.veldatro.warmup.model.VoiceForHelp;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.loopj.android.http.RequestParams;
import com.umeng.update.UmengUpdateAgent;

import org.apache.http.Header;

/**
 * 主页，包括服务\论坛\我的三个子模块
 */
public class MainActivity extends BaseActivity {
	
	@ViewInject(R.id.main_badger_service)
	private View badgerService;
	@ViewInject(R.id.main_badger_forum)
	private View badgerForum;
	@ViewInject(R.id.main_badger_me)
	private View badgerMe;
	
	@ViewInject(R.id.main_reply_card_anima_container)
	private RelativeLayout replyCardAnimaContainer;
	
	private MainServiceFragment fmService;
	private MainForumFragment fmForum;
	private MainMeFragment fmMe;
	private ActionBarFragment fmCurrent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//非wifi下也自动更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		//自动更新
		UmengUpdateAgent.update(this);
		//友盟推送
		enableUmengPush();
		//处理意图跳转
		onIntentGoto(getIntent());
		// onIntentGoto runs before the layout is set. When it finishes the activity for login, the
		// rest of onCreate still runs.
		setContentView(R.layout.activity_main_v2);
		ViewUtils.inject(this);
		
		//隐藏非首界面TabBar内容
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The fragments come from the layout, so they are looked up by id after setContentView.
		// Only the service tab starts visible.
		fmService = (MainServiceFragment) fragmentManager
				.findFragmentById(R.id.main_fragment_service);
		fmForum = (MainForumFragment) fragmentManager
				.findFragmentById(R.id.main_fragment_forum);
		fmMe = (MainMeFragment) fragmentManager
				.findFragmentById(R.id.main_fragment_me);
		fragmentManager.beginTransaction()
				.show(fmService)
				.hide(fmForum)
				.hide(fmMe)
				.commit();
		
		// fmCurrent must always be the visible fragment. Tab changes, onPause and onResume call
		// onHide and onUpdate on it.
		fmCurrent = fmService;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// A redelivered intent's extras are handled the same way as at creation.
		onIntentGoto(intent);
		super.onNewIntent(intent);
	}
	
	private void onIntentGoto(Intent intent) {
		// is_goback_login wins over is_goto_record_page when both are set.
		if(intent.getBooleanExtra("is_goback_login", false)) {
			//跳转登录界面
			startActivity(new Intent(this, EntryActivity.class));
			finish();
		} else if(intent.getBooleanExtra("is_goto_record_page", false)) {
			//跳转至谈话记录界面
			startActivity(new Intent(this, HelpRecordActivity.class));
		}
	}
	
	@OnRadioGroupCheckedChange(R.id.main_tab_bar_rg)
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		onUpdateBadger();
		// The old fragment gets onHide before the switch and the new one gets onUpdate after it.
		// An unknown id leaves fmCurrent unchanged, so it gets both calls.
		fmCurrent.onHide();
		switch (checkedId) {
			case R.id.main_tab_bar_tab_service:
				getSupportFragmentManager()
						.beginTransaction()
						.show(fmService)
						.hide(fmForum)
						.hide(fmMe)
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.commit();
				fmCurrent = fmService;
				break;
			case R.id.main_tab_bar_tab_forum:
				getSupportFragmentManager()
						.beginTransaction()
						.hide(fmService)
						.show(fmForum)
						.hide(fmMe)
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.commit();
				fmCurrent = fmForum;
				break;
			case R.id.main_tab_bar_tab_me:
				getSupportFragmentManager()
						.beginTransaction()
						.hide(fmService)
						.hide(fmForum)
						.show(fmMe)
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.commit();
				fmCurrent = fmMe;
				break;
		}
		fmCurrent.onUpdate();
	}
	
	@Override
	protected void onPause() {
		fmCurrent.onHide();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		onUpdateBadger();
		fmCurrent.onUpdate();
		
		//Reply card view animation
		replyCardAnimaContainer.removeAllViews();
		
		super.onResume();
	}
	
	private void setBadgerMeVisible(boolean hasMessage) {
		badgerMe.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 更新Badger
	 */
	private void onUpdateBadger() {
		// Both requests run at once and may return in either order. Each callback therefore
		// recomputes badgerMe from the combined state in fmMe.
		badgerViewDiaryAsyncTask();
		badgerMessageAsyncTask();
	}
	
	/**
	 * Badger更新之查看谈话记录
	 */
	private void badgerViewDiaryAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("read", false);
		// per_page 0 asks for the count only. Just "total" is read from the response.
		params.put("per_page", 0);
		
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/record/comfort/",
				UserShared.getAuthHeader(),
				params,
				new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
						fmMe.setBadgerViewDiaryVisible(response.getIntValue("total") > 0);
						// badgerMe follows fmMe.isBadgerVisiable, not this result alone, so an
						// unread message still keeps it on.
						setBadgerMeVisible(fmMe.isBadgerVisiable());
						return true;
					}
				});
	}
	
	/**
	 * Badger更新之站内消息
	 */
	private void badgerMessageAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("read", false);
		params.put("per_page", 0);
		
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/forum/",
				UserShared.getAuthHeader(),
				params,
				new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
						// System notifications are queried only when no forum notification is
						// unread. With any forum notification unread, the message badge is on
						// regardless.
						if(response.getIntValue("total") > 0) {
							fmMe.setBadgerMessageVisible(true);
							
							setBadgerMeVisible(fmMe.isBadgerVisiable());
						} else {
							badgerRemindAsyncTask();
						}

						return true;
					}
				});
		
	}
	
	/**
	 * Badger更新之系统通知
	 */
	private void badgerRemindAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("read", false);
		params.put("per_page", 0);
		
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/",
				UserShared.getAuthHeader(),
				params,
				new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
						fmMe.setBadgerMessageVisible(response.getIntValue("total") > 0);
						
						setBadgerMeVisible(fmMe.isBadgerVisiable());
						return true;
					}
				});
	}
	
	public void playReplyCardViewAnimation(final View origiCardView, AFHelp afHelp) {
		View animaCardView = LayoutInflater.from(this)
				.inflate(R.layout.activity_main_service_item_help_reply, null);
		replyCardAnimaContainer.addView(animaCardView);
		
		// layout top margin
		int[] viewLocation = new int[2];
		origiCardView.getLocationOnScreen(viewLocation);
		// subtract status bar height
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// y is the card's top relative to the visible window frame. For example, a card at screen
		// y 300 with the frame top at 50 gives a topMargin of 250.
		int y = viewLocation[1] - rect.top;
		
		// The cast relies on addView having given the card RelativeLayout params, since it was
		// inflated with a null root.
		RelativeLayout.LayoutParams lpCardView = (RelativeLayout.LayoutParams) animaCardView.getLayoutParams();
		lpCardView.topMargin = y;
		animaCardView.setLayoutParams(lpCardView);
		
		// Get screen size
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;
		
		// The reply must be a VTReply; any other reply type fails this cast.
		VTReply vtReply = (VTReply) afHelp.getReply();
		
		// Consultant avatar & nickname
		String consultantId = vtReply.getConsultantId();
		Consultant consultant = ConsultantShared.getConsultant(consultantId);
		// Avatar and nickname are filled only for a cached consultant. Otherwise the layout
		// defaults remain.
		if(consultant != null) {
			String avatar = ConsultantShared.getAvatar(consultantId);
			if(!TextUtils.isEmpty(avatar)) {
				ImageView imgAvatar = (ImageView) animaCardView
						.findViewById(R.id.main_service_item_help_reply_img_avatar);
				ImageUtil.display(imgAvatar, avatar);
			}
			
			String nickname = ConsultantShared.getNickname(consultantId);
			if(!TextUtils.isEmpty(nickname)) {
				TextView tvNickname = (TextView) animaCardView
						.findViewById(R.id.main_service_item_help_reply_tv_nickname);
				tvNickname.setText(nickname);
			}
		}
		
		TextView tvReplyType = (TextView) animaCardView.findViewById(R.id.main_service_item_help_reply_tv_reply_type);
		if(afHelp instanceof TextForHelp) {
			tvReplyType.setText(R.string.reply_your_text_help);
		} else if(afHelp instanceof VoiceForHelp) {
			tvReplyType.setText(R.string.reply_your_voice_help);
		} else {
			tvReplyType.setText("回复了您不知道神马类型的求助");
		}
		
		TextView tvLength = (TextView) animaCardView.findViewById(R.id.main_service_item_help_reply_tv_length);
		tvLength.setText(vtReply.getVoiceLen() + "秒");
		
		// The card shrinks to zero about a pivot in its own pixels. With y = 250 on a 1080x1920
		// screen, the pivot is (1000, 1620), which is 80 px from the right and 50 px above the
		// bottom.
		ScaleAnimation anima = new ScaleAnimation(1f, 0f, 1f, 0f, screenWidth - 80, screenHeigh - y - 50);
		anima.setDuration(1000);
		// The shrink waits 200 ms, then runs for 1000 ms.
		anima.setStartOffset(200);
		anima.setAnimationListener(new ReplyCardAnimationListener(animaCardView, origiCardView));
		
		animaCardView.startAnimation(anima);
	}
	
	private class ReplyCardAnimationListener implements Animation.AnimationListener {
		
		private View animaCardView;
		private View origiCardView;
		
		public ReplyCardAnimationListener(View animaCardView, View origiCardView) {
			this.animaCardView = animaCardView;
			this.origiCardView = origiCardView;
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
			// The original card is hidden when the copy starts, so only the shrinking copy is
			// seen.
			origiCardView.setVisibility(View.INVISIBLE);
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// The copy is only set GONE here; onResume removes it from the container.
			animaCardView.setVisibility(View.GONE);
			
			// Call back to service fragment
			fmService.onReplyCardViewAnimationCompletion(origiCardView);
		}
	}
	
}
