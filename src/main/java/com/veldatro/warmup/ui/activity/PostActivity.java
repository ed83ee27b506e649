/*
 * Shows one forum post with its comments and a reply box. A caller opens it with a post id and,
 * optionally, the post as Gson JSON. onCreate restores that post, binds the views and starts a
 * refresh, which fetches the post detail when no post was passed and otherwise page 1 of the
 * comments. appendComments merges pages of 20 comments into the list shared with PostAdapter.
 * setReplyTarget puts a colored prefix into the reply field, ReplyTextWatcher drops the target
 * once that prefix is edited, and sendReply posts only the text after it.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import json.GsonProvider;
import app.prefs.LoginSession;
import share.ShareLauncher;
import app.thread.MainThread;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.ui.adapter.PostAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.viewholder.PostEssayHeaderViewHolder;
import com.veldatro.warmup.ui.viewholder.PostHeaderViewHolder;
import com.veldatro.warmup.ui.viewholder.PostTextHeaderViewHolder;
import com.veldatro.warmup.ui.viewholder.PostTopBarViewHolder;
import com.veldatro.warmup.ui.viewholder.PostVoteHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PostActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    /**
     * Request code that startForResult uses; PostRelativeActivity compares against it in
     * onActivityResult to recognize a result from this screen.
     */
    public static final int REQUEST_CODE_POST = 1024;

    /**
     * Passes only the id, so no header exists yet and the first refresh goes to loadPostDetail.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
     */
    public static void startWithPostId(Context context, String postId) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    /**
     * Sends the post as Gson JSON alongside its id, so onCreate can build the header at once and
     * the first refresh loads comments instead of the detail.
     */
    public static void startWithPost(Context context, ForumPost post) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("postId", post.getId());
        intent.putExtra("post", GsonProvider.gson.toJson(post, ForumPost.class));
        context.startActivity(intent);
    }

    /**
     * Adds no new-task flag, since the result is to be delivered back to the calling activity.
     */
    public static void startForResult(Activity activity, ForumPost post) {
        Intent intent = new Intent(activity, PostActivity.class);
        intent.putExtra("postId", post.getId());
        intent.putExtra("post", GsonProvider.gson.toJson(post, ForumPost.class));
        activity.startActivityForResult(intent, REQUEST_CODE_POST);
    }

    public static void startForResult(Fragment fragment, ForumPost post) {
        Intent intent = new Intent(fragment.getActivity(), PostActivity.class);
        intent.putExtra("postId", post.getId());
        intent.putExtra("post", GsonProvider.gson.toJson(post, ForumPost.class));
        fragment.startActivityForResult(intent, REQUEST_CODE_POST);
    }

    /**
     * Prefers the activity when both are given; with both null nothing is started.
     */
    public static void startForResult(Activity activity, Fragment fragment, ForumPost post) {
        if (activity != null) {
            startForResult(activity, post);
        } else if (fragment != null) {
            startForResult(fragment, post);
        }
    }

    /**
     * Id used by every API call here; it is set even when post is null.
     */
    private String postId;

    ForumPost post;

    /**
     * The same list instance is handed to PostAdapter, so it is only cleared and filled in place,
     * never replaced.
     */
    final List<ForumComment> comments = new ArrayList<>();

    PostTopBarViewHolder topBarViewHolder;
    private PostHeaderViewHolder headerViewHolder;

    @Bind(R.id.post_list_view)
    protected PullToRefreshListView listView;
    PostAdapter adapter;

    @Bind(R.id.post_edt_reply)
    protected EditText edtReply;

    @Bind(R.id.post_btn_share)
    protected View btnShare;
    @Bind(R.id.post_btn_send)
    protected ImageView btnSend;

    /**
     * Last comment page appended; it is 0 before any load, so the first load-more after page 1
     * asks for page 2.
     */
    private int page = 0;
    private LayoutInflater layoutInflater;
    InputMethodManager inputMethodManager;

    private ShareLauncher shareHelper;
    /**
     * This makes setShareContent reach shareHelper only on the first share; later taps just reopen the
     * board.
     */
    private boolean shared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);

        postId = getIntent().getStringExtra("postId");
        // The post extra is optional; when it is absent or empty, post stays null and
        // onRefreshRequested fetches the detail.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("post"))) {
            post = GsonProvider.gson.fromJson(getIntent().getStringExtra("post"), ForumPost.class);
        }

        layoutInflater = LayoutInflater.from(this);
        adapter = new PostAdapter(this, comments);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // The refresh listener is registered before this call, so the initial refresh can reach
        // onRefreshRequested.
        listView.startRefresh();

        shareHelper = new ShareLauncher(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        edtReply.addTextChangedListener(new ReplyTextWatcher());
        edtReply.setOnFocusChangeListener(new ReplyFocusChangeListener(this));
        edtReply.setOnClickListener(new ReplyClickListener(this));
        // Replaces any existing filters on the field with the newline-stripping filter.
        edtReply.setFilters(new InputFilter[]{new ReplyInputFilter()});

        // Without a passed post, the header is left out here.
        if (post != null) {
            showPostHeader(post);
        }
    }

    /**
     * Picks a header layout by post type; a post that is neither TextPost nor VotePost gets the
     * essay layout. That header and then a top bar are added as non-selectable list headers in
     * this order, so the top bar sits below the post body. The post is then bound to the holder
     * and the adapter, and the share button is shown only when canShare allows it.
     */
    void showPostHeader(ForumPost post) {
        View header;
        if (post instanceof TextPost) {
            header = layoutInflater.inflate(R.layout.activity_post_item_text, listView, false);
            headerViewHolder = new PostTextHeaderViewHolder(this, header);
        } else if (post instanceof VotePost) {
            header = layoutInflater.inflate(R.layout.activity_post_item_vote, listView, false);
            headerViewHolder = new PostVoteHeaderViewHolder(this, header);
        } else {
            header = layoutInflater.inflate(R.layout.activity_post_item_essay, listView, false);
            headerViewHolder = new PostEssayHeaderViewHolder(this, header);
        }

        listView.addHeaderView(header, null, false);

        View headerTopBar = layoutInflater.inflate(R.layout.activity_post_item_top_bar, listView, false);
        topBarViewHolder = new PostTopBarViewHolder(headerTopBar);
        listView.addHeaderView(headerTopBar, null, false);

        headerViewHolder.bindPost(post);
        adapter.setPost(post);

        btnShare.setVisibility(headerViewHolder.canShare(post) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.post_btn_share)
    protected void onBtnShareClick() {
        // Does nothing until a post is available.
        if (post != null) {
            if (!shared) {
                headerViewHolder.setShareContent(shareHelper, post);
                shared = true;
            }
            shareHelper.openShareBoard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share helper sees the result before the superclass handles it.
        shareHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // headerViewHolder is null when no post header was ever shown.
        if (headerViewHolder != null) {
            headerViewHolder.onDestroy();
        }
    }

    @Override
    public void onRefreshRequested() {
        // A post that is already known needs only its comments, reloaded from page 1, which also
        // replaces any comments already shown.
        if (post == null) {
            loadPostDetail();
        } else {
            loadComments(1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the last appended page; after page 2, for example, it requests page 3.
        loadComments(page + 1);
    }

    /**
     * 加载帖子详情
     */
    private void loadPostDetail() {
        ApiServices.forumApi.getPost(
                LoginSession.getLoginToken(this),
                postId, new PostDetailCallback(this, this));
    }

    /**
     * 加载评论
     */
    void loadComments(int page) {
        // Asks for 20 per page, the same count appendComments uses to decide whether more may
        // exist; the page number is also handed to PostCommentsCallback.
        ApiServices.forumApi.listPostComments(
                LoginSession.getLoginToken(this),
                postId, page, 20, new PostCommentsCallback(this, this, page));
    }

    /**
     * Page 1 replaces the list, any other page appends to it, and page is recorded for the next
     * load-more. Load more turns on once the total reaches 20: a first page of 20 enables it,
     * while a first page of 12 leaves it off. The load-more listener is attached when 20 is
     * reached and never detached, so afterwards only setCanLoadMore switches loading on or off.
     */
    void appendComments(int page, List<ForumComment> comments) {
        if (page == 1) {
            this.comments.clear();
        }
        this.comments.addAll(comments);
        this.page = page;
        if (this.comments.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(this.comments.size() >= 20);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.post_btn_send)
    public void onBtnSendClick() {
        // Sends only when there is text beyond the reply prefix. With a 5-character prefix, a
        // field of 5 characters is ignored and a field of 8 sends 3 characters. Without a target,
        // any non-empty text is sent.
        if (TextUtils.isEmpty(replyTargetId) && edtReply.getText().length() > 0 ||
                !TextUtils.isEmpty(replyTargetId) && edtReply.getText().length() > replyTargetPrefix.length()) {
            sendReply();
        }
    }

    /**
     * Set together by setReplyTarget and cleared together by ReplyTextWatcher; a null id means the
     * reply is a plain comment on the post.
     */
    String replyTargetId;
    String replyTargetPrefix;

    private void sendReply() {
        // With a target the prefix is cut off; prefix "ab: " and field "ab: hi" give "hi".
        String reply = TextUtils.isEmpty(replyTargetId)
                ? edtReply.getText().toString()
                : edtReply.getText().toString().substring(replyTargetPrefix.length(), edtReply.getText().length());

        // replyTargetId is passed even when null, for a comment that answers no one.
        ApiServices.forumApi.createComment(
                LoginSession.getLoginToken(this),
                postId, replyTargetId, reply, new PostCommentSubmitCallback(this, this));
    }

    /**
     * Both fields are assigned before setText, because the watcher runs during setText; it then
     * finds the text equal to the prefix and keeps the target. The prefix is colored with the
     * theme color, the cursor is placed after it, and ReplyFocusRunnable is posted to run 100 ms
     * later.
     */
    public void setReplyTarget(String replyTargetId, String replyTargetPrefix) {
        this.replyTargetId = replyTargetId;
        this.replyTargetPrefix = replyTargetPrefix;
        SpannableString spannableString = new SpannableString(replyTargetPrefix);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.theme)),
                0, replyTargetPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtReply.setText(spannableString);
        edtReply.setSelection(replyTargetPrefix.length());
        edtReply.requestFocus();
        MainThread.postDelayed(new ReplyFocusRunnable(this), 100);
    }

    /**
     * Keeps the reply target in step with the field's text.
     */
    private class ReplyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // There is nothing to check when no target is set.
            if (!TextUtils.isEmpty(replyTargetId)) {
                // Deleting into the prefix drops the target and empties the field; with a
                // 6-character prefix, one backspace leaves 5 characters and triggers this branch.
                if (edtReply.getText().length() < replyTargetPrefix.length()) {
                    replyTargetId = null;
                    replyTargetPrefix = null;
                    // setText runs this watcher again, but replyTargetId is already null, so the
                    // nested call changes nothing.
                    edtReply.setText("");
                } else {
                    // Compares the first prefix-length characters with the stored prefix to detect
                    // edits inside it.
                    String headStr = edtReply.getText().toString().substring(0, replyTargetPrefix.length());
                    if (!headStr.equals(replyTargetPrefix)) {
                        replyTargetId = null;
                        replyTargetPrefix = null;
                        // Resets the field to its plain string, which removes the colored span but
                        // keeps the typed text.
                        edtReply.setText(edtReply.getText().toString());
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text at all, even a bare reply prefix, shows the theme send icon.
            btnSend.setImageResource(edtReply.length() > 0 ? R.drawable.ic_send_theme_36dp : R.drawable.ic_send_grey600_36dp);
        }
    }

    private class ReplyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Newlines are stripped from any source to keep replies on one line. Text without
            // line breaks is accepted as it is.
            String text = source.subSequence(start, end).toString();
            // Pasting "ab\ncd" inserts "abcd"; the returned plain String carries no spans from the
            // source.
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
        }
    }

}
