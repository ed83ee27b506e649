/*
 * Shows the help-ask feed under a header of four hot images and a create-help button. onCreateView
 * keeps the inflater that onViewCreated needs to build the header after binding the list. Refresh,
 * reset and an adapter change all lead to onRefreshRequested, which fires the banner and ask-list
 * requests with callbacks holding this fragment. onActivityResult drops asks from the shared asks
 * list when a delete or clear screen returns OK.
 */
package com.veldatro.warmup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veldatro.warmup.model.api.client.ApiClient;
import net.ApiServices;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.ui.adapter.MainFeatureAskAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import listener.ResetListener;
import app.prefs.LoginSession;
import json.GsonProvider;

public class MainFeatureAskFragment extends Fragment implements ResetListener, MainFeatureAskAdapter.OnChangeListener, RefreshListener {

    /**
     * Request codes checked in onActivityResult; results for any other code are ignored.
     */
    public static final int REQUEST_DELETE_ASK = 1024;
    //清空已添加的自助请求
    public static final int REQUEST_CLEAR_ASKS = 2048;

    private LayoutInflater inflater;

    BaseAdapter adapter;

    /**
     * Indexes 0 to 3 follow the hot_0 to hot_3 header views in order.
     */
    protected List<ImageView> headerImages;

    List<OHAsk> asks = new ArrayList<>();

    @Bind(R.id.main_feature_ask_list_view)
    protected PullToRefreshListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_feature_ask, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Needs listView already bound, since it serves as the parent for the header's layout
        // params without the header being attached to it.
        View listHeaderView = inflater.inflate(R.layout.activity_main_feature_ask_header, listView, false);
        headerImages = new ArrayList<>();
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_ask_header_btn_img_hot_0));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_ask_header_btn_img_hot_1));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_ask_header_btn_img_hot_2));
        headerImages.add((ImageView) ButterKnife.findById(listHeaderView, R.id.main_feature_ask_header_btn_img_hot_3));
        ButterKnife.findById(listHeaderView, R.id.main_feature_ask_header_btn_create_help).setOnClickListener(new CreateHelpClickListener(this));
        // Not selectable, and added before setAdapter, as older ListView versions require; list
        // positions include this header.
        listView.addHeaderView(listHeaderView, null, false);

        adapter = new MainFeatureAskAdapter(getActivity(), this, asks, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onReset() {
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onChange() {
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        // Both requests go out at once, and their callbacks may finish in either order.
        loadBanners();
        loadAskList();
    }

    private void loadBanners() {
        ApiServices.appApi.getOhHome(LoginSession.getLoginToken(getActivity()), new AskBannerCallback(this, getContext()));
    }

    private void loadAskList() {
        ApiClient.openhelp.createFetch(LoginSession.getLoginToken(getActivity()), null, 50, new AskListCallback(this, getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves asks untouched.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_DELETE_ASK:
                String askId = data.getStringExtra("askId");
                for (OHAsk ask : asks) {
                    if (ask.getId().equals(askId)) {
                        // Breaking right after remove keeps the for-each from touching the changed
                        // list, and removes only the first ask with that id; the adapter is told
                        // only when one is found.
                        asks.remove(ask);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;

            case REQUEST_CLEAR_ASKS:
                String json = data.getStringExtra("clearIdList");
                // The extra holds a JSON array of ask ids, read as a list of strings.
                List<String> clearIdList = GsonProvider.gson.fromJson(json, new ClearIdListTypeToken(this).getType());
                // Example: ids [a, b] against asks [a, c] removes a, skips b and leaves [c]; the
                // adapter is notified once after all ids, even when nothing matched.
                for (String clearId : clearIdList) {
                    for (OHAsk ask : asks) {
                        if (ask.getId().equals(clearId)) {
                            asks.remove(ask);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

}
