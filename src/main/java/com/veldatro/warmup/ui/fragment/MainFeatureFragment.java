/*
 * Runs the main feature tab: a pull-to-refresh list of skill recommendations under an inflated
 * header, a history badge and a dismissible tip. Each refresh, whether pulled or started through
 * refresh(), fires three independent requests for fields, home data and recommendations, each with
 * the login token and its own callback. onResume registers the unread receiver, sets the history
 * badge from the stored unread count and schedules the tip runnable; onPause unregisters the
 * receiver.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.LoginSession;
import app.thread.MainThread;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.activity.MyDetailActivity;
import com.veldatro.warmup.ui.activity.OHRecordActivity;
import com.veldatro.warmup.ui.activity.QRCodeActivity;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.adapter.WarmerItemAdapter;
import com.veldatro.warmup.ui.viewholder.MainFeatureHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainFeatureFragment extends MainPagerAdapter.BaseMainFragment implements RefreshListener {
    /**
     * Kept from onCreateView so that onViewCreated can inflate the list header with the same
     * inflater.
     */
    private LayoutInflater inflater;
    MainFeatureHeaderViewHolder headerHolder;
    @Bind({R.id.main_feature_badger_history})
    protected View badgerHistory;
    WarmerItemAdapter adapter;
    @Bind({R.id.main_feature_list_view})
    protected PullToRefreshListView listView;
    @Bind({R.id.main_feature_icon_tip})
    protected View iconTip;
    BroadcastReceiver unreadReceiver = new AskUnreadReceiver(this);
    /**
     * Backing list for WarmerItemAdapter. The same instance is given to the adapter, so it must be
     * changed in place and never reassigned.
     */
    final List<SCRecommend.Result> recommends = new ArrayList();
    private final Runnable tipRunnable = new MainFeatureTipRunnable(this);

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_feature, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The header is inflated with the list as parent for its layout params but is not attached
        // here. addHeaderView attaches it with null data and as not selectable, so it does not act
        // as a list item.
        View headerView = this.inflater.inflate(R.layout.activity_main_feature_header, this.listView, false);
        this.headerHolder = new MainFeatureHeaderViewHolder(getActivity(), headerView, this.listView);
        this.listView.addHeaderView(headerView, null, false);
        this.adapter = new WarmerItemAdapter(getActivity(), this.recommends);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(this);
        this.listView.startRefresh();
    }

    @Override // com.veldatro.warmup.ui.adapter.MainPagerAdapter.BaseMainFragment
    public void refresh() {
        // Position 0 is the header, so the list jumps to the top before the refresh starts.
        this.listView.setSelection(0);
        this.listView.startRefresh();
    }

    @Override // com.dorvelia.android.widget.abslistview.RefreshListener
    public void onRefreshRequested() {
        // The three requests do not wait on each other, so their callbacks may arrive in any
        // order.
        loadFields();
        loadHomeData();
        loadRecommends();
    }

    private void loadFields() {
        String loginToken = LoginSession.getLoginToken(getActivity());
        ApiServices.fieldApi.listFields(loginToken, new FieldListCallback(this, getContext()));
    }

    private void loadHomeData() {
        String loginToken = LoginSession.getLoginToken(getActivity());
        ApiServices.appApi.getOhHome(loginToken, new HomeDataCallback(this, getContext()));
    }

    private void loadRecommends() {
        String loginToken = LoginSession.getLoginToken(getActivity());
        ApiServices.skillChatApi.recommendSkills(loginToken, null, null, 100, new RecommendCallback(this, getContext()));
    }

    @OnClick({R.id.main_feature_btn_tip_close})
    protected void onBtnTipCloseClick() {
        // Both tip buttons hide the tip and record it in the session the same way; the setting
        // button also opens MyDetailActivity first.
        this.iconTip.setVisibility(View.GONE);
        LoginSession.markShowFillInFieldTipHeader(getActivity());
    }

    @OnClick({R.id.main_feature_btn_tip_setting})
    protected void onBtnTipSettingClick() {
        startActivity(new Intent(getActivity(), MyDetailActivity.class));
        this.iconTip.setVisibility(View.GONE);
        LoginSession.markShowFillInFieldTipHeader(getActivity());
    }

    @OnClick({R.id.main_feature_btn_history})
    protected void onBtnHistoryClick() {
        startActivity(new Intent(getContext(), OHRecordActivity.class));
    }

    @OnClick({R.id.main_feature_btn_qrcode})
    protected void onBtnQrcodeClick() {
        startActivity(new Intent(getActivity(), QRCodeActivity.class));
    }

    /**
     * Badge state lives only in the view's visibility, which isBadgerVisible reads back.
     */
    void setBadgerVisible(boolean visible) {
        this.badgerHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean isBadgerViewVisible() {
        return this.badgerHistory.getVisibility() == View.VISIBLE;
    }

    final boolean isBadgerVisible() {
        return isBadgerViewVisible();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause(). Both calls must use this same
        // receiver instance.
        IMUtils.registerReceiver(getActivity(), IMUtils.ACTION_BADGER_OHASK_UNREAD, this.unreadReceiver);
        // The badge shows when the stored unread-change count is above zero, so 0 hides it and 3
        // shows it. That same state is then passed to setFeatureBadgeVisible from the base class.
        setBadgerVisible(LoginSession.getOhAskUnreadChange(getActivity()) > 0);
        setFeatureBadgeVisible(isBadgerVisible());
        // Schedules tipRunnable to run 3 seconds later. Each resume posts it again, and onPause
        // does not remove it.
        MainThread.postDelayed(this.tipRunnable, 3000L);
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        // Unregistering here rather than later means the receiver only listens while the fragment
        // is resumed.
        IMUtils.unregisterReceiver(getActivity(), this.unreadReceiver);
    }
}
