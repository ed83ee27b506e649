/*
 * Lists the users the signed-in user follows, 20 per request. Refresh asks for page 1, and
 * load-more asks for the page after the last one merged. MyFollowingListCallback is built with the
 * requested page and hands each result to handleResult. handleResult replaces or appends to the
 * users list that the adapter displays.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.adapter.MyFollowingAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import net.ApiServices;
import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class MyFollowingActivity extends SwipeBackActivity implements LoadMoreListener, RefreshListener {
    @Bind(R.id.my_following_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.my_following_icon_no_data)
    protected View iconNoData;

    private MyFollowingAdapter adapter;

    private List<User> users = new ArrayList<>();
    /**
     * Last page merged by handleResult; it is 0 until the first result arrives.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_following);
        ButterKnife.bind(this);

        adapter = new MyFollowingAdapter(this, users);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        ApiServices.userApi.listFollowing(
                LoginSession.getLoginToken(this), page, 20, new MyFollowingListCallback(this, this, page));
    }

    /**
     * Page 1 replaces the list and any other page appends. A first result of 12 users gives size
     * 12, below 20, so load-more stays off and the no-data icon is hidden; a result of 0 users
     * shows the icon.
     */
    final void handleResult(int page, List<User> users) {
        if (page == 1) {
            this.users.clear();
        }
        this.users.addAll(users);
        this.currentPage = page;

        iconNoData.setVisibility(this.users.size() > 0 ? View.GONE : View.VISIBLE);

        // The load-more listener is registered only once 20 or more users are held, and the check
        // uses the total list size, not the size of this page.
        if (this.users.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(this.users.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
