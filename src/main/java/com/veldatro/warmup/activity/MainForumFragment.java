/*
 * Shows the forum feed as a pull-to-refresh list: a header with three pinned-topic buttons, then
 * one inflated card per text, vote or essay post. A refresh reloads the hot topics and page one of
 * the posts. Loading more asks for posts before the last id seen, which is kept in beforeId. Each
 * card's buttons hold their post model and views. A warm, like or vote posts to the server and
 * then updates that model's doWarm, doLike or doVote and the card in place. Returning with
 * RESULT_OK from a create or topic screen scrolls to the top and triggers a new refresh.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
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
 * Serves as the list's refresh and load-more listener; load-more is attached only while the feed
 * holds at least ten items.
 */
public class MainForumFragment extends ActionBarFragment implements
		PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

	/**
	 * Request code shared by the topic screens; onActivityResult also accepts the two
	 * CreatePostDialog codes and refreshes for all three.
	 */
	private static final int REQUEST_LIST_UPDATE = 100;

	@ViewInject(R.id.main_forum_list_view)
	private PullToRefreshListView listView;
	/**
	 * The adapter is built over itemViews, so cards are added to or cleared from that list and
	 * then shown through notifyDataSetChanged.
	 */
	private ItemViewsAdapter adapter;
	private List<View> itemViews;

	private View btnAllTopic;
	private List<View> btnTopicList;
	private List<ImageView> imgTopicList;

	/**
	 * Id of the last post in the most recent page, sent as the "before" cursor by onLoadMore; it
	 * is null until the first page arrives.
	 */
	private String beforeId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.old_activity_main_forum, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);

		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setMoveToFirstItemAfterRefresh(true);
		// Triggers the list's refresh once the adapter and listener are in place, so the first
		// load goes through onRefresh.
		listView.pull2RefreshManually();

		// 设置话题
		View topView = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_main_forum_item_top, null);
		btnTopicList = new ArrayList<View>();
		View btnTopic1 = topView
				.findViewById(R.id.main_forum_item_top_btn_topic_1);
		View btnTopic2 = topView
				.findViewById(R.id.main_forum_item_top_btn_topic_2);
		View btnTopic3 = topView
				.findViewById(R.id.main_forum_item_top_btn_topic_3);
		btnTopicList.add(btnTopic1);
		btnTopicList.add(btnTopic2);
		btnTopicList.add(btnTopic3);

		btnAllTopic = topView
				.findViewById(R.id.main_forum_item_top_btn_all_topic);
		btnAllTopic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(),
						TopicListActivity.class), REQUEST_LIST_UPDATE);
			}
		});

		// 动态设置按钮高宽
		ViewGroup.LayoutParams params = btnAllTopic.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		params.height = (dm.widthPixels - 20) / 2 * 230 / 302;
		btnTopic1.setLayoutParams(params);
		btnTopic2.setLayoutParams(params);
		btnTopic3.setLayoutParams(params);
		btnAllTopic.setLayoutParams(params);

		imgTopicList = new ArrayList<ImageView>();
		ImageView imgTopic1 = (ImageView) topView
				.findViewById(R.id.main_forum_item_top_img_topic_1);
		ImageView imgTopic2 = (ImageView) topView
				.findViewById(R.id.main_forum_item_top_img_topic_2);
		ImageView imgTopic3 = (ImageView) topView
				.findViewById(R.id.main_forum_item_top_img_topic_3);
		imgTopicList.add(imgTopic1);
		imgTopicList.add(imgTopic2);
		imgTopicList.add(imgTopic3);

		// The topic buttons live in this header, so they scroll with the list instead of being
		// list items.
		listView.addHeaderView(topView);
	}

	@Override
	public void onRefresh() {
		// Both requests run independently; the topic header and the post list can finish in either
		// order.
		getHotTopicListAsyncTask();
		getPostListAsyncTask(null);
	}

	@Override
	public void onLoadMore() {
		// Asks for the page older than the last post already shown; beforeId is set by
		// updateListView before load-more is ever enabled.
		getPostListAsyncTask(beforeId);
	}

	/**
	 * 获取热门话题
	 */
	private void getHotTopicListAsyncTask() {
		RequestParams params = new RequestParams();
		// Only pinned topics are requested; updateTopView uses at most the first three of them.
		params.put("pin_top", true);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/topic/",
				UserShared.getAuthHeader(), params, new HttpListener(
						(BaseActivity) getActivity()) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						List<Topic> topicList = ModelUtil.fromJson(
								response.getString("list"),
								new TypeToken<List<Topic>>() {
								}.getType());
						updateTopView(topicList);
						return true;
					}

				});
	}

	/**
	 * 获取帖子列表
	 */
	private void getPostListAsyncTask(final String id) {
		RequestParams params = new RequestParams();
		// A null id marks a refresh, which asks for page 1; otherwise the request pages by the
		// "before" cursor. The same null test picks the completion call in onFinish.
		if (id == null) {
			params.put("page_num", 1);
		} else {
			params.put("before", id);
		}
		// Page size of 10 matches the threshold in updateListView that turns auto load-more on.
		params.put("per_page", 10);
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/",
				UserShared.getAuthHeader(), params, new HttpListener(
						(BaseActivity) getActivity()) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						List<Post> postList = ModelUtil.fromJson(
								response.getString("list"),
								new TypeToken<List<Post>>() {
								}.getType());
						// An empty page only shows a toast. The current cards and beforeId are
						// kept, even on a refresh.
						if (postList.size() <= 0) {
							ToastUtil.showMessage("没有更多帖子了");
						} else {
							updateListView(id == null, postList);
						}
						return true;
					}

					@Override
					public void onFinish() {
						// Runs whether the request succeeded or failed, so the list's refresh or
						// load-more indicator is always stopped by the matching call.
						if (id == null) {
							listView.onRefreshComplete();
						} else {
							listView.onLoadMoreComplete();
						}
					}

				});
	}

	/**
	 * 更新话题界面
	 */
	private void updateTopView(List<Topic> topicList) {
		// Stops at the shorter of the three buttons and the topic list. With two topics, the third
		// button keeps whatever image and listener it had before.
		for (int n = 0; n < btnTopicList.size() && n < topicList.size(); n++) {
			final Topic topic = topicList.get(n);
			View btn = btnTopicList.get(n);
			ImageView img = imgTopicList.get(n);
			// Each click handler captures its own final topic and passes both its id and its JSON
			// to TopicActivity.
			if (topic != null) {
				ImageUtil.display(img, topic.getImage());
				btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								TopicActivity.class);
						intent.putExtra("id", topic.getId());
						intent.putExtra("json", ModelUtil.toJson(topic));
						startActivityForResult(intent, REQUEST_LIST_UPDATE);
					}
				});
			} else {
				// A null entry only removes the click handler; the image from an earlier refresh
				// stays on screen.
				btn.setOnClickListener(null);
			}
		}
	}

	/**
	 * 更新帖子列表界面
	 */
	private void updateListView(boolean isRefresh, List<Post> postList) {
		if (isRefresh) {
			// A refresh replaces every card, and a load-more appends to the existing ones.
			itemViews.clear();
		}
		// Safe to index because the caller passes only non-empty lists. The cursor is taken from
		// the last post even if that post's type gets no card below.
		beforeId = postList.get(postList.size() - 1).getId();

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (int n = 0; n < postList.size(); n++) {
			Post post = postList.get(n);
			// One listener per post opens its detail screen from both the card body and its
			// comment button.
			BtnViewPostClickListener postListener = new BtnViewPostClickListener(
					post);

			if (post instanceof TextPost) {
				TextPost textPost = (TextPost) post;

				// 实例化
				View view = inflater.inflate(R.layout.activity_main_forum_item_text,
						null);

				// 显示头像
				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_text_img_avatar);
				displayAvatar(textPost.getAuthor(), imgAvatar);

				// 显示昵称
				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_nickname);
				displayNickname(textPost.getAuthor(), tvNickname);

				// 显示日期
				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_time);
				// createTime is multiplied by 1000L into milliseconds for Date; the long literal
				// keeps the product in long arithmetic.
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(textPost
						.getCreateTime() * 1000L)));

				// 显示内容
				TextView tvContent = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_content);
				tvContent.setText(textPost.getContent());

				// 显示温暖
				TextView tvWarm = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_warm);
				View iconWarm = view
						.findViewById(R.id.main_forum_item_text_icon_warm);
				// A null doWarm means the current user has not warmed this post. Otherwise the lit
				// sun and the warm count are shown.
				if (textPost.getDoWarm() == null) {
					iconWarm.setBackgroundResource(R.drawable.card_icon_sun);
					tvWarm.setText("暖一下");
				} else {
					iconWarm.setBackgroundResource(R.drawable.card_icon_sun_light);
					tvWarm.setText("暖" + textPost.getWarmCount() + "人");
				}

				// 显示评论
				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_comment);
				tvComment.setText(textPost.getCommentCount() + "条回复");

				// 显示按钮
				View btnWarm = view
						.findViewById(R.id.main_forum_item_text_btn_warm);
				View btnDelete = view
						.findViewById(R.id.main_forum_item_text_btn_delete);
				View btnComment = view
						.findViewById(R.id.main_forum_item_text_btn_comment);
				// The feed always shows the warm button and hides delete, whoever the author is.
				btnWarm.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.GONE);

				// 设置事件
				btnWarm.setOnClickListener(new BtnWarmClickListener(textPost,
						tvWarm, iconWarm));
				btnComment.setOnClickListener(postListener);
				view.setOnClickListener(postListener);

				itemViews.add(view);
			} else if (post instanceof VotePost) {
				VotePost votePost = (VotePost) post;

				// 实例化
				View view = inflater.inflate(R.layout.activity_main_forum_item_vote,
						null);

				// 显示头像
				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_vote_img_avatar);
				displayAvatar(votePost.getAuthor(), imgAvatar);

				// 显示昵称
				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_nickname);
				displayNickname(votePost.getAuthor(), tvNickname);

				// 显示标题
				TextView tvTitle = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_title);
				tvTitle.setText(votePost.getContent());

				// 显示时间
				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_time);
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(votePost
						.getCreateTime() * 1000L)));

				// 显示人数
				TextView tvJoin = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_join);
				tvJoin.setText(votePost.getJoinCount() + "人参与");

				// 显示回复
				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_comment);
				tvComment.setText(votePost.getCommentCount() + "条回复");

				// 显示投票内容
				ViewGroup choiceContainer = (ViewGroup) view
						.findViewById(R.id.main_forum_item_vote_choice_container);
				// If the inflated container has more child rows than the post has choices, the
				// extras are removed from the front. With 4 rows and 2 choices, removeViews(0, 2)
				// leaves 2.
				if (choiceContainer.getChildCount() > votePost.getChoices()
						.size()) {
					choiceContainer.removeViews(0,
							choiceContainer.getChildCount()
									- votePost.getChoices().size());
				}
				for (int m = 0; m < votePost.getChoices().size(); m++) {
					View choiceView = choiceContainer.getChildAt(m);
					// Missing rows are inflated and appended, so afterwards the container has
					// exactly one row per choice, in choice order.
					if (choiceView == null) {
						choiceView = inflater
								.inflate(
										R.layout.activity_main_forum_item_vote_item,
										null);
						choiceContainer.addView(choiceView);
					}
					// Every row votes for its own choice. The listener also keeps the container
					// and the join label so the result can be redrawn in place.
					choiceView.setOnClickListener(new BtnDoVoteClickListener(
							votePost, votePost.getChoices().get(m),
							choiceContainer, tvJoin));
				}
				// Called only after the loop above, because displayChoiceView reads child m for
				// choice m.
				displayChoiceView(votePost, choiceContainer);

				// 显示按钮
				View btnJoin = view
						.findViewById(R.id.main_forum_item_vote_btn_join);
				View btnDelete = view
						.findViewById(R.id.main_forum_item_vote_btn_delete);
				View btnComment = view
						.findViewById(R.id.main_forum_item_vote_btn_comment);
				btnJoin.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.GONE);

				// 设置事件
				btnComment.setOnClickListener(postListener);
				view.setOnClickListener(postListener);

				itemViews.add(view);
			} else if (post instanceof EssayPost) {
				EssayPost essayPost = (EssayPost) post;

				// 实例化
				View view = inflater.inflate(R.layout.activity_main_forum_item_essay,
						null);

				// 显示头像
				ImageView imgAvatar = (ImageView) view
						.findViewById(R.id.main_forum_item_essay_img_avatar);
				displayAvatar(essayPost.getAuthor(), imgAvatar);

				// 显示昵称
				TextView tvNickname = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_nickname);
				displayNickname(essayPost.getAuthor(), tvNickname);

				// 显示标题
				TextView tvTitle = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_title);
				tvTitle.setText(essayPost.getTitle());

				// 显示时间
				TextView tvTime = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_time);
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(essayPost
						.getCreateTime() * 1000L)));

				// 显示图片
				ImageView imgPic = (ImageView) view
						.findViewById(R.id.main_forum_item_essay_img_pic);

				// 显示内容
				TextView tvContent = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_content);
				// The HTML is parsed once. Its first img src becomes the preview picture, and its
				// plain text becomes the summary.
				Document doc = Jsoup.parse(essayPost.getContentHtml());
				// When the content has no img element, get(0) throws and the picture view is
				// hidden instead.
				try {
					ImageUtil.display(imgPic,
							doc.getElementsByTag("img").get(0).attr("src"));
				} catch (Exception ex) {
					imgPic.setVisibility(View.GONE);
				}
				tvContent.setText(doc.text());

				// 显示喜欢
				TextView tvLike = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_like);
				tvLike.setText(essayPost.getLikeCount() + "人喜欢");
				View iconLike = view
						.findViewById(R.id.main_forum_item_essay_icon_like);
				if (essayPost.getDoLike() == null) {
					iconLike.setBackgroundResource(R.drawable.card_icon_like);
				} else {
					iconLike.setBackgroundResource(R.drawable.card_icon_like_light);
				}

				// 显示评论
				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_essay_tv_comment);
				tvComment.setText(essayPost.getCommentCount() + "条回复");

				// 显示按钮
				View btnLike = view
						.findViewById(R.id.main_forum_item_essay_btn_like);
				View btnComment = view
						.findViewById(R.id.main_forum_item_essay_btn_comment);

				// 设置事件
				btnLike.setOnClickListener(new BtnLikeClickListener(essayPost,
						tvLike, iconLike));
				btnComment.setOnClickListener(postListener);
				view.setOnClickListener(postListener);

				itemViews.add(view);
			}
		}

		// Ten or more cards turns on automatic load-more. A first page of 7 posts removes the
		// listener, so paging stops.
		if (itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}
		// Notified once after all cards are built, so the list redraws a single time per page.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 显示投票结果
	 */
	private void displayChoiceView(VotePost votePost, ViewGroup choiceContainer) {
		// Assumes choiceContainer has a row at every index up to the choice count.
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

			// Percentages are shown only after the user has voted. Before that, both bars are zero
			// and the label is empty.
			if (votePost.getDoVote() != null) {
				int percentage = 0;
				// Guards the division when nobody has joined yet.
				if (votePost.getJoinCount() == 0) {
					percentage = 0;
				} else {
					// Multiplying before dividing keeps integer precision. A choice with 3 of 7
					// joins gives 300 / 7 = 42 (truncated).
					percentage = choice.getStatistics().getCount() * 100 / votePost
							.getJoinCount();
				}
				tvPercentage.setText(percentage + "" + "%");
				// The user's own choice fills the primary progress, and every other choice uses
				// the secondary progress, so the two are drawn differently.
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
	 * 显示头像
	 */
	private void displayAvatar(Account user, ImageView imgAvatar) {
		// A User with an empty avatar leaves the image view as inflated. Any other Account type
		// gets the fixed built-in avatar.
		if (user instanceof User) {
			if (!TextUtils.isEmpty(((User) user).getAvatar())) {
				ImageUtil.display(imgAvatar, ((User) user).getAvatar());
			}
		} else {
			imgAvatar.setImageResource(R.drawable.icon_avatar_xiaonuan);
		}
	}

	/**
	 * 显示昵称
	 */
	private void displayNickname(Account user, TextView tvNickname) {
		// Non-User authors show the fixed string resource instead of a nickname.
		if (user instanceof User) {
			tvNickname.setText(((User) user).getNickname());
		} else {
			tvNickname.setText(R.string.xiao_nuan);
		}
	}

	/**
	 * 暖一下
	 */
	private void warmAsyncTask(final TextPost textPost, final TextView tvWarm,
			final View iconWarm) {
		// The warm request carries no parameters. The post id in the path picks the target.
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ textPost.getId() + "/do/warm", UserShared.getAuthHeader(),
				null, new HttpListener((BaseActivity) getActivity()) {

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
						// An error body with code 1003 is treated like success: the card is lit
						// with an empty TextPostWarm and a toast is shown. Any other error returns
						// false.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							// 更新按钮
							TextPostWarm doWarm = new TextPostWarm();
							updateView(doWarm);
							ToastUtil.showMessage("您已经暖过啦");
							return true;
						}
						return false;
					}

					private void updateView(TextPostWarm doWarm) {
						// The null check makes the update happen once. A repeated or late response
						// cannot raise the count a second time.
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
	 * 喜欢
	 */
	private void likeAsyncTask(final EssayPost essayPost,
			final TextView tvLike, final View iconLike) {
		// Same flow as warmAsyncTask, but for likes on essay posts.
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ essayPost.getId() + "/do/like", UserShared.getAuthHeader(),
				null, new HttpListener((BaseActivity) getActivity()) {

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
						// Code 1003 is handled like a success here too, marking the post liked
						// with an empty EssayPostLike.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							// 更新按钮
							EssayPostLike doLike = new EssayPostLike();
							updateView(doLike);
							ToastUtil.showMessage("您已经赞过啦");
							return true;
						}
						return false;
					}

					private void updateView(EssayPostLike doLike) {
						// The increment happens only on the first non-null doLike, so the shown
						// count goes up by at most one.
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
	 * 投票
	 */
	private void voteAsyncTask(final VotePost votePost,
			final VotePostChoice choice, final ViewGroup choiceContainer,
			final TextView tvJoin) {
		RequestParams params = new RequestParams();
		// The chosen choice's id is the only parameter. The server's reply body is not parsed;
		// results come from a follow-up fetch.
		params.put("choice_id", choice.getId());

		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId() + "/do/vote", UserShared.getAuthHeader(),
				params, new HttpListener((BaseActivity) getActivity()) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						// The vote response is ignored, and the post is re-fetched to get the new
						// counts and the user's doVote.
						getVoteAsyncTask(votePost, choiceContainer, tvJoin);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							// Code 1003 also re-fetches, so the card shows the server's results
							// even for a repeated vote.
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
	 */
	private void getVoteAsyncTask(final VotePost votePost,
			final ViewGroup choiceContainer, final TextView tvJoin) {
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId(), UserShared.getAuthHeader(), null,
				new HttpListener((BaseActivity) getActivity()) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						// Applies the fetched data only while the local post still has no vote. A
						// second response arriving later is ignored, so the animation plays once.
						if (votePost.getDoVote() == null) {
							VotePost votePostNew = ModelUtil.fromJson(response,
									VotePost.class);
							votePost.setContent(votePostNew.getContent());
							votePost.setDoVote(votePostNew.getDoVote());
							// The choices list is replaced with the server's version, so the
							// percentages come from the fresh statistics.
							votePost.setChoices(votePostNew.getChoices());
							votePost.setVoteCount(votePostNew.getVoteCount());
							displayChoiceView(votePost, choiceContainer);
							tvJoin.setText(votePost.getJoinCount() + "人参与"); // 更新参与人数
							playVoteItemAnimation(choiceContainer);
						}
						return true;
					}
				});
	}

	/**
	 * 播放投票动画
	 */
	private void playVoteItemAnimation(ViewGroup choiceContainer) {
		// One Animation instance is started on every choice's progress bar, so they all play it
		// together.
		Animation anim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.forum_post_vote_item_show);
		for (int n = 0; n < choiceContainer.getChildCount(); n++) {
			ProgressBar proBar = (ProgressBar) choiceContainer.getChildAt(n)
					.findViewById(R.id.main_forum_item_vote_item_pro_bar);
			proBar.startAnimation(anim);
		}
	}

	@OnClick(R.id.btn_ugc)
	public void onBtnPostClick(View view) {
		// On first use a tip dialog comes first. The flag is marked only by the positive button,
		// so closing the dialog shows the tip again next time.
		if (FirstTipShared.isFirstUGC()) {
			TwoChoicesDialog dialog = new TwoChoicesDialog(getActivity());
			dialog.setMessage(R.string.first_ugc_tip);
			dialog.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							FirstTipShared.markFirstUGC();
							new CreatePostDialog(MainForumFragment.this, null).show();
						}
					});
			dialog.setNegativeButton(R.string.close, null);
			dialog.show();
		} else {
			new CreatePostDialog(MainForumFragment.this, null).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from creating a text or vote post, or from a topic screen, scrolls to
		// the top and refreshes. Other results go straight to the superclass.
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == CreatePostDialog.REQUEST_TEXT
						|| requestCode == CreatePostDialog.REQUEST_VOTE || requestCode == REQUEST_LIST_UPDATE)) {
			listView.setSelection(0);
			listView.pull2RefreshManually();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Holds the post model and its warm label and icon, so that one card's state can be updated
	 * after the request returns.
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
			// doWarm is the shared marker: null sends the request, and non-null only shows a toast
			// without contacting the server.
			if (textPost.getDoWarm() == null) {
				warmAsyncTask(textPost, tvWarm, iconWarm);
			} else {
				ToastUtil.showMessage("您已经暖过啦");
			}
		}

	}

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
			// Same rule as warming: a non-null doLike blocks a second like request.
			if (essayPost.getDoLike() == null) {
				likeAsyncTask(essayPost, tvLike, iconLike);
			} else {
				ToastUtil.showMessage("您已经赞过啦");
			}
		}

	}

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
			// After any vote, every choice row only shows the toast, because doVote is set for the
			// whole post.
			if (votePost.getDoVote() == null) {
				voteAsyncTask(votePost, choice, choiceContainer, tvJoin);
			} else {
				ToastUtil.showMessage("您已经投过票啦");
			}
		}

	}

	private class BtnViewPostClickListener implements View.OnClickListener {

		private Post post;

		public BtnViewPostClickListener(Post post) {
			this.post = post;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("id", post.getId());
			// The post is serialized as the Post type and passed with its id to the detail screen.
			intent.putExtra("json", ModelUtil.toJson(post, Post.class));
			// The detail screen class follows the post's runtime type; any other type leaves the
			// intent without a target class.
			if (post instanceof TextPost) {
				intent.setClass(getActivity(), PostTextActivity.class);
			} else if (post instanceof VotePost) {
				intent.setClass(getActivity(), PostVoteActivity.class);
			} else if (post instanceof EssayPost) {
				intent.setClass(getActivity(), PostEssayActivity.class);
			}
			startActivity(intent);
		}

	}

}
