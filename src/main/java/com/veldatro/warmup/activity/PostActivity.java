/*
 * Shows one forum post with its paged comments, and lets the user thank a comment, reply to a
 * comment's author, or add a new comment. onCreate reads the post from the intent's "json" extra
 * and builds two header views, using the subclass's loadTopView for the first. Refresh and
 * load-more both go through getCommentListAsyncTask, which hands results to updateListView; that
 * method turns each comment into a row with buildCommentView. Replying to someone puts a colored
 * prefix into the reply box and stores atId and atStr. The focus, click, text-watcher and send
 * code all keep that prefix at the front of the text and strip it from the content that is sent.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.PostComment;
import com.veldatro.warmup.model.PostCommentThank;
import com.veldatro.warmup.model.User;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMPostShareKit;
import com.veldatro.warmup.util.TimeUtil;
import com.veldatro.warmup.widget.ConsultantInfoClickListener;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.dorvelia.android.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Subclasses supply the post's top view and decide whether and how the post can be shared. The
 * display helpers are public so that a subclass can reuse them when it builds its top view.
 */
public abstract class PostActivity extends ActionBarActivity implements
		PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

	@ViewInject(R.id.post_list_view)
	private PullToRefreshListView listView;

	@ViewInject(R.id.post_edt_reply)
	private EditText edtReply;

	private Post post;

	private LayoutInflater inflater;

	/**
	 * These are the comment rows behind the adapter, newest first. Header views are added to the
	 * list view directly, not stored here.
	 */
	private List<View> itemViews;

	private ItemViewsAdapter adapter;

	/**
	 * This is the id of the last comment loaded so far. Load-more sends it as the "before" cursor.
	 */
	private String beforeId;

	private View iconNoReply;

	private TextView tvCommentCount;

	/**
	 * This is the id of the author being replied to, and it is empty when the reply is a plain
	 * comment. Every check reads atId before atStr, so atStr is only used while atId is set.
	 */
	private String atId;

	/**
	 * This is the colored prefix at the start of the reply box while replying to someone. It is
	 * set to null whenever atId is cleared.
	 */
	private String atStr;

	/**
	 * A refresh sets this from the server's "total", and each comment posted here adds 1 to it.
	 */
	private int commentCount = 0;

	private UMPostShareKit umKit;

	private View btnShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_post);
		ViewUtils.inject(this);
		setActionBarBtnLeftText(R.string.backward);
		inflater = LayoutInflater.from(PostActivity.this);
		listView = (PullToRefreshListView) findViewById(R.id.post_list_view);
		edtReply = (EditText) findViewById(R.id.post_edt_reply);
		edtReply.addTextChangedListener(new ReplyTextChangedListener());
		edtReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Moves the caret to just after the reply prefix, so new text cannot go inside it.
				if (!TextUtils.isEmpty(atId)
						&& edtReply.getSelectionStart() < atStr.length()) {
					edtReply.setSelection(atStr.length());
				}
			}
		});
		edtReply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(atId)
						&& edtReply.getSelectionStart() < atStr.length()) {
					edtReply.setSelection(atStr.length());
				}
			}
		});
		// Line breaks are filtered out of every edit, whether typed or pasted.
		edtReply.setFilters(new InputFilter[] { new EditTextInputFilter() });
		post = ModelUtil.fromJson(getIntent().getStringExtra("json"),
				Post.class);

		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// Starts the first refresh, which loads page 1 of the comments.
		listView.pull2RefreshManually();

		// The list gets two header views in this order: the subclass's view of the post, then the
		// bar holding the comment count.
		listView.addHeaderView(loadTopView(inflater, post));
		View topBar = inflater
				.inflate(R.layout.activity_post_item_top_bar, null);
		tvCommentCount = (TextView) topBar
				.findViewById(R.id.post_tv_comment_count);
		// The "no reply" icon shows until a refresh or a new comment brings in at least one
		// comment.
		tvCommentCount.setVisibility(View.GONE);
		iconNoReply = topBar.findViewById(R.id.post_icon_no_reply);
		iconNoReply.setVisibility(View.VISIBLE);
		listView.addHeaderView(topBar);

		umKit = new UMPostShareKit(this);
		btnShare = findViewById(R.id.post_btn_share);
		if (canUMShare(post)) {
			btnShare.setVisibility(View.VISIBLE);
			btnShare.setOnClickListener(new View.OnClickListener() {

				// onConfigUMShare runs only on the first click, and later clicks reuse the
				// configured kit.
				private boolean init = false;

				@Override
				public void onClick(View v) {
					if (!init) {
						onConfigUMShare(umKit, post);
						init = true;
					}
					umKit.openShare();
				}
			});
		} else {
			btnShare.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the result to the share kit before the default handling runs, so the kit can
		// finish an authorization it started.
		umKit.authorizeCallBack(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		getCommentListAsyncTask(null);
	}

	@Override
	public void onLoadMore() {
		getCommentListAsyncTask(beforeId);
	}

	/**
	 * A null id means a refresh: page 1 replaces the list and updates the total. A non-null id
	 * loads the comments before that id and appends them. Load-more passes the field
	 * beforeId.
	 */
	private void getCommentListAsyncTask(final String id) {
		RequestParams params = new RequestParams();
		if (id == null) {
			params.put("page_num", 1);
		} else {
			params.put("before", id);
		}
		// Asks for 10 comments per page, and updateListView turns on load-more once 10 or more
		// rows exist.
		params.put("per_page", 10);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ post.getId() + "/comment/", UserShared.getAuthHeader(),
				params, new HttpListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						List<PostComment> commentList = ModelUtil.fromJson(
								response.getString("list"),
								new TypeToken<List<PostComment>>() {
								}.getType());
						// An empty page either means the post has no comments (on refresh) or that
						// the end was reached (on load-more, which shows a toast).
						if (commentList.size() <= 0) {
							if (id == null) {
								tvCommentCount.setVisibility(View.GONE);
								iconNoReply.setVisibility(View.VISIBLE);
							} else {
								ToastUtil.showMessage("没有更多评论了");
							}
						} else {
							tvCommentCount.setVisibility(View.VISIBLE);
							iconNoReply.setVisibility(View.GONE);
							updateListView(id == null ? true : false,
									commentList);
						}
						// The total is read only on refresh. Load-more leaves the count alone,
						// since posting a comment already keeps it up to date.
						if (id == null) {
							commentCount = response.getIntValue("total");
							tvCommentCount.setText("回复 " + commentCount);
						}
						return true;
					}

					@Override
					public void onFinish() {
						// Ends whichever indicator started this request, on success or failure
						// alike.
						if (id == null) {
							listView.onRefreshComplete();
						} else {
							listView.onLoadMoreComplete();
						}
					}
				});
	}

	/**
	 * Only called with a non-empty list, since reading the last item needs at least one.
	 */
	private void updateListView(boolean isRefresh, List<PostComment> commentList) {
		if (isRefresh) {
			itemViews.clear();
		}
		// The last item of the page is the oldest one loaded, and it becomes the next load-more
		// cursor.
		beforeId = commentList.get(commentList.size() - 1).getId();
		for (int n = 0; n < commentList.size(); n++) {
			PostComment comment = commentList.get(n);
			itemViews.add(buildCommentView(comment));
		}
		// Load-more depends on the total number of rows, not on the size of this page. A
		// 10-comment refresh turns it on, a 7-comment refresh turns it off, and after a later
		// short page the total is still at least 10, so it stays on.
		if (itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}
		adapter.notifyDataSetChanged();
	}

	private View buildCommentView(PostComment comment) {
		View view = inflater.inflate(R.layout.old_activity_post_item_comment, null);

		ImageView imgAvatar = (ImageView) view
				.findViewById(R.id.post_item_comment_img_avatar);
		displayAvatar(comment.getAuthor(), imgAvatar);

		TextView tvNickname = (TextView) view
				.findViewById(R.id.post_item_comment_tv_nickname);
		displayNickname(comment.getAuthor(), tvNickname);

		TextView tvTime = (TextView) view
				.findViewById(R.id.post_item_comment_tv_time);
		// The creation time is in seconds and Date expects milliseconds, so a createTime of 60
		// becomes Date(60000).
		tvTime.setText(TimeUtil.getTimeFormatText(new Date(comment
				.getCreateTime() * 1000L)));

		View iconSex = view.findViewById(R.id.post_item_comment_icon_sex);
		TextView tvAgeRange = (TextView) view
				.findViewById(R.id.post_item_comment_tv_age_range);
		displaySymbol(comment.getAuthor(), iconSex, tvAgeRange);

		TextView tvAuthor = (TextView) view
				.findViewById(R.id.post_item_comment_tv_author);
		// The author tag shows only when both accounts are Users with the same id.
		tvAuthor.setVisibility(isAuthor(comment.getAuthor()) ? View.VISIBLE
				: View.GONE);

		ImageView btnThank = (ImageView) view
				.findViewById(R.id.post_item_comment_btn_thank);
		ImageView btnAt = (ImageView) view
				.findViewById(R.id.post_item_comment_btn_at);
		// The user's own comments get no thank or reply buttons.
		if (isUser(comment.getAuthor())) {
			btnThank.setVisibility(View.GONE);
			btnAt.setVisibility(View.GONE);
		} else {
			btnThank.setVisibility(View.VISIBLE);
			btnAt.setVisibility(View.VISIBLE);
			// A non-null doThank means the comment is already thanked, which is shown with the lit
			// icon.
			if (comment.getDoThank() == null) {
				btnThank.setImageResource(R.drawable.card_icon_zan);
			} else {
				btnThank.setImageResource(R.drawable.card_icon_zan_light);
			}
			btnThank.setOnClickListener(new BtnThankClickListener(comment));
			btnAt.setOnClickListener(new BtnAtClickListener(comment));
		}

		TextView tvContent = (TextView) view
				.findViewById(R.id.post_item_comment_tv_content);
		// This local prefix hides the field atStr. It names the account this comment replied to,
		// and the code colors just that prefix in the theme color.
		String atStr = getAtString(comment.getAt());
		SpannableString spanString = new SpannableString(atStr
				+ comment.getContent());
		ForegroundColorSpan span = new ForegroundColorSpan(getResources()
				.getColor(R.color.theme));
		spanString.setSpan(span, 0, atStr.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContent.setText(spanString);

		return view;
	}

	public abstract View loadTopView(LayoutInflater inflater, Post post);

	/**
	 * Only Users and Consultants get an avatar image, and only a Consultant's avatar opens their
	 * info on click. For any other account the view keeps its current image.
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
			imgAvatar.setOnClickListener(new ConsultantInfoClickListener(
					PostActivity.this, (Consultant) user));
		}
	}

	/**
	 * This is for the top view. Any account that is not a User gets the default avatar drawable.
	 */
	public void displayTopAvatar(Account user, ImageView imgAvatar) {
		if (user instanceof User) {
			if (!TextUtils.isEmpty(((User) user).getAvatar())) {
				ImageUtil.display(imgAvatar, ((User) user).getAvatar());
			}
		} else {
			imgAvatar.setImageResource(R.drawable.icon_avatar_xiaonuan);
		}
	}

	/**
	 * An account that is neither a User nor a Consultant shows the default name resource.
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

	public void displayTopNickname(Account user, TextView tvNickname) {
		if (user instanceof User) {
			tvNickname.setText(((User) user).getNickname());
		} else {
			tvNickname.setText(R.string.xiao_nuan);
		}
	}

	/**
	 * A User with sex "M" gets the male icons, and any other value, null included, gets the female
	 * icons. A Consultant gets the consultant icon and a fixed label. Any other account hides both
	 * views.
	 */
	public void displaySymbol(Account user, View iconSex, TextView tvAgeRange) {
		if (user instanceof User) {
			if ("M".equals(((User) user).getSex())) {
				iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
				tvAgeRange
						.setBackgroundResource(R.drawable.card_icon_bg_male_age);
			} else {
				iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
				tvAgeRange
						.setBackgroundResource(R.drawable.card_icon_bg_female_age);
			}
			tvAgeRange.setText(((User) user).getAgeRange());
		} else if (user instanceof Consultant) {
			iconSex.setBackgroundResource(R.drawable.card_icon_symbol_consultant);
			tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_consultant);
			tvAgeRange.setText("暖丘认证关怀师");
		} else {
			iconSex.setVisibility(View.GONE);
			tvAgeRange.setVisibility(View.GONE);
		}
	}

	/**
	 * Same as displaySymbol except that Consultants are not handled, so only Users get the symbol.
	 */
	public void displayTopSymbol(Account user, View iconSex,
			TextView tvAgeRange) {
		if (user instanceof User) {
			if ("M".equals(((User) user).getSex())) {
				iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
				tvAgeRange
						.setBackgroundResource(R.drawable.card_icon_bg_male_age);
			} else {
				iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
				tvAgeRange
						.setBackgroundResource(R.drawable.card_icon_bg_female_age);
			}
			tvAgeRange.setText(((User) user).getAgeRange());
		} else {
			iconSex.setVisibility(View.GONE);
			tvAgeRange.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns false unless both the given account and the post's author are Users.
	 */
	private boolean isAuthor(Account user) {
		return user instanceof User && post.getAuthor() instanceof User ? ((User) user)
				.getId().equals(((User) post.getAuthor()).getId()) : false;
	}

	/**
	 * Compares against the signed-in user's id. Consultants and other accounts never count as the
	 * user.
	 */
	private boolean isUser(Account user) {
		return user instanceof User ? ((User) user).getId().equals(
				UserShared.getUid()) : false;
	}

	/**
	 * Gives the User or Consultant id that a reply targets, or null for any other account.
	 */
	private String getAtId(Account user) {
		return user instanceof User ? ((User) user).getId() : user instanceof Consultant ? ((Consultant) user)
				.getId() : null;
	}

	/**
	 * Builds the reply prefix from "回复 ", the nickname and a full-width colon. For the nickname
	 * "Li" that is 3 + 2 + 1 = 6 characters, and for any other account it is empty.
	 */
	private String getAtString(Account user) {
		return user instanceof User ? ("回复 " + ((User) user).getNickname() + "：")
				: user instanceof Consultant ? ("回复 "
						+ ((Consultant) user).getNickname() + "：") : "";
	}

	private void thankAsyncTask(final PostComment comment,
			final ImageView btnThank) {
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/comment/"
				+ comment.getId() + "/do/thank", UserShared.getAuthHeader(),
				null, new HttpListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						PostCommentThank doThank = ModelUtil.fromJson(response,
								PostCommentThank.class);
						// Marks the comment as thanked and lights the icon, using the thank the
						// server returned.
						updateView(doThank);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// 1003: the comment has already been thanked
						if (errorResponse != null && errorResponse.getIntValue("code") == 1003) {
							// The server reports the comment as already thanked, so an empty thank
							// object is enough to mark it as thanked locally. Any other error
							// returns false.
							PostCommentThank doThank = new PostCommentThank();
							updateView(doThank);
							ToastUtil.showMessage("您已经赞过啦");
							return true;
						} else {
							return false;
						}
					}

					private void updateView(PostCommentThank doThank) {
						// Changes things only on the first thank, so the count goes up by one at
						// most even if two requests finish.
						if (comment.getDoThank() == null) {
							comment.setDoThank(doThank);
							comment.setThankCount(comment.getThankCount() + 1);
							btnThank.setImageResource(R.drawable.card_icon_zan_light);
						}
					}

				});
	}

	@OnClick(R.dimen.post_btn_send)
	public void onBtnSendClick(View view) {
		// A plain comment needs at least one character. A reply needs text after its prefix, so
		// with the 6-character prefix for "Li" the box must hold 7 or more characters.
		if ((TextUtils.isEmpty(atId) && edtReply.getText().length() > 0)
				|| !TextUtils.isEmpty(atId)
				&& edtReply.getText().length() > atStr.length()) {
			commentAsyncTask();
		}
	}

	private void commentAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("post_id", post.getId());
		if (TextUtils.isEmpty(atId)) {
			params.put("content", edtReply.getText().toString());
		} else {
			params.put("at_id", atId);
			// The prefix is cut off and the target goes as at_id. For example, a 10-character box
			// with a 6-character prefix sends characters 6 to 9.
			params.put(
					"content",
					edtReply.getText().toString()
							.substring(atStr.length(), edtReply.getText().length()));
		}
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/comment/",
				UserShared.getAuthHeader(), params,
				new HttpWithDialogListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						PostComment comment = ModelUtil.fromJson(response,
								PostComment.class);
						// The new comment goes at the top of the rows, matching the newest-first
						// order, and the count goes up by one so no refresh is needed.
						itemViews.add(0, buildCommentView(comment));
						adapter.notifyDataSetChanged();
						// Scrolls to list position 2, since onCreate puts two header views before
						// the comment rows.
						listView.setSelection(2);
						// Clearing the text while atId is still set triggers the text watcher, and
						// because the text is now shorter than the prefix the watcher resets atId
						// and atStr. The next line then clears atId again.
						edtReply.setText("");
						atId = null;
						iconNoReply.setVisibility(View.GONE);
						tvCommentCount.setVisibility(View.VISIBLE);
						commentCount++;
						tvCommentCount.setText("回复 " + commentCount);
						return true;
					}
				});
	}

	public abstract boolean canUMShare(Post post);

	public abstract void onConfigUMShare(UMPostShareKit umKit, Post post);

	private class BtnThankClickListener implements View.OnClickListener {

		private PostComment comment;

		public BtnThankClickListener(PostComment comment) {
			this.comment = comment;
		}

		@Override
		public void onClick(View v) {
			// Does not send a second request when the comment is already thanked locally.
			if (comment.getDoThank() == null) {
				thankAsyncTask(comment, (ImageView) v);
			} else {
				ToastUtil.showMessage("您已经赞过啦");
			}
		}
	}

	private class BtnAtClickListener implements View.OnClickListener {

		private PostComment comment;

		public BtnAtClickListener(PostComment comment) {
			this.comment = comment;
		}

		@Override
		public void onClick(View v) {
			// atId and atStr are set before the text changes, so when the watcher runs it finds
			// the text equal to the prefix and keeps the reply state.
			atId = getAtId(comment.getAuthor());
			atStr = getAtString(comment.getAuthor());
			SpannableString spanString = new SpannableString(atStr);
			ForegroundColorSpan span = new ForegroundColorSpan(getResources()
					.getColor(R.color.theme));
			spanString.setSpan(span, 0, atStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			edtReply.setText(spanString);
			edtReply.setSelection(atStr.length());
			edtReply.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Opens the keyboard so the user can start typing right after the prefix.
			imm.showSoftInput(edtReply, 0);
		}

	}

	private class ReplyTextChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// While replying, deleting into the prefix empties the box, and editing the prefix
			// turns the reply into a plain comment. In both cases atId is cleared first, so the
			// setText calls here re-enter this method without doing any more work.
			if (!TextUtils.isEmpty(atId)) {
				if (edtReply.getText().length() < atStr.length()) {
					atId = null;
					atStr = null;
					edtReply.setText("");
				} else {
					if (!edtReply.getText().toString()
							.substring(0, atStr.length()).equals(atStr)) {
						atId = null;
						atStr = null;
						// Setting the text back as a plain String removes the prefix's color span.
						edtReply.setText(edtReply.getText().toString());
					}
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	private class EditTextInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// Strips line breaks from typed or pasted text, styled text included. Text without
			// line breaks is accepted as it is.
			String text = source.subSequence(start, end).toString();
			// Returning null keeps the source as it is, spans included. Text with line breaks
			// comes back as a plain string without them, so "a\nb" becomes "ab".
			return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
		}
	}
}
