/*
 * Shows the signed-in user's own forum posts as a paged, pull-to-refresh list of cards, and lets
 * the user open, delete or vote on them. A refresh asks for page 1, and a load-more asks for the
 * page after the one last received. Each successful response goes through updateListView, which
 * rebuilds or appends card views in itemViews, the same list the adapter renders. Each card button
 * holds a listener that keeps its post. Delete and vote send their own requests, then patch
 * itemViews or the vote card in place. The pageNum field is the state shared by refresh and
 * load-more.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.veldatro.warmup.dialog.MenuDialog;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.Account;
import com.veldatro.warmup.model.EssayPost;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.TextPost;
import com.veldatro.warmup.model.User;
import com.veldatro.warmup.model.VotePost;
import com.veldatro.warmup.model.VotePostChoice;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MyPostActivity extends ActionBarActivity implements
		PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

	/**
	 * Cards shown by the list, inflated up front. The adapter reads this same list, so any change
	 * must be followed by updateDataSetChanged to reach the screen.
	 */
	private List<View> itemViews;
	private ItemViewsAdapter adapter;

	/**
	 * Page number the server last returned, and 0 until the first response arrives.
	 */
	private int pageNum = 0;

	@ViewInject(R.id.my_post_list_view)
	private PullToRefreshListView listView;

	@ViewInject(R.id.my_post_icon_no_data)
	private View iconNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post);
		// Fills the @ViewInject fields, so it must run after setContentView and before listView is
		// used below.
		ViewUtils.inject(this);
		itemViews = new ArrayList<View>();
		adapter = new ItemViewsAdapter(itemViews);

		listView.setAdapter(adapter);
		// Only the refresh listener is set here; updateListView attaches the load-more listener
		// once enough cards exist.
		listView.setOnRefreshListener(this);
		listView.setMoveToFirstItemAfterRefresh(true);
		// Starts the first load as a refresh, which reaches onRefresh and so requests page 1.
		listView.pull2RefreshManually();
	}

	@Override
	public void onRefresh() {
		getPostListAsyncTask(1);
	}

	@Override
	public void onLoadMore() {
		getPostListAsyncTask(pageNum + 1);
	}

	/**
	 * Requests one page of 10 posts for the current user. The parameter shadows the pageNum field:
	 * it names the page asked for, while the field is updated only from the page number in the
	 * response.
	 */
	private void getPostListAsyncTask(final int pageNum) {
		RequestParams params = new RequestParams();
		params.put("page_num", pageNum);
		params.put("per_page", 10);

		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/user/~me/post/",
				UserShared.getAuthHeader(), params, new HttpListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, JSONObject response) {
						List<Post> postList = ModelUtil.fromJson(
								response.getString("list"),
								new TypeToken<List<Post>>() {
								}.getType());
						// The page number is taken from the response rather than the request, so
						// the field follows what the server sent.
						updateListView(response.getIntValue("page_num"),
								postList);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// A 500 is taken as the end of the list. A message is shown and true marks
						// it handled; other statuses return false and are left to HttpListener.
						if (statusCode == 500) {
							ToastUtil.showMessage("没有更多帖子了");
							return true;
						}
						return false;
					}

					@Override
					public void onFinish() {
						// Uses the requested page, not the field, so the matching refresh or
						// load-more state of the list view is ended even when the request failed.
						if (pageNum == 1) {
							listView.onRefreshComplete();
						} else {
							listView.onLoadMoreComplete();
						}
					}

				});
	}

	/**
	 * Turns one page of posts into card views. Page 1 replaces all cards and any other page
	 * appends. Each post is matched by its concrete type (text, vote or essay), and a post of any
	 * other type gets no card.
	 */
	private void updateListView(int pageNum, List<Post> postList) {
		this.pageNum = pageNum;

		if (pageNum == 1) {
			itemViews.clear();
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		for (int n = 0; n < postList.size(); n++) {
			final Post post = postList.get(n);
			// One listener per post opens its detail screen; the card body and its comment button
			// share it.
			View.OnClickListener postListener = new BtnViewPostClickListener(post);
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
				// Creation time is in seconds. Multiplying by 1000L gives milliseconds for Date
				// and keeps the product in long arithmetic.
				tvTime.setText(TimeUtil.getTimeFormatText(new Date(textPost
						.getCreateTime() * 1000L)));

				TextView tvContent = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_content);
				tvContent.setText(textPost.getContent());

				TextView tvWarm = (TextView) view
						.findViewById(R.id.main_forum_item_text_tv_warm);
				View iconWarm = view
						.findViewById(R.id.main_forum_item_text_icon_warm);
				// A null doWarm means the current user has not warmed this post, so the plain icon
				// and prompt are shown; otherwise the lit icon and the warm count are shown.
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

				// The list holds the user's own posts (the request path is ~me), so the warm
				// button is hidden and delete is shown instead.
				btnWarm.setVisibility(View.GONE);
				btnDelete.setVisibility(View.VISIBLE);
				btnDelete.setOnClickListener(new BtnDeleteClickListener(
						textPost, view));

				btnComment.setOnClickListener(postListener);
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

				ViewGroup choiceContainer = (ViewGroup) view
						.findViewById(R.id.main_forum_item_vote_choice_container);

				// The freshly inflated layout may already contain choice rows. Rows beyond the
				// number of choices are removed from the front, so children line up with choices;
				// for example, 4 rows and 2 choices removes rows 0 and 1.
				if (choiceContainer.getChildCount() > votePost.getChoices()
						.size()) {
					choiceContainer
							.removeViews(0, choiceContainer.getChildCount()
									- votePost.getChoices().size());
				}

				// Missing rows are inflated and appended, so after this loop child m is the row
				// for choice m. displayChoiceView relies on that index match.
				for (int m = 0; m < votePost.getChoices().size(); m++) {
					View choiceView = choiceContainer.getChildAt(m);
					if (choiceView == null) {
						choiceView = inflater.inflate(
								R.layout.activity_main_forum_item_vote_item,
								null);
						choiceContainer.addView(choiceView);
					}

					choiceView
							.setOnClickListener(new BtnDoVoteClickListener(
									votePost, votePost.getChoices().get(m),
									choiceContainer));
				}
				displayChoiceView(votePost, choiceContainer);

				TextView tvJoin = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_join);
				tvJoin.setText(votePost.getJoinCount() + "人参与");

				TextView tvComment = (TextView) view
						.findViewById(R.id.main_forum_item_vote_tv_comment);
				tvComment.setText(votePost.getCommentCount() + "条回复");

				View btnJoin = view
						.findViewById(R.id.main_forum_item_vote_btn_join);
				View btnDelete = view
						.findViewById(R.id.main_forum_item_vote_btn_delete);
				View btnComment = view
						.findViewById(R.id.main_forum_item_vote_btn_comment);

				btnJoin.setVisibility(View.GONE);
				btnDelete.setVisibility(View.VISIBLE);
				btnDelete.setOnClickListener(new BtnDeleteClickListener(
						votePost, view));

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

				// Essay content is HTML. The src of its first img becomes the picture, and the
				// document's plain text becomes the preview.
				Document doc = Jsoup.parse(essayPost.getContentHtml());
				// With no img, get(0) throws and the picture view is hidden; any exception from
				// display is handled the same way.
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

				btnLike.setOnClickListener(new BtnDeleteClickListener(
						essayPost, view));
				btnComment.setOnClickListener(postListener);
				view.setOnClickListener(postListener);
				itemViews.add(view);
			}
		}

		// Load-more is enabled once at least 10 cards, one full page, are listed; with fewer, the
		// listener is removed. The check counts all cards, not only this page.
		if (itemViews.size() >= 10) {
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		} else {
			listView.setOnLoadMoreListener(null);
		}

		updateDataSetChanged();
	}

	private void updateDataSetChanged() {
		// The empty placeholder shows only when no cards remain, for example after the last card
		// is deleted.
		iconNoData.setVisibility(itemViews.size() > 0 ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * An author that is a User shows its avatar URL when that is non-empty, otherwise the layout's
	 * default stays. Any other Account type gets the built-in avatar drawable.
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

	private void displayNickname(Account user, TextView tvNickname) {
		if (user instanceof User) {
			tvNickname.setText(((User) user).getNickname());
		} else {
			tvNickname.setText(R.string.xiao_nuan);
		}
	}

	/**
	 * Fills each choice row and assumes child n of the container is the row for choice n. Results
	 * appear only once the user has voted, that is, when doVote is not null.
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
					// Share of participants, truncated by integer division: 3 votes of 8 gives 300
					// / 8 = 37%. A join count of 0 is handled above so no division by zero
					// happens.
					percentage = choice.getStatistics().getCount() * 100 / votePost
							.getJoinCount();
				}
				tvPercentage.setText(percentage + "%");
				// The user's own choice fills the primary progress and every other choice fills
				// the secondary progress, so the two can be styled apart.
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

	/*************************** 事件监听 *****************************/

	private class BtnViewPostClickListener implements View.OnClickListener {

		private Post post;

		public BtnViewPostClickListener(Post post) {
			this.post = post;
		}

		@Override
		public void onClick(View v) {
			// Passes both the id and the whole post as JSON; the target activity is picked from
			// the post's concrete type.
			Intent intent = new Intent();
			intent.putExtra("id", post.getId());
			intent.putExtra("json", ModelUtil.toJson(post, Post.class));

			if (post instanceof TextPost) {
				intent.setClass(MyPostActivity.this, PostTextActivity.class);
			} else if (post instanceof VotePost) {
				intent.setClass(MyPostActivity.this, PostVoteActivity.class);
			} else if (post instanceof EssayPost) {
				intent.setClass(MyPostActivity.this, PostEssayActivity.class);
			}

			MyPostActivity.this.startActivity(intent);
		}

	}

	private class BtnDeleteClickListener implements View.OnClickListener {

		private Post post;
		private View cardView;

		public BtnDeleteClickListener(Post post, View cardView) {
			this.post = post;
			this.cardView = cardView;
		}

		@Override
		public void onClick(View v) {
			// Asks for confirmation first; the request is sent only when the single menu item is
			// picked.
			new MenuDialog(MyPostActivity.this, "您确定要删除帖子吗？",
					new String[] { "删除" }, new MenuDialog.OnItemClickListener() {
						@Override
						public void onClick(int position, String text) {
							deleteAsyncTask(post, cardView);
						}
					}).show();
		}

	}

	/**
	 * Deletes the post on the server, then removes its card from itemViews.
	 */
	private void deleteAsyncTask(final Post post, final View cardView) {
		HttpUtil.delete(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ post.getId(), UserShared.getAuthHeader(), null,
				new HttpWithDialogListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						updateView();

						ToastUtil.showMessage("帖子删除成功");
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// A 404 means the post no longer exists on the server, so it is treated
						// like a successful delete and the card is removed.
						if (statusCode == 404) {
							updateView();

							ToastUtil.showMessage("帖子删除成功");
							return true;
						}
						return false;
					}

					private void updateView() {
						// Removes the card by view identity, so this works whatever position the
						// card now holds.
						itemViews.remove(cardView);
						updateDataSetChanged();
					}

				});
	}

	private class BtnDoVoteClickListener implements View.OnClickListener {

		private VotePost votePost;
		private ViewGroup choiceContainer;
		private VotePostChoice choice;

		public BtnDoVoteClickListener(VotePost votePost,
				VotePostChoice choice, ViewGroup choiceContainer) {
			this.votePost = votePost;
			this.choice = choice;
			this.choiceContainer = choiceContainer;
		}

		@Override
		public void onClick(View v) {
			// A request is sent only when the local doVote is empty; getVoteAsyncTask fills it
			// after a vote.
			if (votePost.getDoVote() == null) {
				voteAsyncTask(votePost, choice, choiceContainer);
			} else {
				ToastUtil.showMessage("您已经投过票啦");
			}
		}

	}

	private void voteAsyncTask(final VotePost votePost,
			final VotePostChoice choice, final ViewGroup choiceContainer) {
		RequestParams params = new RequestParams();
		params.put("choice_id", choice.getId());

		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId() + "/do/vote", UserShared.getAuthHeader(),
				params, new HttpWithDialogListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						getVoteAsyncTask(votePost, choiceContainer);
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode,
							Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// Error code 1003 is read as a vote already recorded on the server, so the
						// post is re-fetched and the card shows the results anyway.
						if (errorResponse != null
								&& errorResponse.getIntValue("code") == 1003) {
							getVoteAsyncTask(votePost, choiceContainer);
							ToastUtil.showMessage("您已经投过票啦");
							return true;
						}
						return false;
					}

				});
	}

	/**
	 * Re-fetches the post after a vote and copies content, the user's vote, choices and vote count
	 * into the same VotePost object, so the listeners holding it see the new state.
	 */
	private void getVoteAsyncTask(final VotePost votePost,
			final ViewGroup choiceContainer) {
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/"
				+ votePost.getId(), UserShared.getAuthHeader(), null,
				new HttpWithDialogListener(this) {
					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						// Skips the update if doVote is already set, so a second response for the
						// same post does not redraw or replay the animation.
						if (votePost.getDoVote() == null) {
							VotePost votePostNew = ModelUtil.fromJson(response,
									VotePost.class);
							votePost.setContent(votePostNew.getContent());
							votePost.setDoVote(votePostNew.getDoVote());
							votePost.setChoices(votePostNew.getChoices());
							votePost.setVoteCount(votePostNew.getVoteCount());

							displayChoiceView(votePost, choiceContainer);
							playVoteItemAnimation(choiceContainer);
						}
						return true;
					}

				});
	}

	/**
	 * One animation instance is started on every choice's progress bar, so all bars animate
	 * together.
	 */
	private void playVoteItemAnimation(ViewGroup choiceContainer) {
		Animation anim = AnimationUtils.loadAnimation(MyPostActivity.this,
				R.anim.forum_post_vote_item_show);
		for (int n = 0; n < choiceContainer.getChildCount(); n++) {
			ProgressBar proBar = (ProgressBar) choiceContainer.getChildAt(n)
					.findViewById(R.id.main_forum_item_vote_item_pro_bar);
			proBar.startAnimation(anim);
		}
	}

}
