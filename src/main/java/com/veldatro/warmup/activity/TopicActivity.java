/*
 * Shows one forum topic as a header image followed by a pull-to-refresh list of its posts, and
 * lets the user warm, like, vote on, open or create posts. onCreate reads the Topic from the
 * "json" intent extra, binds an adapter over the shared itemViews list and triggers a manual
 * refresh. onRefresh and onLoadMore both go through getPostListAsyncTask, which fetches a page of
 * ten and passes it to updateListView; that method builds one row per post and records the paging
 * cursor in beforeId. Row buttons send warm, like or vote requests, then change the post model and
 * the row's bound views in place without rebuilding the list.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.dialog.CreatePostDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.Account;
import com.veldatro.warmup.model.EssayPost;
import com.veldatro.warmup.model.EssayPostLike;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.TextPost;
import com.veldatro.warmup.model.TextPostWarm;
import com.veldatro.warmup.model.Topic;
import com.veldatro.warmup.model.User;
import com.veldatro.warmup.model.VotePost;
import com.veldatro.warmup.model.VotePostChoice;
import com.veldatro.warmup.shared.FirstTipShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.util.TimeUtil;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 话题
 * 
 */
public class TopicActivity extends ActionBarActivity implements
		PullToRefreshListView.OnRefreshListener,
		PullToRefreshListView.OnLoadMoreListener {
	/**
	 * Gets the topic header in onCreate. The refresh listener is set in onCreate; the load-more
	 * listener is set or cleared by updateListView.
	 */
	@ViewInject(R.id.topic_list_view)
	private PullToRefreshListView listView;// 列表

	@ViewInject(R.id.topic_btn_post)
	private View btnPost;

	/**
	 * Wraps the itemViews list itself, so updateListView can change that list and then call
	 * notifyDataSetChanged without handing the adapter new data.
	 */
	private ItemViewsAdapter adapter;// 适配器
	private List<View> itemViews;// 列表项

	/**
	 * Id of the last post in the most recent non-empty page, sent as "before" when loading more.
	 * An empty page leaves it unchanged.
	 */
	private String beforeId;// id

	/**
	 * Parsed once in onCreate; its id builds the list URL and is passed to CreatePostDialog, and
	 * its name, image and user-addable flag shape the screen.
	 */
	private Topic topic;// 话题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_topic);
		// Must run before the injected fields listView and btnPost are used below, otherwise they
		// are still null.
		ViewUtils.inject(this);
		LayoutInflater inflater = LayoutInflater.from(this);

		topic = ModelUtil.fromJson(getIntent().getStringExtra("json"),
				Topic.class);

		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);
		listView.setAdapter(adapter);
		// Only refresh is wired here; load-more is enabled later, once at least ten rows exist.
		listView.setOnRefreshListener(this);
		listView.setMoveToFirstItemAfterRefresh(true);
		// Loads the first page through the list's refresh path, so the refresh indicator that
		// onFinish later closes is the one that was opened.
		listView.pull2RefreshManually();

		setActionBarTitleText(topic.getName());
		btnPost.setVisibility(topic.isUserAddable() ? View.VISIBLE : View.GONE);

		View topView = inflater.inflate(R.layout.activity_topic_item_header,
				null);
		ImageView img = (ImageView) topView
				.findViewById(R.id.topic_item_header_img);
		ImageUtil.display(img, topic.getImage());
		ViewGroup.LayoutParams params = img.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Sizes the header image to a 302:230 width-to-height ratio over the screen width minus 20
		// px. Multiplying before dividing keeps integer precision: a 1080 px screen gives width
		// 1060, and 230 * 1060 / 302 = 807.
		int width = dm.widthPixels - 20;
		params.height = 230 * width / 302;
		img.setLayoutParams(params);

		listView.addHeaderView(topView);
	}

	@Override
	public void onRefresh() {
		// A null id selects the first-page request, and updateListView clears the existing rows.
		getPostListAsyncTask(null);
	}

	@Override
	public void onLoadMore() {
		// Reached only after updateListView has attached this listener, which happens after at
		// least one non-empty page has set beforeId.
		getPostListAsyncTask(beforeId);
	}

	/**
	 * 获取列表
	 * 
	 * @param id
	 */
	private void getPostListAsyncTask(final String id) {
		RequestParams params = new RequestParams();
		// The first page is requested by page number and later pages by cursor, always ten per
		// page.
		if (id == null) {
			params.put("page_num", 1);
		} else {
			params.put("before", id);
		}
		params.put("per_page", 10);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/topic/"
				+ topic.getId() + "/post/", UserShared.getAuthHeader(), params,
				new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						// The "list" field is parsed into Post objects; updateListView builds rows
						// only for the TextPost, VotePost and EssayPost subtypes.
						List<Post> postList = ModelUtil.fromJson(
								response.getString("list"),
								new TypeToken<List<Post>>() {
								}.getType());
						// An empty page only shows a toast: rows and beforeId stay as they were,
						// even on a refresh.
						if (postList.size() <= 0) {
							ToastUtil.showMessage("没有更多帖子了");
						} else {
							updateListView(id == null, postList);
						}
						return true;
					}

					@Override
					public void onFinish() {
						// Closes the same indicator the request opened, chosen by the same id ==
						// null test used when building the parameters.
						if (id == null) {
							listView.onRefreshComplete();
						} else {
							listView.onLoadMoreComplete();
						}
					}
				});
	}

	/**
	 * Appends one row per post, or replaces all rows when isRefresh is true. It updates the paging
	 * cursor and decides whether load-more stays enabled. postList must be non-empty, which
	 * getPostListAsyncTask checks before calling.
	 */
	private void updateListView(boolean isRefresh, List<Post> postList) {
		if (isRefresh) {
			itemViews.clear();
		}

		// Safe from an index error only because the caller skips empty lists.
		beforeId = postList.get(postList.size() - 1).getId();

		LayoutInflater inflater = LayoutInflater.from(this);

		for (int n = 0; n < postList.size(); n++) {
			final Post post = postList.get(n);
			BtnViewPostClickListener postListener = new BtnViewPostClickListener(
					post);

			if (post instanceof TextPost) {
				TextPost textPost = (TextPost) post;

				View view = inflater.inflate(
						R.layout.activity_main_forum_item_text, null);

				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_text_img_avatar);
				displayAvatar(textPost.getAuthor(), imgAvatar);

				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_nickname);
				displayNickname(textPost.getAuthor(), tvNickname);

				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_time);
				// createTime is in seconds. The 1000L literal makes the multiplication use long,
				// since seconds around 1,500,000,000 times 1000 would overflow int.
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(textPost
						.getCreateTime() * 1000L)));

				TextView tvContent = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_content);
				tvContent.setText(textPost.getContent());

				TextView tvWarm = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_warm);
				View iconWarm = view
						.findViewById(R.id.main_forum_item_text_icon_warm);
				// A null doWarm means the current user has not warmed this post: the row shows the
				// plain icon and a prompt with no count. Otherwise it shows the lit icon and the
				// warm count.
				if (textPost.getDoWarm() == null) {
					iconWarm.setBackgroundResource(R.drawable.card_icon_sun);
					tvWarm.setText("暖一下");
				} else {
					iconWarm.setBackgroundResource(R.drawable.card_icon_sun_light);
					tvWarm.setText("暖" + textPost.getWarmCount() + "人");
				}

				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_comment);
				tvComment.setText(textPost.getCommentCount() + "条回复");

				View btnWarm = view
						.findViewById(R.id.main_forum_item_text_btn_warm);
				View btnDelete = view
						.findViewById(R.id.main_forum_item_text_btn_delete);
				View btnComment = view
						.findViewById(R.id.main_forum_item_text_btn_comment);
				// In this screen every text row shows the warm button and hides delete.
				btnWarm.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.GONE);
				btnWarm.setOnClickListener(new BtnWarmClickListener(textPost,
						tvWarm, iconWarm));
				btnComment.setOnClickListener(postListener);

				// The whole row and its comment button share one listener, so both open the post's
				// detail screen.
				view.setOnClickListener(postListener);

				itemViews.add(view);
			} else if (post instanceof VotePost) {
				VotePost votePost = (VotePost) post;

				View view = inflater.inflate(
						R.layout.activity_main_forum_item_vote, null);

				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_vote_img_avatar);
				displayAvatar(votePost.getAuthor(), imgAvatar);

				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_nickname);
				displayNickname(votePost.getAuthor(), tvNickname);

				TextView tvTitle = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_title);
				tvTitle.setText(votePost.getContent());

				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_time);
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(votePost
						.getCreateTime() * 1000L)));

				TextView tvJoin = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_join);
				tvJoin.setText(votePost.getJoinCount() + "人参与");

				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_comment);
				tvComment.setText(votePost.getCommentCount() + "条回复");

				ViewGroup choiceContainer = (ViewGroup) view
						.findViewById(R.id.main_forum_item_vote_choice_container);
				// The vote layout may already contain choice rows. Extra children are removed from
				// the front so no more than one remains per choice; for example, 4 children and 2
				// choices removes indexes 0 and 1.
				if (choiceContainer.getChildCount() > votePost.getChoices()
						.size()) {
					choiceContainer.removeViews(0, choiceContainer
							.getChildCount()
							- votePost.getChoices().size());
				}
				// Child m is bound to choice m, and missing children are inflated and appended.
				// displayChoiceView depends on this index alignment.
				for (int m = 0; m < votePost.getChoices().size(); m++) {
					View choiceView = choiceContainer.getChildAt(m);
					if (choiceView == null) {
						choiceView = inflater.inflate(
								R.layout.activity_main_forum_item_vote_item,
								null);
						choiceContainer.addView(choiceView);
					}
					choiceView.setOnClickListener(new BtnDoVoteClickListener(
							votePost, votePost.getChoices().get(m),
							choiceContainer, tvJoin));
				}
				// Fills text and results for every choice row just bound.
				displayChoiceView(votePost, choiceContainer);

				View btnJoin = view
						.findViewById(R.id.main_forum_item_vote_btn_join);
				View btnDelete = view
						.findViewById(R.id.main_forum_item_vote_btn_delete);
				View btnComment = view
						.findViewById(R.id.main_forum_item_vote_btn_comment);
				// In this screen every vote row shows the join button and hides delete.
				btnJoin.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.GONE);
				btnComment.setOnClickListener(postListener);

				view.setOnClickListener(postListener);

				itemViews.add(view);
			} else if (post instanceof EssayPost) {
				EssayPost essayPost = (EssayPost) post;

				View view = inflater.inflate(
						R.layout.activity_main_forum_item_essay, null);

				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_essay_img_avatar);
				displayAvatar(essayPost.getAuthor(), imgAvatar);

				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_nickname);
				displayNickname(essayPost.getAuthor(), tvNickname);

				TextView tvTitle = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_title);
				tvTitle.setText(essayPost.getTitle());

				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_time);
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(essayPost
						.getCreateTime() * 1000L)));

				ImageView imgPic = (ImageView) view
						.findViewById(R.id.main_forum_item_essay_img_pic);

				TextView tvContent = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_content);
				// The HTML body is parsed once to provide both the plain preview text and the
				// first image. If there is no img tag, get(0) throws, the catch hides the picture
				// view, and the text is still set afterwards.
				Document doc = Jsoup.parse(essayPost.getContentHtml());
				try {
					ImageUtil.display(imgPic, doc.getElementsByTag("img")
							.get(0).attr("src"));
				} catch (Exception e) {
					imgPic.setVisibility(View.GONE);
				}
				tvContent.setText(doc.text());

				TextView tvLike = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_like);
				tvLike.setText(essayPost.getLikeCount() + "人喜欢");
				View iconLike = view
						.findViewById(R.id.main_forum_item_essay_icon_like);
				// Like state only changes the icon; the count is shown either way.
				if (essayPost.getDoLike() == null) {
					iconLike.setBackgroundResource(R.drawable.card_icon_like);
				} else {
					iconLike.setBackgroundResource(R.drawable.card_icon_like_light);
				}

				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_comment);
				tvComment.setText(essayPost.getCommentCount() + "条回复");

				View btnLike = view
						.findViewById(R.id.main_forum_item_essay_btn_like);
				View btnComment = view
						.findViewById(R.id.main_forum_item_essay_btn_comment);
				btnLike.setOnClickListener(new BtnLikeClickListener(essayPost,
						tvLike, iconLike));
				btnComment.setOnClickListener(postListener);

				view.setOnClickListener(postListener);

				itemViews.add(view);
			}
		}

		// Counts all rows accumulated so far, not just this page. A first page of 7 disables
		// load-more, while after 10 or more rows it stays on until a later request returns an
		// empty page.
		if (itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * A User with a non-empty avatar URL gets that image, and a User without one keeps the
	 * layout's default. Any other Account, including null, which fails instanceof, gets the
	 * built-in avatar.
	 */
	private void displayAvatar(Account user, ImageView imgAvatar) {
		if (user instanceof User) {
			if (!TextUtils.isEmpty(((User) user).getAvatar())) {
				ImageUtil.display(imgAvatar, ((User) user).getAvatar());
			}
		} else {
			imgAvatar.setImageResource(R.drawable.icon_avatar_xiaonuan);
		}
	}

	/**
	 * Uses the same User test as displayAvatar, so a non-User author, or null, shows the built-in
	 * name string.
	 */
	private void displayNickname(Account user, TextView tvNickname) {
		if (user instanceof User) {
			tvNickname.setText(((User) user).getNickname());
		} else {
			tvNickname.setText(R.string.xiao_nuan);
		}
	}

	/**
	 * Fills each choice row at the same index and needs at least as many children as choices.
	 * Results stay hidden until doVote is set. The percentage uses integer division, so 3 votes
	 * out of 7 joins gives 300 / 7 = 42%; a join count of zero is forced to 0 to avoid dividing by
	 * zero.
	 */
	private void displayChoiceView(VotePost votePost, ViewGroup choiceContainer) {
		for (int n = 0; n < votePost.getChoices().size(); n++) {
			View choiceView = choiceContainer.getChildAt(n);
			VotePostChoice choice = votePost.getChoices().get(n);
			TextView tvContent = (TextView) choiceView
					.findViewById(R.id.main_forum_item_vote_item_tv_content);
			TextView tvPercentage = (TextView) choiceView
					.findViewById(R.id.main_forum_item_vote_item_tv_percentage);
			ProgressBar proBar = (ProgressBar) choiceView
					.findViewById(R.id.main_forum_item_vote_item_pro_bar);

			tvContent.setText(choice.getContent());

			if (votePost.getDoVote() != null) {
				int percentage;
				if (votePost.getJoinCount() == 0) {
					percentage = 0;
				} else {
					percentage = (choice.getStatistics().getCount() * 100)
							/ votePost.getJoinCount();
				}
				tvPercentage.setText(percentage + "%");
				// The user's own choice fills the primary progress and the others fill the
				// secondary progress, so the picked option is drawn differently.
				if (votePost.getDoVote().getChoiceId().equals(choice.getId())) {
					proBar.setProgress(percentage);
					proBar.setSecondaryProgress(0);
				} else {
					proBar.setProgress(0);
					proBar.setSecondaryProgress(percentage);
				}
			} else {
				tvPercentage.setText("");
				proBar.setProgress(0);
				proBar.setSecondaryProgress(0);
			}
		}
	}

	/**
	 * Tied to one text row's model and views; the doWarm check stops a request when the post is
	 * already marked as warmed.
	 */
	private class BtnWarmClickListener implements View.OnClickListener {
		private TextPost textPost;
		private TextView tvWarm;
		private View iconWarm;

		public BtnWarmClickListener(TextPost textPost, TextView tvWarm,
				View iconWarm) {
			this.textPost = textPost;
			this.tvWarm = tvWarm;
			this.iconWarm = iconWarm;
		}

		@Override
		public void onClick(View v) {
			if (textPost.getDoWarm() == null) {
				warmAsyncTask(textPost, tvWarm, iconWarm);
			} else {
				ToastUtil.showMessage("您已经暖过啦");
			}
		}
	}

	/**
	 * 暖一下
	 * 
	 * @param textPost
	 * @param tvWarm
	 */
	private void warmAsyncTask(final TextPost textPost, final TextView tvWarm,
			final View iconWarm) {
		// POST with no body; the response is parsed as the warm record stored on the post.
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ textPost.getId() + "/do/warm", UserShared.getAuthHeader(),
				null, new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						TextPostWarm doWarm = ModelUtil.fromJson(response,
								TextPostWarm.class);
						updateView(doWarm);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// Error code 1003 is treated as already warmed: an empty TextPostWarm
						// marks the post locally so later clicks stop at the listener's check.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							TextPostWarm doWarm = new TextPostWarm();
							updateView(doWarm);
							ToastUtil.showMessage("您已经暖过啦");
							return true;
						}
						return false;
					}

					// Checks doWarm again because two clicks can send two requests before either
					// returns; only the first response raises the count.
					private void updateView(TextPostWarm doWarm) {
						if (textPost.getDoWarm() == null) {
							textPost.setDoWarm(doWarm);
							textPost.setWarmCount(textPost.getWarmCount() + 1);
							tvWarm.setText("暖" + textPost.getWarmCount() + "人");
							iconWarm.setBackgroundResource(R.drawable.card_icon_sun_light);
						}
					}
				});
	}

	/**
	 * Mirrors BtnWarmClickListener for essay likes.
	 */
	private class BtnLikeClickListener implements View.OnClickListener {
		private EssayPost essayPost;
		private TextView tvLike;
		private View iconLike;

		public BtnLikeClickListener(EssayPost essayPost, TextView tvLike,
				View iconLike) {
			this.essayPost = essayPost;
			this.tvLike = tvLike;
			this.iconLike = iconLike;
		}

		@Override
		public void onClick(View v) {
			if (essayPost.getDoLike() == null) {
				likeAsyncTask(essayPost, tvLike, iconLike);
			} else {
				ToastUtil.showMessage("您已经赞过啦");
			}
		}
	}

	/**
	 * 赞
	 * 
	 * @param essayPost
	 * @param tvLike
	 */
	private void likeAsyncTask(final EssayPost essayPost, final TextView tvLike,
			final View iconLike) {
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ essayPost.getId() + "/do/like", UserShared.getAuthHeader(),
				null, new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						EssayPostLike doLike = ModelUtil.fromJson(response,
								EssayPostLike.class);
						updateView(doLike);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// Code 1003 means already liked, handled the same way as for warms.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							EssayPostLike doLike = new EssayPostLike();
							updateView(doLike);
							ToastUtil.showMessage("您已经赞过啦");
							return true;
						}
						return false;
					}

					// Re-checks doLike so concurrent responses add only one like.
					private void updateView(EssayPostLike doLike) {
						if (essayPost.getDoLike() == null) {
							essayPost.setDoLike(doLike);
							essayPost.setLikeCount(essayPost.getLikeCount() + 1);
							tvLike.setText(essayPost.getLikeCount() + "人喜欢");
							iconLike.setBackgroundResource(R.drawable.card_icon_like_light);
						}
					}
				});
	}

	/**
	 * One instance per choice row; every row of a post shares the same VotePost, so one vote
	 * blocks all of its choices.
	 */
	private class BtnDoVoteClickListener implements View.OnClickListener {
		private VotePost votePost;
		private VotePostChoice choice;

		private ViewGroup choiceContainer;
		private TextView tvJoin;

		public BtnDoVoteClickListener(VotePost votePost,
				VotePostChoice choice, ViewGroup choiceContainer,
				TextView tvJoin) {
			this.votePost = votePost;
			this.choice = choice;
			this.choiceContainer = choiceContainer;
			this.tvJoin = tvJoin;
		}

		@Override
		public void onClick(View v) {
			if (votePost.getDoVote() == null) {
				voteAsyncTask(votePost, choice, choiceContainer, tvJoin);
			} else {
				ToastUtil.showMessage("您已经投过票啦");
			}
		}
	}

	/**
	 * 投票
	 * 
	 * @param votePost
	 * @param choice
	 * @param choiceContainer
	 * @param tvJoin
	 */
	private void voteAsyncTask(final VotePost votePost,
			final VotePostChoice choice, final ViewGroup choiceContainer,
			final TextView tvJoin) {
		RequestParams params = new RequestParams();
		// Identifies the picked option; the choice objects come from the list response.
		params.put("choice_id", choice.getId());
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId() + "/do/vote", UserShared.getAuthHeader(),
				params, new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						// The response body is ignored; the post is fetched again to get the
						// updated counts and the user's vote.
						getVoteAsyncTask(votePost, choiceContainer, tvJoin);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// Code 1003, already voted, still fetches the post so the row shows the
						// server's results.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							getVoteAsyncTask(votePost, choiceContainer, tvJoin);
							ToastUtil.showMessage("您已经投过票啦");
							return true;
						}
						return false;
					}
				});
	}

	/**
	 * 获取投票结果
	 * 
	 * @param votePost
	 * @param choiceContainer
	 * @param tvJoin
	 */
	private void getVoteAsyncTask(final VotePost votePost,
			final ViewGroup choiceContainer, final TextView tvJoin) {
		// Copies the fresh data into the existing VotePost object rather than replacing it, so the
		// row's listeners and later redraws see it. The doVote guard means only the first of
		// several overlapping fetches redraws and animates.
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId(), UserShared.getAuthHeader(), null,
				new HttpListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {

						if (votePost.getDoVote() == null) {
							VotePost votePostNew = ModelUtil.fromJson(
									response, VotePost.class);
							votePost.setContent(votePostNew.getContent());
							votePost.setDoVote(votePostNew.getDoVote());
							votePost.setChoices(votePostNew.getChoices());
							votePost.setVoteCount(votePostNew.getVoteCount());

							displayChoiceView(votePost, choiceContainer);
							// Join text is refreshed after the fields above are copied.
							tvJoin.setText(votePost.getJoinCount() + "人参与");

							playVoteItemAnimation(choiceContainer);
						}

						return true;
					}
				});
	}

	/**
	 * One Animation instance is loaded and started on every choice's progress bar, so they animate
	 * together.
	 */
	private void playVoteItemAnimation(ViewGroup choiceContainer) {
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.forum_post_vote_item_show);
		for (int n = 0; n < choiceContainer.getChildCount(); n++) {
			ProgressBar proBar = (ProgressBar) choiceContainer.getChildAt(n)
					.findViewById(R.id.main_forum_item_vote_item_pro_bar);
			proBar.startAnimation(anim);
		}
	}

	/**
	 * Opens the detail screen for the post's subtype, passing its id and its JSON serialized as a
	 * Post.
	 */
	private class BtnViewPostClickListener implements View.OnClickListener {
		private Post post;

		public BtnViewPostClickListener(Post post) {
			this.post = post;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("id", post.getId());
			intent.putExtra("json", ModelUtil.toJson(post, Post.class));
			if (post instanceof TextPost) {
				intent.setClass(TopicActivity.this, PostTextActivity.class);
			} else if (post instanceof VotePost) {
				intent.setClass(TopicActivity.this, PostVoteActivity.class);
			} else if (post instanceof EssayPost) {
				intent.setClass(TopicActivity.this, PostEssayActivity.class);
			}
			startActivity(intent);
		}
	}

	/**
	 * 点击发帖
	 * 
	 * @param view
	 */
	@OnClick(R.id.topic_btn_post)
	public void onBtnPostClick(View view) {
		// The tip is marked as seen only when OK is pressed; closing it leaves the flag unset, so
		// the tip appears again on the next click.
		if (FirstTipShared.isFirstUGC()) {
			TwoChoicesDialog dialog = new TwoChoicesDialog(this);
			dialog.setMessage(R.string.first_ugc_tip);
			dialog.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FirstTipShared.markFirstUGC();
							new CreatePostDialog(TopicActivity.this,
									topic.getId()).show();
						}
					});
			dialog.setNegativeButton(R.string.close, null);
			dialog.show();
		} else {
			new CreatePostDialog(this, topic.getId()).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a text or vote post is created, scrolls to the top, reloads the first page, and
		// reports RESULT_OK to whatever started this activity.
		if (resultCode == RESULT_OK
				&& (requestCode == CreatePostDialog.REQUEST_TEXT || requestCode == CreatePostDialog.REQUEST_VOTE)) {
			listView.setSelection(0);
			listView.pull2RefreshManually();
			setResult(RESULT_OK);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
