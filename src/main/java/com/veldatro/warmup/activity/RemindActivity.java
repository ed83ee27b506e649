/*
 * Shows the user's notifications in a pull-to-refresh list: unread ones first, then older read
 * ones a page at a time. A refresh resets the paging state and fetches unread items. The first
 * successful reply clears the list, turns on load-more, switches to the history phase and asks the
 * server to mark notifications read. Each later load-more fetches read items older than the last
 * id seen. Every reply is turned into inflated row views that are appended to the list the adapter
 * shows.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.SysNoti;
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

public class RemindActivity extends ActionBarActivity implements PullToRefreshListView.OnRefreshListener,
        PullToRefreshListView.OnLoadMoreListener {

    @ViewInject(R.id.remind_list_view)
    private PullToRefreshListView listView;

    private ItemViewsAdapter adapter;
    /**
     * The adapter wraps this list itself, so rows are added to it or cleared from it and then
     * announced with notifyDataSetChanged.
     */
    private List<View> itemViews;

    /**
     * False while unread items are being fetched, and true once the first reply has been handled.
     * It picks the query parameters and which completion call the list gets.
     */
    private boolean isHistoryPhase;
    /**
     * Id of the last notification received, used as the before cursor for history pages. The
     * literal string "null" marks that no id has been seen yet.
     */
    private String beforeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        ViewUtils.inject(this);

        itemViews = new ArrayList<View>();
        adapter = new ItemViewsAdapter(itemViews);
        listView.setAdapter(adapter);
        // Only the refresh listener is set here; load-more is switched on after the first
        // successful unread fetch.
        listView.setOnRefreshListener(this);
        listView.setMoveToFirstItemAfterRefresh(true);
        // Starts a refresh at once, which calls onRefresh and loads the unread items without the
        // user having to pull.
        listView.pull2RefreshManually();
    }

    @Override
    public void onRefresh() {
        isHistoryPhase = false;
        beforeId = "null";
        getNotificationListAsyncTask();
    }

    @Override
    public void onLoadMore() {
        getNotificationListAsyncTask();
    }

    private void getNotificationListAsyncTask() {
        RequestParams param = new RequestParams();
        // The unread request sends no paging values. History requests ask for 10 read items,
        // either page 1 or those before beforeId.
        if (!isHistoryPhase) {
            param.put("read", false);
        } else {
            param.put("read", true);
            param.put("per_page", 10);
            // If the unread reply was empty, beforeId is still "null", so the first history page
            // is asked for by number.
            if ("null".equals(beforeId)) {
                param.put("page_num", 1);
            } else {
                param.put("before", beforeId);
            }
        }

        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/",
                UserShared.getAuthHeader(), param, new HttpListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // The phase is read before updateListView flips it. So the first reply
                        // after a refresh ends the refresh indicator, and later replies end the
                        // load-more indicator.
                        if (!isHistoryPhase) {
                            listView.onRefreshComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                        List<SysNoti> list;
                        try {
                            list = ModelUtil.fromJson(response.getString("list"),
                                    new TypeToken<List<SysNoti>>() {
                                    }.getType());
                        } catch (Exception e) {
                            // A missing or unparsable list becomes an empty one, which still goes
                            // through updateListView and so still ends the unread phase.
                            list = new ArrayList<SysNoti>();
                        }
                        updateListView(list);
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        if (!isHistoryPhase) {
                            listView.onRefreshComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                        // A 500 status shows a fixed message and returns true; any other status
                        // returns false.
                        if (statusCode == 500) {
                            ToastUtil.showMessage("没有更多历史提醒了");
                            return true;
                        }
                        return false;
                    }
                });
    }

    private void makeNotificationReadAsyncTask() {
        // Posts with no parameters, and the listener has no overrides, so the reply only goes
        // through HttpListener's own handling.
        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/notification/read",
                UserShared.getAuthHeader(), null, new HttpListener(this));
    }

    private void updateListView(List<SysNoti> list) {
        if (list.size() > 0) {
            // The last item's id becomes the cursor. For example, a reply with ids a, b, c makes
            // the next history page ask for items before c.
            beforeId = list.get(list.size() - 1).getId();
        } else {
            if (!isHistoryPhase) {
                ToastUtil.showMessage("暂无未读提醒");
            } else {
                ToastUtil.showMessage("没有更多历史提醒了");
            }
        }

        // Only the reply to a refresh reaches this block. It drops the old rows, enables
        // load-more, moves to the history phase and marks notifications read, so every refresh
        // starts from a clean list.
        if (!isHistoryPhase) {
            itemViews.clear();
            listView.setOnLoadMoreListener(this);
            isHistoryPhase = true;
            makeNotificationReadAsyncTask();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            View convertView = inflater.inflate(R.layout.activity_remind_item, null);
            SysNoti item = list.get(i);

            TextView tvFrom = (TextView) convertView.findViewById(R.id.remind_item_tv_from);
            tvFrom.setText(item.getFrom());

            TextView tvTime = (TextView) convertView.findViewById(R.id.remind_item_tv_time);
            // createTime is in seconds, and multiplying by 1000L gives the milliseconds Date
            // expects, e.g. 1500 becomes 1500000. The long literal makes the product a long.
            tvTime.setText(TimeUtil.getTimeFormatText(new Date(item.getCreateTime() * 1000L)));

            TextView tvContent = (TextView) convertView.findViewById(R.id.remind_item_tv_content);
            tvContent.setText(item.getContent());

            TextView tvRefContent = (TextView) convertView.findViewById(R.id.remind_item_tv_ref_content);
            // The quoted text row appears only when it is non-empty; GONE keeps an empty row from
            // taking space.
            if (!TextUtils.isEmpty(item.getRefContent())) {
                tvRefContent.setText(item.getRefContent());
                tvRefContent.setVisibility(View.VISIBLE);
            } else {
                tvRefContent.setVisibility(View.GONE);
            }

            // Every row hides the badge and uses the same bundled avatar, whatever the sender.
            convertView.findViewById(R.id.remind_item_badger).setVisibility(View.GONE);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.remind_item_img_avatar);
            imageView.setImageResource(R.drawable.icon_avatar_xiaonuan);
            itemViews.add(convertView);
        }
        // A single notify after all rows are added refreshes the list once per reply.
        adapter.notifyDataSetChanged();
    }

}
