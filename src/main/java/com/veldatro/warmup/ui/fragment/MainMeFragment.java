package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.activity.DiaryRecordActivity;
import com.veldatro.warmup.ui.activity.MyDetailActivity;
import com.veldatro.warmup.ui.activity.MyFollowingActivity;
import com.veldatro.warmup.ui.activity.NoticeActivity;
import com.veldatro.warmup.ui.activity.ProductActivity;
import com.veldatro.warmup.ui.activity.ScoreActivity;
import com.veldatro.warmup.ui.activity.SessionRecordActivity;
import com.veldatro.warmup.ui.activity.SettingActivity;
import com.veldatro.warmup.ui.activity.WalletActivity;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import app.prefs.LoginSession;

/**
 * Me tab (page 3): the signed-in user as stored in LoginSession, and entries to the user's own
 * screens: detail, following, wallet, score, diaries, notices, conversation record, settings and
 * the product page. The notice entry and the tab badge follow the notice unread count.
 */
public class MainMeFragment extends MainPagerAdapter.BaseMainFragment {

    @Bind(R.id.main_me_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.main_me_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.main_me_tv_introduce)
    protected TextView tvIntroduce;

    @Bind(R.id.main_me_badger_notice)
    protected View badgerNotice;

    BroadcastReceiver unreadReceiver = new MainMeNoticeReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * The user is read from LoginSession each time, so changes made on other screens show on
     * return. A missing user shows the default avatar and empty texts.
     */
    void showUser() {
        ulaAvatar.setUser(LoginSession.getMeUser(getActivity()));
        tvNickname.setText(LoginSession.getNickname(getActivity()));
        tvIntroduce.setText(LoginSession.getIntroduce(getActivity()));
    }

    /**
     * The badge shows only for a stored unread count above zero, and the tab badge follows it.
     */
    void updateNoticeBadger() {
        boolean unread = LoginSession.getNoticeUnreadChange(getActivity()) > 0;
        badgerNotice.setVisibility(unread ? View.VISIBLE : View.GONE);
        setMeBadgeVisible(unread);
    }

    @OnClick(R.id.main_me_btn_my_detail)
    protected void onBtnMyDetailClick() {
        startActivity(new Intent(getActivity(), MyDetailActivity.class));
    }

    @OnClick(R.id.main_me_btn_following)
    protected void onBtnFollowingClick() {
        startActivity(new Intent(getActivity(), MyFollowingActivity.class));
    }

    @OnClick(R.id.main_me_btn_wallet)
    protected void onBtnWalletClick() {
        // start checks for a cached user and a bound phone first.
        WalletActivity.start(getActivity());
    }

    @OnClick(R.id.main_me_btn_score)
    protected void onBtnScoreClick() {
        startActivity(new Intent(getActivity(), ScoreActivity.class));
    }

    @OnClick(R.id.main_me_btn_diary)
    protected void onBtnDiaryClick() {
        startActivity(new Intent(getActivity(), DiaryRecordActivity.class));
    }

    @OnClick(R.id.main_me_btn_notice)
    protected void onBtnNoticeClick() {
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }

    @OnClick(R.id.main_me_btn_session_record)
    protected void onBtnSessionRecordClick() {
        startActivity(new Intent(getActivity(), SessionRecordActivity.class));
    }

    @OnClick(R.id.main_me_btn_setting)
    protected void onBtnSettingClick() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.main_me_btn_product)
    protected void onBtnProductClick() {
        startActivity(new Intent(getActivity(), ProductActivity.class));
    }

    /**
     * Shown when its tab is chosen: MainActivity loads the user after the first resume, so it is
     * read again here.
     */
    @Override
    public void onShow() {
        if (getView() != null) {
            showUser();
            updateNoticeBadger();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause() with the same receiver instance.
        IMUtils.registerReceiver(getActivity(), IMUtils.ACTION_BADGER_NOTICE_UNREAD, unreadReceiver);
        showUser();
        updateNoticeBadger();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMUtils.unregisterReceiver(getActivity(), unreadReceiver);
    }
}
