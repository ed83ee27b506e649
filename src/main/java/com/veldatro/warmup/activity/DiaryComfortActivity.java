/*
 * Shows the comforts received for one diary record in a pull-to-refresh list, ten per page. A
 * refresh requests page 1 and a load-more requests the page after the last one received; the page
 * number the server echoes back is stored and decides whether the list is rebuilt or appended to.
 * Each page-1 reply also posts a request that marks the record's comforts as read. Rows are built
 * eagerly from each DriftComfort, and each row's menu button opens an evaluation dialog for that
 * comfort. The load-more listener is attached only once at least ten rows are held.
 */
package com.veldatro.warmup.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.dialog.DiaryComfortEvaluateDialog;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.DriftComfort;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.util.TimeUtil;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.dorvelia.android.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class DiaryComfortActivity extends ActionBarActivity implements PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {
    @ViewInject(R.id.diary_comfort_list_view)
    private PullToRefreshListView listView;
    /**
     * The adapter wraps this same list, so clearing or appending here and calling
     * notifyDataSetChanged is how the list view is updated.
     */
    private List<View> itemViews;
    private ItemViewsAdapter adapter;
    private String recordId;
    /**
     * Last page number the server confirmed; 0 until the first reply, which makes a load-more
     * before then ask for page 1.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_comfort);
        ViewUtils.inject(this);
        recordId = getIntent().getStringExtra("id");
        itemViews = new ArrayList<View>();
        adapter = new ItemViewsAdapter(itemViews);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // Only the refresh listener is set here; load-more is attached later by updateListView
        // once enough rows exist.
        listView.setMoveToFirstItemAfterRefresh(true);
        listView.pull2RefreshManually();
    }

    @Override
    public void onRefresh() {
        getComfortListAsyncTask(1);
    }

    @Override
    public void onLoadMore() {
        getComfortListAsyncTask(pageNum + 1);
    }

    private void makeComfortReadAsyncTask() {
        // Fire-and-forget: no success handling is overridden, so the reply only goes through the
        // default listener.
        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/comfort/read", UserShared.getAuthHeader(), null, new HttpListener(this));
    }

    /**
     * The parameter is final so the callbacks can tell, after the reply, whether this was a
     * refresh or a load-more; it shadows the field of the same name.
     */
    private void getComfortListAsyncTask(final int pageNum) {
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum);
        params.put("per_page", 10);

        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/comfort/", UserShared.getAuthHeader(), params, new HttpListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                List<DriftComfort> comfortList = ModelUtil.fromJson(response.getString("list"), new TypeToken<List<DriftComfort>>(){}.getType());
                // The page number from the reply, not the requested one, is passed on and becomes
                // the stored page.
                updateListView(response.getIntValue("page_num"), comfortList);
                return true;
            }

            @Override
            public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A 500 status is read as running past the last page; it is reported as having no
                // more comforts and marked handled, while any other error is left to the default
                // handling.
                if (statusCode == 500) {
                    ToastUtil.showMessage("没有更多安慰了");
                    return true;
                }
                return false;
            }

            @Override
            public void onFinish() {
                // Uses the requested page rather than the field, so the matching spinner is
                // stopped even when the request failed and no page was stored.
                if (pageNum == 1) {
                    listView.onRefreshComplete();
                } else {
                    listView.onLoadMoreComplete();
                }
            }
        });
    }

    /**
     * A page-1 reply rebuilds the list from scratch and triggers the read marker; any other page
     * is appended below the existing rows.
     */
    private void updateListView(int pageNum, List<DriftComfort> comfortList) {
        DiaryComfortActivity.this.pageNum = pageNum;
        if (pageNum == 1) {
            itemViews.clear();
            makeComfortReadAsyncTask();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < comfortList.size(); i++) {
            View view = inflater.inflate(R.layout.activity_diary_comfort_item, null);
            DriftComfort comfort = comfortList.get(i);

            if (!TextUtils.isEmpty(comfort.getSender().getAvatar())) {
                ImageView imgAvatar = (ImageView) view.findViewById(R.id.diary_comfort_item_img_avatar);
                ImageUtil.display(imgAvatar, comfort.getSender().getAvatar());
            }

            TextView tvNickname = (TextView) view.findViewById(R.id.diary_comfort_item_tv_nickname);
            tvNickname.setText(comfort.getSender().getNickname() + "");

            View iconSex = view.findViewById(R.id.diary_comfort_item_icon_sex);
            TextView tvAgeRange = (TextView) view.findViewById(R.id.diary_comfort_item_tv_age_range);
            // The literal is on the left so a null sex skips both branches; any value other than
            // "M" or "F" keeps the layout's default icon and age background.
            if ("M".equals(comfort.getSender().getSex())) {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_male_age);
            } else if ("F".equals(comfort.getSender().getSex())) {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_female_age);
            }
            tvAgeRange.setText(comfort.getSender().getAgeRange() + "");

            TextView tvTime = (TextView) view.findViewById(R.id.diary_comfort_item_tv_time);
            // Create time is in seconds; multiplying by the long 1000L gives milliseconds for
            // Date, e.g. 1,500 becomes 1,500,000.
            tvTime.setText(TimeUtil.getTimeFormatText(new Date(comfort.getCreateTime() * 1000L)));

            TextView tvContent = (TextView) view.findViewById(R.id.diary_comfort_item_tv_content);
            tvContent.setText(comfort.getContent());

            ImageView btnMenu = (ImageView) view.findViewById(R.id.diary_comfort_item_btn_menu);
            // Each row gets its own listener holding that comfort's ids, so the dialog targets the
            // comfort on the tapped row.
            btnMenu.setOnClickListener(new BtnMenuClickListener(recordId, comfort.getId()));

            itemViews.add(view);
        }
        // The total row count is tested, not the size of this page: 10 rows then 3 more gives 13,
        // so load-more stays on until a later request fails.
        if (itemViews.size() >= 10) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        } else {
            listView.setOnLoadMoreListener(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Captures the record and comfort ids at row-build time so the dialog does not depend on list
     * position.
     */
    private class BtnMenuClickListener implements View.OnClickListener {
        private String recordId;
        private String comfortId;

        public BtnMenuClickListener(String recordId, String comfortId) {
            this.recordId = recordId;
            this.comfortId = comfortId;
        }

        @Override
        public void onClick(View v) {
            Dialog dialog = new DiaryComfortEvaluateDialog(DiaryComfortActivity.this, recordId, comfortId);
            dialog.show();
        }
    }
}
