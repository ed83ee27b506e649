/*
 * Lists the signed-in user's notices, 20 per request, with pull-to-refresh and load-more, and
 * offers a button that calls noticeApi.markAllNoticesRead. Refresh requests page 1, and load-more
 * requests the page after currentPage. NoticeListCallback is built with that page and returns
 * results to handleResult. handleResult updates the notices list, the empty icon, the load-more
 * state and the mark-all button.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.notice.Notice;
import com.veldatro.warmup.ui.adapter.NoticeAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import net.ApiServices;
import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends SwipeBackActivity implements LoadMoreListener, RefreshListener {
    @Bind(R.id.notice_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.notice_icon_no_data)
    protected View iconNoData;
    @Bind(R.id.notice_btn_done_all)
    protected View btnDoneAll;

    BaseAdapter adapter;

    /**
     * handleResult changes this list in place, and it is the same list handed to NoticeAdapter in
     * onCreate.
     */
    List<Notice> notices = new ArrayList<>();
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        adapter = new NoticeAdapter(this, notices);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @OnClick(R.id.notice_btn_done_all)
    protected void onBtnDoneAllClick() {
        ApiServices.noticeApi.markAllNoticesRead(LoginSession.getLoginToken(this), new NoticeDoneAllCallback(this, this));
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
        ApiServices.noticeApi.listNotices(
                LoginSession.getLoginToken(this), page, 20, new NoticeListCallback(this, this, page));
    }

    /**
     * Page 1 replaces the list and later pages append. A refresh returning 20 notices enables
     * load-more; a next page of 3 makes 23, still at least 20, so load-more stays on.
     */
    final void handleResult(int page, List<Notice> notices) {
        if (page == 1) {
            this.notices.clear();
        }
        this.notices.addAll(notices);
        this.currentPage = page;

        iconNoData.setVisibility(this.notices.size() > 0 ? View.GONE : View.VISIBLE);

        if (this.notices.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(this.notices.size() >= 20);
        adapter.notifyDataSetChanged();

        // Only the first notice decides the button: it shows when that notice is unread, and hides
        // when it is read or the list is empty.
        if (this.notices.size() > 0 && !this.notices.get(0).isRead()) {
            btnDoneAll.setVisibility(View.VISIBLE);
        } else {
            btnDoneAll.setVisibility(View.GONE);
        }
    }
}
