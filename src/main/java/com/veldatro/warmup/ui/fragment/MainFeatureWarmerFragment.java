/*
 * Shows recommended warmers under a header of four hot images and a field button. onCreateView
 * keeps the inflater for onViewCreated, which builds the header after binding, adds it before
 * setting the adapter over the shared warmers list, and starts a refresh. Refresh, reset and the
 * adapter's change click each lead to onRefreshRequested, which requests the banners and the
 * warmer list with callbacks that hold this fragment. loadFields requests the field list in the
 * same way.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatro.warmup.model.api.client.ApiClient;
import net.ApiServices;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.adapter.MainFeatureWarmerAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import listener.ResetListener;
import app.prefs.LoginSession;

public class MainFeatureWarmerFragment extends Fragment implements ResetListener, MainFeatureWarmerAdapter.OnChangeClickListener, RefreshListener {

    LayoutInflater inflater;

    BaseAdapter adapter;

    /**
     * The adapter reads this list directly, so it must stay the same instance.
     */
    List<User> warmers = new ArrayList<>();

    PopupWindow popupWindow;

    /**
     * Sent as is with each warmer request; nothing in this class assigns it, so it stays null
     * unless it is set from outside.
     */
    String fieldId;

    protected List<ImageView> headerImages;

    protected TextView fieldButton;

    @Bind(R.id.main_feature_warmer_layout_root)
    protected ViewGroup layoutRoot;

    @Bind(R.id.main_feature_warmer_list_view)
    protected PullToRefreshListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_feature_warmer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // listView must already be bound; it gives the header its layout params without the header
        // being attached to it.
        View listHeaderView = inflater.inflate(R.layout.activity_main_feature_warmer_header, listView, false);
        headerImages = new ArrayList<>();
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_warmer_header_img_hot_0));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_warmer_header_img_hot_1));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_warmer_header_img_hot_2));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_warmer_header_img_hot_3));
        fieldButton = (TextView) ButterKnife.findById(listHeaderView, R.id.main_feature_warmer_header_btn_field);
        fieldButton.setOnClickListener(new FieldClickListener(this));
        // Not selectable, and added before setAdapter, which older ListView versions require.
        listView.addHeaderView(listHeaderView, null, false);

        adapter = new MainFeatureWarmerAdapter(getActivity(), warmers, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onReset() {
        // Jumps to the first row and then reloads; onChangeClick does the same.
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onChangeClick() {
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        // The two requests run in parallel and may complete in either order.
        loadBanners();
        loadWarmers();
    }

    private void loadBanners() {
        ApiServices.appApi.getOhHome(LoginSession.getLoginToken(getActivity()), new WarmerBannerCallback(this, getContext()));
    }

    private void loadWarmers() {
        ApiClient.user.createUserRecommend(LoginSession.getLoginToken(getActivity()), fieldId, null, 100, new WarmerListCallback(this, getContext()));
    }

    /**
     * Final and package-private; its callback gets the activity as context, where the other
     * loaders pass getContext().
     */
    final void loadFields() {
        ApiClient.field.getFieldList(LoginSession.getLoginToken(getActivity()), new WarmerFieldListCallback(this, getActivity()));
    }

}
