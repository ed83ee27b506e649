/*
 * Shows one month's wallet records in a paged pull-to-refresh list. start passes the month id,
 * which also forms the title. Refresh loads page 1 and load-more asks for the next page, 20
 * records at a time, with a WalletRecordListCallback that is given the page number it was
 * requested for. appendRecords merges each page into records, toggles the no-data icon and enables
 * load-more once 20 or more records are held.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.WalletIO;
import com.veldatro.warmup.ui.adapter.WalletRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;
import net.ApiServices;

public class WalletRecordActivity extends SwipeBackActivity implements RefreshListener, LoadMoreListener {

    public static void start(Activity activity, String monthId) {
        final Intent intent = new Intent(activity, WalletRecordActivity.class);
        intent.putExtra("monthId", monthId);
        activity.startActivity(intent);
    }

    private String monthId;

    @Bind(R.id.wallet_record_list_view)
    protected PullToRefreshListView listView;

    @Bind(R.id.wallet_record_icon_no_data)
    protected View iconNoData;

    private List<WalletIO> records = new ArrayList<WalletIO>();
    private BaseAdapter adapter;
    /**
     * Stays 0 until the first page arrives, so a load-more before then would request page 1.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_record);
        ButterKnife.bind(this);

        monthId = getIntent().getStringExtra("monthId");

        if (!TextUtils.isEmpty(monthId)) {
            // monthId is split on "-" into year and month. parseInt drops a leading zero, so a
            // month part "07" shows as 7. A value without "-" makes p[1] throw.
            String[] p = monthId.split("-");
            setTitle(p[0] + "年" + String.valueOf(Integer.parseInt(p[1])) + "月明细");
        }

        adapter = new WalletRecordAdapter(this, records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // Fires onRefreshRequested, which loads page 1.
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
        ApiServices.walletApi.getWalletIo(
                LoginSession.getLoginToken(this),
                monthId,
                page,
                20,
                new WalletRecordListCallback(this, this, page)
        );
    }

    /**
     * Page 1 replaces the list and later pages append to it. currentPage is set here, so
     * h asks for the page after the last one received.
     */
    void appendRecords(int page, List<WalletIO> records) {
        if (page == 1) {
            this.records.clear();
        }

        this.records.addAll(records);
        this.currentPage = page;

        iconNoData.setVisibility(this.records.size() > 0 ? View.GONE : View.VISIBLE);

        // The check uses the total number of records held, not the size of the last page. The
        // load-more listener is attached only once this threshold is reached, and setCanLoadMore
        // follows the same test.
        if (this.records.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }

        listView.setCanLoadMore(this.records.size() >= 20 ? true : false);

        adapter.notifyDataSetChanged();
    }
}
