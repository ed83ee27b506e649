/*
 * Shows the signed-in user's detail screen as a pull-to-refresh list with a header. onCreate wraps
 * the inflated header in MyDetailHeaderViewHolder, attaches MyDetailAdapter, registers this
 * activity for refresh and starts one. Each refresh request fetches the user through userApi.getMe
 * into MyDetailUserCallback. refreshViews redraws the title, header and list, and runs on every
 * resume.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.adapter.MyDetailAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.viewholder.MyDetailHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import net.ApiServices;
import app.prefs.LoginSession;

public class MyDetailActivity extends SwipeBackActivity implements RefreshListener {
    @Bind(R.id.my_detail_list_view)
    protected PullToRefreshListView listView;

    private MyDetailAdapter adapter;
    private MyDetailHeaderViewHolder headerViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        ButterKnife.bind(this);

        // The list is passed as parent only for layout params; the view is not attached here
        // because addHeaderView does that.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_my_detail_header, listView, false);
        headerViewHolder = new MyDetailHeaderViewHolder(this, headerView);
        // The false argument makes the header not selectable as a list item.
        listView.addHeaderView(headerView, null, false);
        adapter = new MyDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already created headerViewHolder and adapter, so both are non-null here,
        // and the title is reread from LoginSession on every return to the screen.
        refreshViews();
    }

    @Override
    public void onRefreshRequested() {
        ApiServices.userApi.getMe(LoginSession.getLoginToken(this), new MyDetailUserCallback(this, this));
    }

    public void refreshViews() {
        setTitle(LoginSession.getNickname(this));
        headerViewHolder.refresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed to the header holder, whatever its request code.
        headerViewHolder.onActivityResult(requestCode, resultCode, data);
    }
}
