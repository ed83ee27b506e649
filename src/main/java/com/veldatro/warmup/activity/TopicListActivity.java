/*
 * Shows forum topics ten per page in a pull-to-refresh list and opens a topic screen when a row is
 * tapped. A refresh requests page 1, and a load-more requests the page after the last one loaded.
 * The page number in the response is stored in pageNum, and updateListView builds one inflated row
 * view per topic into itemViews, which ItemViewsAdapter displays. When an opened topic returns
 * RESULT_OK, the list is refreshed and the same result is passed on to this screen's caller.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Topic;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.dorvelia.android.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TopicListActivity extends ActionBarActivity implements PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

	private static final int REQUEST_LIST_UPDATE = 100;

	@ViewInject(R.id.topic_list_list_view)
	private PullToRefreshListView listView;

	private List<View> itemViews;
	private ItemViewsAdapter adapter;

	/**
	 * The page number last reported by the server; it stays 0 until the first response.
	 */
	private int pageNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		ViewUtils.inject(this);

		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);

		// The initial load runs through the refresh path, so onRefresh fetches page 1.
		listView.pull2RefreshManually();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case REQUEST_LIST_UPDATE:
				listView.pull2RefreshManually();
				setResult(RESULT_OK);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		getTopicListAsyncTask(1);
	}

	@Override
	public void onLoadMore() {
		getTopicListAsyncTask(pageNum + 1);
	}

	private void getTopicListAsyncTask(final int pageNum) {
		RequestParams params = new RequestParams();
		params.put("page_num", pageNum);
		params.put("per_page", 10);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/topic/", UserShared.getAuthHeader(), params, new HttpListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				List<Topic> topicList = ModelUtil.fromJson(response.getString("list"), new TypeToken<List<Topic>>() {
				}.getType());
				updateListView(response.getIntValue("page_num"), topicList);
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// A 500 is taken as the end of the list and shown as a no-more-topics toast.
				if(statusCode == 500) {
					ToastUtil.showMessage("没有更多话题了");
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void onFinish() {
				// The requested page, not the stored field, picks which indicator to stop: page 1
				// ends the refresh, and any other page ends load-more.
				if(pageNum == 1) {
					listView.onRefreshComplete();
				} else {
					listView.onLoadMoreComplete();
				}
			}
		});
	}

	private void updateListView(int pageNum, List<Topic> topicList) {
		this.pageNum = pageNum;
		// Page 1 replaces the rows; later pages are appended.
		if(pageNum == 1) {
			itemViews.clear();
		}
		LayoutInflater inflater = LayoutInflater.from(TopicListActivity.this);
		for(int n = 0; n < topicList.size(); n++) {
			Topic topic = topicList.get(n);
			View view = inflater.inflate(R.layout.activity_topic_list_item, null);
			TextView tvTitle = (TextView) view.findViewById(R.id.topic_list_item_tv_title);
			TextView tvCount = (TextView) view.findViewById(R.id.topic_list_item_tv_count);
			tvTitle.setText(topic.getName());
			tvCount.setText(topic.getPostCount() + "条数据");
			view.setOnClickListener(new ItemClickListener(topic));
			itemViews.add(view);
		}
		// Load-more depends on the total row count, not on this page alone. A first page of 7
		// removes it, while pages of 10 and then 3 give 13 rows and keep it on.
		if(itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}
		adapter.notifyDataSetChanged();
	}

	private class ItemClickListener implements android.view.View.OnClickListener {

		private Topic topic;

		public ItemClickListener(Topic topic) {
			this.topic = topic;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TopicListActivity.this, TopicActivity.class);
			intent.putExtra("id", topic.getId());
			intent.putExtra("json", ModelUtil.toJson(topic));
			// Opened for a result so that a change made on the topic screen can trigger the
			// refresh in onActivityResult.
			startActivityForResult(intent, REQUEST_LIST_UPDATE);
		}
	}

}
