/*
 * Lists forum notifications with pull-to-refresh and cursor-based load-more, under a header that
 * holds a remind badge, a remind button, a read-all button and an empty-list icon. A refresh fires
 * two count-only queries, which set the remind badge and the read-all button, and then loads the
 * first page of 10. A load-more asks for the entries before beforeId, the id of the last loaded
 * notification. Each page is inflated into rows in itemViews, which ItemViewsAdapter shows.
 * Tapping a row marks it read on the server and opens the post activity chosen by the post's
 * subtype.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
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
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.Account;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.EssayPost;
import com.veldatro.warmup.model.ForumNoti;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.TextPost;
import com.veldatro.warmup.model.User;
import com.veldatro.warmup.model.VotePost;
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

public class MessageActivity extends ActionBarActivity implements PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

	/**
	 * Rows shown by the adapter. The list is changed in place and then
	 * adapter.notifyDataSetChanged is called. It never holds the header view.
	 */
	private List<View> itemViews;
	private ItemViewsAdapter adapter;

	@ViewInject(R.id.message_list_view)
	private PullToRefreshListView listView;
	private LayoutInflater inflater;
	private View badgerRemind;
	private View btnRemind;
	private View btnReadAll;
	private View iconNoMessage;
	/**
	 * Paging cursor: the id of the last notification on the most recently loaded page. It is reset
	 * to null when a refresh returns nothing.
	 */
	private String beforeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		ViewUtils.inject(this);
		inflater = LayoutInflater.from(this);

		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);

		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.pull2RefreshManually();

		View headerView = inflater.inflate(R.layout.activity_message_item_header, null);
		badgerRemind = headerView.findViewById(R.id.message_item_header_badger_remind);
		btnRemind = headerView.findViewById(R.id.message_item_header_btn_remind);
		btnRemind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MessageActivity.this, RemindActivity.class));
			}
		});
		btnReadAll = headerView.findViewById(R.id.message_item_header_btn_read_all);
		// Stays disabled until badgerMessageAsyncTask reports at least one unread forum
		// notification.
		btnReadAll.setEnabled(false);
		btnReadAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readAllForumNotiAsyncTask();
			}
		});
		iconNoMessage = headerView.findViewById(R.id.message_item_header_icon_no_message);

		listView.addHeaderView(headerView);
	}

	private void readAllForumNotiAsyncTask() {
		// On success every loaded row's badge is hidden and the button is disabled. Rows loaded
		// later take their badge state from isRead.
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/notification/forum/do/read", UserShared.getAuthHeader(), null, new HttpWithDialogListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				for (View view : itemViews) {
					view.findViewById(R.id.remind_item_badger).setVisibility(View.GONE);
				}
				btnReadAll.setEnabled(false);
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		// refresh badgers
		badgerRemindAsyncTask();
		badgerMessageAsyncTask();
		super.onResume();
	}

	@Override
	public void onRefresh() {
		badgerRemindAsyncTask();
		badgerMessageAsyncTask();
		getForumNotiListAsyncTask(null);
	}

	@Override
	public void onLoadMore() {
		getForumNotiListAsyncTask(beforeId);
	}

	private void badgerRemindAsyncTask() {
		RequestParams params = new RequestParams();
		// per_page 0 asks for no entries, and only "total" is read. For example, total 3 shows the
		// badge and total 0 hides it.
		params.put("read", false);
		params.put("per_page", 0);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/", UserShared.getAuthHeader(), params, new HttpListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				int total = response.getIntValue("total");
				if (total > 0) {
					badgerRemind.setVisibility(View.VISIBLE);
				} else {
					badgerRemind.setVisibility(View.GONE);
				}
				return true;
			}
		});
	}

	private void badgerMessageAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("read", false);
		params.put("per_page", 0);
		// The same count query against the forum endpoint decides whether read-all is enabled.
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/forum/", UserShared.getAuthHeader(), params, new HttpListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				int total = response.getIntValue("total");
				if (total > 0) {
					btnReadAll.setEnabled(true);
				} else {
					btnReadAll.setEnabled(false);
				}
				return true;
			}
		});
	}

	private void getForumNotiListAsyncTask(final String id) {
		RequestParams params = new RequestParams();
		// A null id means a refresh, which asks for page 1. Otherwise the request asks for the 10
		// entries before the given cursor id.
		if (id == null) {
			params.put("page_num", 1);
		} else {
			params.put("before", id);
		}
		params.put("per_page", 10);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/notification/forum/", UserShared.getAuthHeader(), params, new HttpListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				List<ForumNoti> notiList = ModelUtil.fromJson(response.getString("list"), new TypeToken<List<ForumNoti>>() {
				}.getType());
				// For an empty page, a refresh clears the rows and the cursor and shows the
				// no-message icon, and a load-more shows a toast. updateListView is not called.
				if (notiList.size() <= 0) {
					if (id == null) {
						iconNoMessage.setVisibility(View.VISIBLE);
						itemViews.clear();
						MessageActivity.this.beforeId = null;
						listView.setOnLoadMoreListener(null);
						adapter.notifyDataSetChanged();
					} else {
						ToastUtil.showMessage("没有更多消息了");
					}
				} else {
					iconNoMessage.setVisibility(View.GONE);
					// A null id means a refresh, so updateListView replaces the rows instead of
					// appending them.
					updateListView(id == null ? true : false, notiList);
				}
				return true;
			}

			@Override
			public void onFinish() {
				// Stops whichever indicator this request started: the refresh spinner for page 1,
				// the load-more footer otherwise.
				if (id == null) {
					listView.onRefreshComplete();
				} else {
					listView.onLoadMoreComplete();
				}
			}
		});
	}

	/**
	 * When isRefresh is true the rows are replaced, otherwise they are appended. notiList must not be
	 * empty, because its last element is read. The caller checks this.
	 */
	private void updateListView(boolean isRefresh, List<ForumNoti> notiList) {
		if (isRefresh) {
			itemViews.clear();
		}
		// Taken from the last element before the rows are built. For a page whose last id is X,
		// the next load-more sends before=X.
		beforeId = notiList.get(notiList.size() - 1).getId();

		for (int n = 0; n < notiList.size(); n++) {
			final ForumNoti noti = notiList.get(n);
			View view = inflater.inflate(R.layout.activity_remind_item, null);

			// Only the first sending account is shown on a row.
			Account user = noti.getFromAccounts().get(0);

			ImageView imgAvatar = (ImageView) view.findViewById(R.id.remind_item_img_avatar);
			displayAvatar(user, imgAvatar);

			TextView tvFrom = (TextView) view.findViewById(R.id.remind_item_tv_from);
			displayNickname(user, tvFrom);

			TextView tvTime = (TextView) view.findViewById(R.id.remind_item_tv_time);
			// createTime is in seconds. Multiplying by the long 1000L keeps the product from
			// overflowing int, which would happen for any seconds value above 2,147,483.
			tvTime.setText(TimeUtil.getTimeFormatText(new Date(noti.getCreateTime() * 1000L)));

			TextView tvContent = (TextView) view.findViewById(R.id.remind_item_tv_content);
			tvContent.setText(noti.getContent());

			TextView tvRefContent = (TextView) view.findViewById(R.id.remind_item_tv_ref_content);
			// An empty reference gets a fixed fallback text in the secondary color. The color
			// change stays on this row only, because every row is freshly inflated.
			if (!TextUtils.isEmpty(noti.getRefContent())) {
				tvRefContent.setText(noti.getRefContent());
			} else {
				tvRefContent.setText("原帖已经被删除了");
				tvRefContent.setTextColor(getResources().getColor(R.color.text_secondary));
			}

			View badger = view.findViewById(R.id.remind_item_badger);
			badger.setVisibility(noti.isRead() ? View.GONE : View.VISIBLE);

			view.setOnClickListener(new BtnViewPostClickListener(noti, badger));

			itemViews.add(view);
		}
		// This counts all rows, not just the latest page. A first page of 10 turns auto load-more
		// on, and a refresh that returns 7 turns it off. Appending 3 to 10 gives 13, so it stays
		// on until a load-more comes back empty and shows the toast.
		if (itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Holds the notification and its row's badge, so that a successful read request can hide that
	 * badge.
	 */
	private class BtnViewPostClickListener implements View.OnClickListener {

		private ForumNoti noti;
		private View badger;

		public BtnViewPostClickListener(ForumNoti noti, View badger) {
			this.noti = noti;
			this.badger = badger;
		}

		@Override
		public void onClick(View v) {
			// With no post, only a toast is shown and no read request is sent. Otherwise the read
			// request and the activity launch run at the same time, and the intent carries the
			// post id and its JSON serialized as Post.
			Post post = noti.getPost();
			if (post == null) {
				ToastUtil.showMessage("原帖已经被删除了");
			} else {
				readOneForumNotiAsyncTask(noti.getId(), badger);

				Intent intent = new Intent();
				intent.putExtra("id", post.getId());
				intent.putExtra("json", ModelUtil.toJson(post, Post.class));
				if (post instanceof TextPost) {
					intent.setClass(MessageActivity.this, PostTextActivity.class);
				} else if (post instanceof VotePost) {
					intent.setClass(MessageActivity.this, PostVoteActivity.class);
				} else if (post instanceof EssayPost) {
					intent.setClass(MessageActivity.this, PostEssayActivity.class);
				}
				startActivity(intent);
			}

		}
	}

	/**
	 * The notification id is placed inside the URL path. On success only the given row's badge is
	 * hidden.
	 */
	private void readOneForumNotiAsyncTask(String id, final View badger) {
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/notification/forum/" + id + "/do/read", UserShared.getAuthHeader(), null, new HttpWithDialogListener(this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				badger.setVisibility(View.GONE);
				return true;
			}
		});
	}

	/**
	 * An avatar is loaded only for a User or a Consultant with a non-empty avatar. Otherwise the
	 * image view keeps whatever the row layout put there.
	 */
	public void displayAvatar(Account user, ImageView imgAvatar) {
		if (user instanceof User) {
			if (!TextUtils.isEmpty(((User) user).getAvatar())) {
				ImageUtil.display(imgAvatar, ((User) user).getAvatar());
			}
		} else if (user instanceof Consultant) {
			if (!TextUtils.isEmpty(((Consultant) user).getAvatar())) {
				ImageUtil.display(imgAvatar, ((Consultant) user).getAvatar());
			}
		}
	}

	/**
	 * Any account that is neither a User nor a Consultant shows the string resource xiao_nuan.
	 */
	public void displayNickname(Account user, TextView tvNickname) {
		if (user instanceof User) {
			tvNickname.setText(((User) user).getNickname());
		} else if (user instanceof Consultant) {
			tvNickname.setText(((Consultant) user).getNickname());
		} else {
			tvNickname.setText(R.string.xiao_nuan);
		}
	}

}
