/*
 * Supplies the rows of a forum post list, choosing one of three layouts per post from its runtime
 * type (text, vote or essay) and reusing rows through a holder stored in each row's tag. getView
 * inflates or recycles a row, then calls the holder's bind(position). That call reads the post at
 * that position, fills every view, and remembers the post so the row's click handlers act on it.
 * Warm, like and vote clicks send a request through ApiServices.forumApi with the login token and
 * hand the row's views to a callback object that also receives this adapter. Delete goes through a
 * confirmation menu. The adapter holds the caller's list rather than a copy, so getCount and bind
 * read its current contents.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.forum.VotePostChoice;
import com.veldatro.warmup.model.entity.user.Editor;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.viewholder.PositionViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import net.ApiServices;
import net.ImageLoader;
import app.prefs.AppInfoStore;
import app.prefs.LoginSession;
import app.thread.MainThread;

import java.util.List;

public class ForumPostAdapter extends BaseAdapter {

    /**
     * These codes must stay within 0 to getViewTypeCount() - 1, because ListView uses them to pick
     * the pool a recycled row comes from.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_VOTE = 1;
    private static final int TYPE_ESSAY = 2;

    /**
     * Set from the activity, or from fragment.getActivity(). It is used for inflating, dialogs,
     * toasts, the login token and starting activities.
     */
    Context context;
    List<ForumPost> posts;

    /**
     * When true, bind shows the delete button on every row. Otherwise the button is GONE.
     */
    private boolean manageMode = false;
    /**
     * Only one of activity and fragment is set, depending on which constructor ran. Both are
     * passed to PostActivity.startForResult, so one of them is null there.
     */
    private Activity activity;
    private Fragment fragment;
    private LayoutInflater inflater;

    OnPostChangeListener listener;

    public interface OnPostChangeListener {
        void onPostChanged();
    }

    public ForumPostAdapter(@NonNull Activity activity, @NonNull
    List<ForumPost> posts, boolean manageMode, OnPostChangeListener listener) {
        this.context = activity;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.context);
        this.posts = posts;
        this.manageMode = manageMode;
        this.listener = listener;
    }

    /**
     * context comes from fragment.getActivity(), which returns null for a fragment that is not
     * attached. The fragment must therefore be attached when the adapter is built, and activity
     * stays null.
     */
    public ForumPostAdapter(@NonNull Fragment fragment, @NonNull
    List<ForumPost> posts, boolean manageMode, OnPostChangeListener listener) {
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(this.context);
        this.posts = posts;
        this.manageMode = manageMode;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever posts are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of TYPE_ codes above.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        ForumPost post = posts.get(position);
        // Any post that is neither a TextPost nor a VotePost gets TYPE_ESSAY, and
        // EssayPostViewHolder.bind casts it to EssayPost. The list may therefore hold only these
        // three kinds.
        return post instanceof TextPost ? TYPE_TEXT :
                post instanceof VotePost ? TYPE_VOTE : TYPE_ESSAY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionViewHolder holder;
        int type = getItemViewType(position);
        View item;

        // A row is inflated only when ListView has none to recycle. A recycled convertView comes
        // from the pool for this type, so its tag holds the matching holder class.
        if (convertView == null) {
            switch (type) {
                case TYPE_TEXT:
                    item = inflater.inflate(R.layout.activity_forum_post_item_text, parent, false);
                    holder = new TextPostViewHolder(item);
                    break;
                case TYPE_VOTE:
                    item = inflater.inflate(R.layout.activity_forum_post_item_vote, parent, false);
                    holder = new VotePostViewHolder(item);
                    break;
                case TYPE_ESSAY:
                // The default case shares the essay branch, so item and holder are assigned on
                // every path.
                default:
                    item = inflater.inflate(R.layout.activity_forum_post_item_essay, parent, false);
                    holder = new EssayPostViewHolder(item);
                    break;
            }
            // Storing the holder in the tag lets later calls with this row as convertView reach
            // the holder without looking up the views again.
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (PositionViewHolder) convertView.getTag();
        }

        // bind() rebinds every field on each call, because a reused row still shows the previous
        // post.
        holder.bind(position);

        return item;
    }

    /**
     * A User gets the avatar with its level. An Editor shown as xiaoqiu uses the avatar saved in
     * AppInfoStore, and any other Editor uses a fixed drawable. Any other author, including null
     * (instanceof is false for null), gets the default image.
     */
    private void bindAuthorAvatar(ForumPostAuthor author, UserLevelAvatar avatar) {
        if (author instanceof User) {
            avatar.setUser((User) author);
        } else if (author instanceof Editor) {
            if (((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu) {
                avatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(context));
            } else {
                avatar.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
            }
        } else {
            avatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
        }
    }

    /**
     * Follows the same three cases as bindAuthorAvatar. A null or unknown author clears the text,
     * so a reused row does not keep the previous name.
     */
    private void bindAuthorName(ForumPostAuthor author, TextView nameView) {
        if (author instanceof User) {
            nameView.setText(((User) author).getNickname());
        } else if (author instanceof Editor) {
            if (((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu) {
                nameView.setText(AppInfoStore.getNickname(context));
            } else {
                nameView.setText(R.string.xiao_nuan);
            }
        } else {
            nameView.setText(null);
        }
    }

    /**
     * Fills child row i of container with choice i, so container must have at least as many
     * children as the post has choices. Percentages appear only once the user has voted, that is,
     * when getDoVote is non-null. Before voting, the text and both progress values are reset,
     * because a reused row may still show the previous post's bars.
     */
    void bindVoteChoices(VotePost vote, ViewGroup container) {
        for (int i = 0; i < vote.getChoiceList().size(); i++) {
            View item = container.getChildAt(i);
            VotePostChoice choice = vote.getChoiceList().get(i);

            TextView content = (TextView) item.findViewById(R.id.forum_post_item_vote_item_tv_content);
            TextView percentage = (TextView) item.findViewById(R.id.forum_post_item_vote_item_tv_percentage);
            ProgressBar progress = (ProgressBar) item.findViewById(R.id.forum_post_item_vote_item_pro_bar);

            content.setText(choice.getContent());

            if (vote.getDoVote() != null) {
                // Integer division truncates: 7 votes out of 21 joiners gives 700 / 21 = 33. A
                // join count of zero gives 0 instead of dividing by zero.
                int percent = vote.getJoinCount() == 0 ? 0 : choice.getStatistics().getCount() * 100 / vote.getJoinCount();
                percentage.setText(percent + "%");
                // The choice the user voted for gets primary progress. Every other choice gets the
                // same percentage as secondary progress, with the other value zeroed.
                if (vote.getDoVote().getChoiceId().equals(choice.getId())) {
                    progress.setProgress(percent);
                    progress.setSecondaryProgress(0);
                } else {
                    progress.setProgress(0);
                    progress.setSecondaryProgress(percent);
                }
            } else {
                percentage.setText("");
                progress.setProgress(0);
                progress.setSecondaryProgress(0);
            }
        }
    }

    /**
     * Only sends the request. The post and both views go to TextPostWarmCallback together with
     * this adapter, and that callback handles the response.
     */
    private void warmTextPost(TextPost post, TextView tvWarm, ImageView imgWarm) {
        ApiServices.forumApi.warmPost(
                LoginSession.getLoginToken(context),
                post.getId(),
                new TextPostWarmCallback(this, context, post, imgWarm, tvWarm)
        );
    }

    /**
     * Sends the like request. EssayPostLikeCallback receives the post, both views and this adapter
     * to handle the response.
     */
    private void likeEssayPost(EssayPost post, TextView tvLike, ImageView imgLike) {
        ApiServices.forumApi.likePost(
                LoginSession.getLoginToken(context),
                post.getId(),
                new EssayPostLikeCallback(this, context, post, imgLike, tvLike)
        );
    }

    /**
     * Sends the chosen choice id for the post. VotePostVoteCallback gets the container and tvJoin
     * so it can work with the same row's views.
     */
    private void submitVote(VotePost vote, VotePostChoice choice, ViewGroup choiceContainer, TextView tvJoin) {
        ApiServices.forumApi.voteInPost(
                LoginSession.getLoginToken(context),
                vote.getId(),
                choice.getId(),
                new VotePostVoteCallback(this, context, vote, choiceContainer, tvJoin)
        );
    }

    /**
     * Requests the post again by id. VotePostRefreshCallback receives the row's choice container
     * and join count view along with this adapter.
     */
    void loadVoteResults(VotePost post, ViewGroup choiceContainer, TextView tvJoin) {
        ApiServices.forumApi.getPost(
                LoginSession.getLoginToken(context),
                post.getId(),
                new VotePostRefreshCallback(this, context, post, choiceContainer, tvJoin)
        );
    }

    /**
     * A single Animation instance is loaded once and started on every child's progress bar. Each
     * child of choiceContainer must contain a bar with that id.
     */
    void playVoteAnimation(ViewGroup choiceContainer) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.forum_post_vote_item_show);
        for (int i = 0; i < choiceContainer.getChildCount(); i++) {
            ProgressBar bar = (ProgressBar) choiceContainer.getChildAt(i).findViewById(R.id.forum_post_item_vote_item_pro_bar);
            bar.startAnimation(animation);
        }
    }

    /**
     * Each listener is bound to one choice of one post. bind() replaces it on every call, so a
     * recycled row never votes on a stale post.
     */
    private class VoteChoiceClickListener implements View.OnClickListener {

        private VotePost post;
        private VotePostChoice choice;
        private ViewGroup container;
        private TextView countView;

        public VoteChoiceClickListener(VotePost post, VotePostChoice choice, ViewGroup container, TextView countView) {
            this.post = post;
            this.choice = choice;
            this.container = container;
            this.countView = countView;
        }

        @Override
        public void onClick(View v) {
            // A vote is sent only while the post records no vote by this user. Otherwise a toast
            // is shown and no request is made.
            if (post.getDoVote() == null) {
                submitVote(post, choice, container, countView);
            } else {
                ToastHelper.getInstance(context).show("已经投过票啦");
            }
        }
    }

    /**
     * The menu offers a single delete entry. ForumPostDeleteListener receives this adapter and the
     * post.
     */
    private void confirmDelete(final ForumPost post) {
        new MenuDialog(context, "您确定要删除帖子吗？", new String[]{"删除"}, new ForumPostDeleteListener(this, post)).show();
    }

    /**
     * Row holder for TextPost. The post field always holds the post from the latest bind() call,
     * and the click handlers act on it.
     */
    protected class TextPostViewHolder extends PositionViewHolder {

        /**
         * Replaced on every bind, and read by the click handlers below.
         */
        private TextPost post;

        @Bind(R.id.forum_post_item_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.forum_post_item_text_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.forum_post_item_text_icon_top)
        protected View iconTop;

        @Bind(R.id.forum_post_item_text_icon_hide)
        protected View iconHide;

        @Bind(R.id.forum_post_item_text_tv_content)
        protected TextView tvContent;

        @Bind(R.id.forum_post_item_text_tv_warm)
        protected TextView tvWarm;

        @Bind(R.id.forum_post_item_text_img_warm)
        protected ImageView imgWarm;

        @Bind(R.id.forum_post_item_text_tv_comment)
        protected TextView tvComment;

        @Bind(R.id.forum_post_item_text_btn_delete)
        protected View btnDelete;

        public TextPostViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // The cast relies on getItemViewType having chosen TYPE_TEXT for this position.
            post = (TextPost) posts.get(position);

            iconTop.setVisibility(post.isPinTop() ? View.VISIBLE : View.GONE);

            bindAuthorAvatar(post.getAuthor(), ulaAvatar);
            bindAuthorName(post.getAuthor(), tvNickname);

            tvContent.setText(post.getContent());

            // The hide icon shows only for posts whose audit is unpass.
            iconHide.setVisibility(post.getAudit() == ForumPost.AuditType.unpass ? View.VISIBLE : View.GONE);

            tvWarm.setText(post.getWarmCount() + " 人喜欢");

            // A null getDoWarm means the user has not warmed this post, which gives the grey icon.
            // onBtnWarmClick checks the same condition before sending a request.
            if (post.getDoWarm() == null) {
                imgWarm.setImageResource(R.drawable.ic_wb_sunny_grey600_18dp);
            } else {
                imgWarm.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }

            tvComment.setText(post.getCommentCount() + " 条回复");

            btnDelete.setVisibility(manageMode ? View.VISIBLE : View.GONE);

            // The icon carries the id of the post the row currently shows, and each bind
            // overwrites it when the row is reused.
            imgWarm.setTag(R.id.key_view_tag, post.getId());
        }

        @OnClick({
                R.id.forum_post_item_text_btn_item,
                R.id.forum_post_item_text_btn_comment
        })
        protected void onBtnItemClick() {
            // Either activity or fragment is null here, depending on how the adapter was built.
            PostActivity.startForResult(activity, fragment, post);
        }

        @OnClick(R.id.forum_post_item_text_icon_hide)
        protected void onBtnHideClick() {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(R.string.post_hide_tip);
            dialog.show();
        }

        @OnClick(R.id.forum_post_item_text_btn_warm)
        protected void onBtnWarmClick() {
            if (post.getDoWarm() == null) {
                warmTextPost(post, tvWarm, imgWarm);
            } else {
                ToastHelper.getInstance(context).show("已经喜欢过啦");
            }
        }

        @OnClick(R.id.forum_post_item_text_btn_delete)
        protected void onBtnDeleteClick() {
            confirmDelete(post);
        }

        @OnClick(R.id.forum_post_item_text_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(context, post.getAuthor().getId());
        }
    }

    /**
     * Row holder for VotePost. The choices use the fixed child rows of choiceContainer, and bind
     * assigns each visible row a fresh VoteChoiceClickListener for the current post.
     */
    protected class VotePostViewHolder extends PositionViewHolder {

        private VotePost post;

        @Bind(R.id.forum_post_item_vote_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.forum_post_item_vote_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.forum_post_item_vote_tv_title)
        protected TextView tvTitle;

        @Bind(R.id.forum_post_item_vote_icon_top)
        protected View iconTop;

        @Bind(R.id.forum_post_item_vote_icon_hide)
        protected View iconHide;

        @Bind(R.id.forum_post_item_vote_tv_join)
        protected TextView tvJoin;

        @Bind(R.id.forum_post_item_vote_tv_comment)
        protected TextView tvComment;

        @Bind(R.id.forum_post_item_vote_choice_container)
        protected ViewGroup choiceContainer;

        @Bind(R.id.forum_post_item_vote_btn_delete)
        protected View btnDelete;

        public VotePostViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // The cast relies on getItemViewType having returned TYPE_VOTE for this position.
            post = (VotePost) posts.get(position);

            iconTop.setVisibility(post.isPinTop() ? View.VISIBLE : View.GONE);

            bindAuthorAvatar(post.getAuthor(), ulaAvatar);
            bindAuthorName(post.getAuthor(), tvNickname);

            // A vote post has no separate title here, so the title view shows getContent.
            tvTitle.setText(post.getContent());

            iconHide.setVisibility(post.getAudit() == ForumPost.AuditType.unpass ? View.VISIBLE : View.GONE);

            tvJoin.setText(post.getJoinCount() + " 人参与");

            tvComment.setText(post.getCommentCount() + " 条回复");

            // The container is tagged with the id of the post it currently shows, and each bind
            // replaces the tag.
            choiceContainer.setTag(R.id.key_view_tag, post.getId());

            // Child rows past the choice count are hidden. For example, four children and two
            // choices leave rows 2 and 3 GONE. A GONE row receives no clicks, so its leftover
            // listener cannot fire.
            for (int i = 0; i < choiceContainer.getChildCount(); i++) {
                View choiceItem = choiceContainer.getChildAt(i);
                if (i < post.getChoiceList().size()) {
                    choiceItem.setOnClickListener(new VoteChoiceClickListener(post, post.getChoiceList().get(i), choiceContainer, tvJoin));
                    choiceItem.setVisibility(View.VISIBLE);
                } else {
                    choiceItem.setVisibility(View.GONE);
                }
            }

            // Runs after the visibility pass, and only touches the first getChoiceList().size()
            // children.
            bindVoteChoices(post, choiceContainer);

            btnDelete.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        }

        @OnClick({
                R.id.forum_post_item_vote_btn_item,
                R.id.forum_post_item_vote_btn_join,
                R.id.forum_post_item_vote_btn_comment
        })
        protected void onBtnItemClick() {
            PostActivity.startForResult(activity, fragment, post);
        }

        @OnClick(R.id.forum_post_item_vote_icon_hide)
        protected void onBtnHideClick() {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(R.string.post_hide_tip);
            dialog.show();
        }

        @OnClick(R.id.forum_post_item_vote_btn_delete)
        protected void onBtnDeleteClick() {
            confirmDelete(post);
        }

        @OnClick(R.id.forum_post_item_vote_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(context, post.getAuthor().getId());
        }
    }

    /**
     * Row holder for EssayPost. bind shows the title, an optional first picture and the content
     * text, and the handlers use the post stored by the latest bind.
     */
    protected class EssayPostViewHolder extends PositionViewHolder {

        protected EssayPost post;

        @Bind(R.id.forum_post_item_essay_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.forum_post_item_essay_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.forum_post_item_essay_tv_title)
        protected TextView tvTitle;

        @Bind(R.id.forum_post_item_essay_icon_top)
        protected View iconTop;

        @Bind(R.id.forum_post_item_essay_layout_pic)
        protected ViewGroup layoutPic;

        @Bind(R.id.forum_post_item_essay_img_pic)
        protected ImageView imgPic;

        @Bind(R.id.forum_post_item_essay_tv_content)
        protected TextView tvContent;

        @Bind(R.id.forum_post_item_essay_tv_like)
        protected TextView tvLike;

        @Bind(R.id.forum_post_item_essay_img_like)
        protected ImageView imgLike;

        @Bind(R.id.forum_post_item_essay_tv_comment)
        protected TextView tvComment;

        @Bind(R.id.forum_post_item_essay_btn_delete)
        protected View btnDelete;

        /**
         * Each holder has its own Runnable, built with a reference to this holder. bind posts it
         * to MainThread whenever the post has a first image.
         */
        protected Runnable imageTask = new EssayPostPicSizeRunnable(this);

        public EssayPostViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // The cast relies on getItemViewType having returned TYPE_ESSAY for this position.
            post = (EssayPost) posts.get(position);

            iconTop.setVisibility(post.isPinTop() ? View.VISIBLE : View.GONE);

            bindAuthorAvatar(post.getAuthor(), ulaAvatar);
            bindAuthorName(post.getAuthor(), tvNickname);

            tvTitle.setText(post.getTitle());

            // Called before getFirstImgUrl and getContentText are read below.
            post.makeSureRenderContent();

            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the
            // picture area.
            if (TextUtils.isEmpty(post.getFirstImgUrl())) {
                layoutPic.setVisibility(View.GONE);
            } else {
                layoutPic.setVisibility(View.VISIBLE);
                MainThread.post(imageTask);
                ImageLoader.getInstance(context).display(
                        post.getFirstImgUrl(),
                        R.drawable.icon_image_default_transparent,
                        imgPic
                );
            }

            tvContent.setText(post.getContentText());

            tvLike.setText(post.getLikeCount() + " 人喜欢");

            // A null getDoLike gives the grey icon. onBtnLikeClick uses the same test to decide
            // whether to send a like.
            if (post.getDoLike() == null) {
                imgLike.setImageResource(R.drawable.ic_wb_sunny_grey600_18dp);
            } else {
                imgLike.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }

            tvComment.setText(post.getCommentCount() + " 条回复");

            btnDelete.setVisibility(manageMode ? View.VISIBLE : View.GONE);

            // The like icon carries the id of the post it currently shows, and each bind replaces
            // it.
            imgLike.setTag(R.id.key_view_tag, post.getId());
        }

        @OnClick({
                R.id.forum_post_item_essay_btn_item,
                R.id.forum_post_item_essay_btn_comment
        })
        protected void onBtnItemClick() {
            PostActivity.startForResult(activity, fragment, post);
        }

        @OnClick(R.id.forum_post_item_essay_btn_like)
        protected void onBtnLikeClick() {
            // A like is sent only when the post has no recorded like from this user. Otherwise a
            // toast is shown.
            if (post.getDoLike() == null) {
                likeEssayPost(post, tvLike, imgLike);
            } else {
                ToastHelper.getInstance(context).show("已经喜欢过啦");
            }
        }

        @OnClick(R.id.forum_post_item_essay_btn_delete)
        protected void onBtnDeleteClick() {
            confirmDelete(post);
        }

        @OnClick(R.id.forum_post_item_essay_ula_avatar)
        protected void onBtnAvatarClick() {
            // A User author opens the user detail page. An Editor opens SessionQiuActivity only
            // when shown as xiaoqiu. Other editors, other author types, and a null post or author
            // do nothing.
            if (post != null && post.getAuthor() != null) {
                if (post.getAuthor() instanceof User) {
                    UserDetailActivity.start(context, post.getAuthor().getId());
                } else if (post.getAuthor() instanceof Editor) {
                    if (((Editor) post.getAuthor()).getShowAs() == Editor.ShowAs.xiaoqiu) {
                        Intent intent = new Intent(context, SessionQiuActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

}
