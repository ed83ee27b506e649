/*
 * The main tabbed screen. A ViewPager and four radio-button tabs are kept in step by index: a
 * swipe checks the matching tab, and checking a tab moves the pager and tells the adapter to show
 * that fragment. Incoming intents are handled in onCreate and onNewIntent, and can end the session
 * or open a link. Each resume restarts the notification service and requests app info and badge
 * data until the loaded flags are set. Badge setters let other code update the tab-bar badges.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.veldatro.warmup.R;
import com.veldatro.warmup.notification.NotificationService;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.base.StatusBarActivity;
import com.veldatro.warmup.ui.dialog.MainAddDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.ApiServices;
import app.prefs.LoginSession;
import app.util.LinkHandler;

public class MainActivity extends StatusBarActivity {

	public static final String EXTRA_BACK_TO_ENTRY = "backToEntry";
	public static final String EXTRA_LINK_ACTION = "linkAction";
	private MainPagerAdapter adapter;

	@Bind(R.id.main_view_pager)
	protected ViewPager viewPager;

	@Bind({ R.id.main_tab_bar_tab_service, R.id.main_tab_bar_tab_feature, R.id.main_tab_bar_tab_forum, R.id.main_tab_bar_tab_me })
	protected List<RadioButton> tabList;

	@Bind(R.id.main_badger_service)
	protected TextView badgerService;

	@Bind(R.id.main_badger_feature)
	protected View badgerFeature;

	@Bind(R.id.main_badger_forum)
	protected View badgerForum;

	@Bind(R.id.main_badger_me)
	protected View badgerMe;

	/**
	 * Timestamps in milliseconds, starting at 0, so the first tap or back press always counts as a
	 * new first press.
	 */
	private long lastTabClickTime = 0;
	private long lastBackPressTime = 0;

	/**
	 * This class only reads these flags. While they stay false, every onResume sends a new
	 * request.
	 */
	boolean featureLoaded = false;
	boolean badgesLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		adapter = new MainPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// Using the page count as the offscreen limit keeps every page alive instead of rebuilding
		// pages as the user swipes.
		viewPager.setOffscreenPageLimit(adapter.getCount());
		// The pager starts on position 1. Checking the tab with that index, the feature tab, fires
		// onTabChecked, which also calls showFragment for it.
		viewPager.setCurrentItem(1, false);

		this.tabList.get(viewPager.getCurrentItem()).setChecked(true);

		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	/**
	 * Because super is not called, nothing is written to outState by this activity or its base
	 * classes.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Deliberately does not save instance state.
	}

	/**
	 * EXTRA_BACK_TO_ENTRY is checked first and takes priority. It stops notifications, opens the
	 * entry screen, finishes this activity and signs off the analytics profile. Otherwise a link
	 * action opens the "link" extra in browser style.
	 */
	private void handleIntent(Intent intent) {
		if (intent.getBooleanExtra(EXTRA_BACK_TO_ENTRY, false)) {
			NotificationService.stop(this);
			startActivity(new Intent(this, EntryActivity.class));
			finish();
			MobclickAgent.onProfileSignOff();
		} else if (intent.getBooleanExtra(EXTRA_LINK_ACTION, false)) {
			LinkHandler.handleLink(this, intent.getStringExtra("link"), LinkHandler.LinkStyle.browser);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The notification service is started on every resume, not just once.
		NotificationService.start(this);
		loadFeature();
		loadBadgeCounts();
	}

	private void loadFeature() {
		if (!featureLoaded) {
			ApiServices.appApi.getAppInfo(new MainAppInfoCallback(this));
		}
	}

	private void loadBadgeCounts() {
		if (!badgesLoaded) {
            ApiServices.userApi.getMe(LoginSession.getLoginToken(this), new MainMeUserCallback(this, this));
		}
	}

	/**
	 * Linear search over the four tabs; it returns -1 if the button is not one of them.
	 */
	private int indexOfTab(RadioButton tab) {
		for (int i = 0; i < tabList.size(); i++) {
			if (tab.equals(tabList.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A swipe checks the tab at the same index, which runs onTabChecked and keeps pager and tab
	 * bar in step.
	 */
	@OnPageChange(R.id.main_view_pager)
	protected void onPageSelected(int position) {
		tabList.get(position).setChecked(true);
	}

	@OnCheckedChanged({ R.id.main_tab_bar_tab_service, R.id.main_tab_bar_tab_feature, R.id.main_tab_bar_tab_forum, R.id.main_tab_bar_tab_me })
	protected void onTabChecked(RadioButton tab, boolean isChecked) {
		// A checked tab moves the pager without animation and shows its fragment; an unchecked tab
		// hides the fragment at its own index.
		int index = indexOfTab(tab);
		if (isChecked) {
			viewPager.setCurrentItem(index, false);
			adapter.showFragment(index);
		} else {
			adapter.hideFragment(index);
		}
	}

	@OnClick({ R.id.main_tab_bar_tab_service, R.id.main_tab_bar_tab_feature, R.id.main_tab_bar_tab_forum, R.id.main_tab_bar_tab_me })
	protected void onTabClick(RadioButton tab) {
		// A second tap on the current tab within 300 ms refreshes that fragment. For example, taps
		// at 1000 and 1200 ms give a 200 ms gap, so refreshFragment runs. lastTabClickTime is not
		// reset after a refresh, so a third tap at 1250 ms refreshes again, while one at 1350 ms
		// restarts the timing.
		int index = indexOfTab(tab);
		if (viewPager.getCurrentItem() == index) {
			long time = System.currentTimeMillis();
			if (time - lastTabClickTime > 300) {
				lastTabClickTime = time;
			} else {
				adapter.refreshFragment(index);
			}
		} else {
			// A tap on a tab that is not current clears the timer, so the next tap on the current
			// tab starts a fresh pair.
			lastTabClickTime = 0;
		}
	}

	@Override
	public void onBackPressed() {
		long time = System.currentTimeMillis();
		// Back exits only when pressed twice within 2000 ms. A press at 5000 ms shows the hint,
		// and a second press at 6500 ms falls through to the default back handling.
		if (time - lastBackPressTime > 2000) {
			ToastHelper.getInstance(this).showResource(R.string.press_back_again_to_exit);
			lastBackPressTime = time;
		} else {
			super.onBackPressed();
		}
	}

	public void setServiceBadgeCount(int count) {
		// Counts above 99 show "99+", for example 150. A count of zero or less hides the badge,
		// though its text is still set.
		this.badgerService.setText(count > 99 ? "99+" : String.valueOf(count));
		this.badgerService.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	public void setFeatureBadgeVisible(boolean visible) {
		this.badgerFeature.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setForumBadgeVisible(boolean visible) {
		this.badgerForum.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setMeBadgeVisible(boolean visible) {
		this.badgerMe.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.main_btn_add)
	protected void onBtnAddClick() {
		new MainAddDialog(this).show();
	}

}
