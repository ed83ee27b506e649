/*
 * Shows another user's profile as a list over a UserDetailAdapter, with one header and two
 * footers, each inflated in onCreate and wrapped in a view holder. start sends the signed-in
 * user's own id to MyDetailActivity instead. A pull-to-refresh calls loadUser. The package-private
 * load methods each pass a callback tied to this activity, for the user's posts, newest comment,
 * that comment's post and follow status. The follow button goes through an optional tip dialog to
 * toggleFollow, which reads the checked state set by updateShowUpNotice to choose between
 * following at once and asking before unfollowing.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.adapter.UserDetailAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.viewholder.UserDetailFooterCommentViewHolder;
import com.veldatro.warmup.ui.viewholder.UserDetailFooterPostViewHolder;
import com.veldatro.warmup.ui.viewholder.UserDetailHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import app.prefs.LoginSession;
import net.ApiServices;

public class UserDetailActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.user_detail_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.user_detail_icon_online)
    protected CheckedTextView iconOnline;
    @Bind(R.id.user_detail_tv_online)
    protected TextView tvOnline;
    @Bind(R.id.user_detail_ctv_show_up_notice)
    protected CheckedTextView ctvShowUpNotice;

    UserDetailAdapter adapter;
    UserDetailHeaderViewHolder headerHolder;
    UserDetailFooterPostViewHolder footerPostHolder;
    UserDetailFooterCommentViewHolder footerCommentHolder;

    /**
     * Both click handlers do nothing while this is null, and follow and unfollow read its id, so
     * it must be set before those actions run.
     */
    User user;
    private String userId;

    public static void start(Context context, String userId) {
        // The self case starts MyDetailActivity without the userId extra.
        if (LoginSession.isMe(context, userId)) {
            context.startActivity(new Intent(context, MyDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Intent intent = new Intent(context, UserDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this branch start from a non-Activity context. The self
            // branch above adds the same flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");

        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.activity_user_detail_header, listView, false);
        headerHolder = new UserDetailHeaderViewHolder(this, header);
        // Header and footers are added before setAdapter and as non-selectable, so taps on them
        // are not treated as list item clicks.
        listView.addHeaderView(header, null, false);
        View footerPost = inflater.inflate(R.layout.activity_user_detail_footer_post, listView, false);
        footerPostHolder = new UserDetailFooterPostViewHolder(this, footerPost);
        listView.addFooterView(footerPost, null, false);
        View footerComment = inflater.inflate(R.layout.activity_user_detail_footer_comment, listView, false);
        footerCommentHolder = new UserDetailFooterCommentViewHolder(this, footerComment);
        listView.addFooterView(footerComment, null, false);

        adapter = new UserDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();

    }

    @Override
    public void onRefreshRequested() {
        loadUser();
    }

    private void loadUser() {
        String token = LoginSession.getLoginToken(this);

        // Uses the id from the extra, while the other load methods take the id as an argument.
        ApiServices.userApi.getUser(token, userId, "skills", new UserDetailCallback(this, this));
    }

    void loadPosts(String id) {
        String token = LoginSession.getLoginToken(this);

        // Fetches only the first page of 20 posts for the given id.
        ApiServices.forumApi.listForumPosts(token, 1, 20, id, null, null, new UserPostsCallback(this, this));
    }

    void loadLatestComment(String id) {
        String token = LoginSession.getLoginToken(this);

        // A page size of 1 fetches just the newest comment.
        ApiServices.forumApi.listForumComments(token, 1, 1, id, new UserLatestCommentCallback(this, this));
    }

    void loadCommentPost(ForumComment comment, int totalCount) {
        String token = LoginSession.getLoginToken(this);

        // The comment and totalCount ride along in the callback, so they are available together
        // with the fetched post.
        ApiServices.forumApi.getPost(token, comment.getPostId(), new UserCommentUpdateCallback(this, this, comment, totalCount));
    }

    void loadFollowStatus(String id) {
        String token = LoginSession.getLoginToken(this);

        ApiServices.userApi.isFollowing(token, id, new UserFollowStatusCallback(this, this));
    }

    /**
     * The checked state is always the opposite of isOpen, and toggleFollow reads it. The view
     * only becomes visible here.
     */
    final void updateShowUpNotice(boolean isOpen) {
        ctvShowUpNotice.setVisibility(View.VISIBLE);
        ctvShowUpNotice.setText(isOpen ? R.string.show_up_quiet : R.string.show_up_notice);
        ctvShowUpNotice.setChecked(!isOpen);
    }

    @OnClick(R.id.user_detail_btn_skill_chat)
    protected void onBtnSkillChatClick() {
        if (user != null) {
            CreateSkillChatActivity.startSkillChat(this, user);
        }
    }

    @OnClick(R.id.user_detail_btn_follow)
    protected void onBtnFollowClick() {
        // Without a loaded user there is no id to follow, so the click is ignored.
        if (user == null) {
            return;
        }
        // While this flag is set, a tip dialog is shown instead of going on. Its close button is
        // handled by UserDetailFollowTipListener.
        if (LoginSession.isShowFollowFirstTop(this)) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(R.string.follow_first_tip);
            dialog.setCloseButton(R.string.no_more_tip, new UserDetailFollowTipListener(this));
            dialog.show();
        } else {
            toggleFollow();
        }
    }

    final void toggleFollow() {
        // Checked means updateShowUpNotice last got isOpen false, and following runs at once.
        // Unchecked leads to a confirmation whose positive button runs
        // UserDetailUnfollowConfirmListener; the negative button gets only a label here.
        if (ctvShowUpNotice.isChecked()) {
            follow();
        } else {
            AlertDialog dialog = new AlertDialog(this);
            dialog.setMessage(R.string.unfollow_tip);
            dialog.setPositiveButton(R.string.no_more_notice, new UserDetailUnfollowConfirmListener(this));
            dialog.setNegativeText(R.string.keep);
            dialog.show();
        }
    }

    private void follow() {
        String token = LoginSession.getLoginToken(this);

        // Uses the loaded user's id rather than the userId extra; SetNotifySuccessCallback
        // receives the outcome.
        ApiServices.userApi.followUser(token, user.getId(), new SetNotifySuccessCallback(this, this));
    }

    final void unfollow() {
        String token = LoginSession.getLoginToken(this);

        // Also dereferences user. The onBtnFollowClick path checks it first, so any other caller
        // must make sure it is set.
        ApiServices.userApi.unfollowUser(token, user.getId(), new CancelReminderCallback(this, this));

    }
}
