/*
 * Feeds a ListView with forum posts of three kinds (text, vote and essay), each drawn by its own
 * holder class. getView inflates a layout for the row's view type on first use and stores the
 * holder as the view's tag, reusing it for recycled rows. It then calls the holder's bind with the
 * position, which reads the shared posts list. Holders send warm, like and vote requests to
 * ApiService through callbacks that get this adapter and the row's views, and they route deletes
 * through a confirmation menu. Either an Activity or a Fragment is kept as host, and both are
 * passed on when a row is opened.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.forum.VotePostChoice;
import com.veldatro.warmup.model.entity.user.Account;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.viewholder.BaseViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import api.ApiService;
import net.ImageLoader;
import app.prefs.LoginSession;
import listener.UserProfileClickListener;
import app.thread.MainThread;

import java.util.List;

public class ForumAdapter extends BaseAdapter {

    /**
     * These values are also what getItemViewType returns, so they must stay between 0 and
     * getViewTypeCount minus one. Adding a kind means raising that count as well.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_VOTE = 1;
    private static final int TYPE_ESSAY = 2;
    /**
     * Only one of activity and fragment is set, depending on which constructor ran; the other
     * stays null.
     */
    private Activity activity;
    private Fragment fragment;
    private LayoutInflater inflater;
    Context context;
    /**
     * The caller's list is stored by reference, so holders read whatever it holds at the moment
     * they bind.
     */
    List<Post> posts;
    /**
     * When true, every text and vote row shows its delete button; essay rows have no delete
     * button.
     */
    private boolean canDelete = false;
    OnPostChangedListener listener;

    public ForumAdapter(Fragment fragment, List<Post> posts, boolean canDelete, OnPostChangedListener listener) {
        // context comes from the fragment's activity, so the fragment has to be attached when this
        // runs. Otherwise getActivity returns null and LayoutInflater.from has no context to work
        // from.
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.posts = posts;
        this.canDelete = canDelete;
        this.listener = listener;
    }

    public ForumAdapter(Activity activity, List<Post> posts, boolean canDelete, OnPostChangedListener listener) {
        this.context = activity;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.posts = posts;
        this.canDelete = canDelete;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested before data is set.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Post post = (Post) getItem(position);
        // Anything that is neither a TextPost nor a VotePost falls through to TYPE_ESSAY, and
        // EssayPostViewHolder then casts it to EssayPost.
        return (post instanceof TextPost) ? TYPE_TEXT : (post instanceof VotePost) ? TYPE_VOTE : TYPE_ESSAY;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseViewHolder vh;
        // A null view means there is nothing to recycle, so the layout for this position's type is
        // inflated and its holder binds the views once in its constructor. Otherwise the holder
        // comes from the tag. That tag has the right class only because ListView recycles views
        // per view type.
        if (view == null) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_TEXT:
                    view = inflater.inflate(R.layout.activity_main_forum_item_text, viewGroup, false);
                    vh = new TextPostViewHolder(view);
                    break;

                case TYPE_VOTE:
                    view = inflater.inflate(R.layout.activity_main_forum_item_vote, viewGroup, false);
                    vh = new VotePostViewHolder(view);
                    break;

                case TYPE_ESSAY:
                default:
                    view = inflater.inflate(R.layout.activity_main_forum_item_essay, viewGroup, false);
                    vh = new EssayPostViewHolder(view);
                    break;
            }
            view.setTag(vh);
        } else
            vh = (BaseViewHolder) view.getTag();
        // bind runs for both new and recycled rows, so each holder has to reset every visibility,
        // text and icon it sets; otherwise values would leak in from the previous post.
        vh.bind(position);
        return view;
    }

    private void bindAvatar(Account author, UserLevelAvatar ula) {
        // Authors that are not User instances get a fixed avatar with no level. bindNickname
        // likewise gives them a fixed nickname string.
        if (author instanceof User)
            ula.setUser((User) author);
        else
            ula.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
    }

    private void bindNickname(Account author, TextView tv) {
        if (author instanceof User)
            tv.setText(((User) author).getNickname());
        else
            tv.setText(R.string.xiao_nuan);
    }

    private void updateVoteChoices(VotePost votePost, ViewGroup layoutVoteChoices) {
        // Each choice is paired with the container child at the same index, so the container must
        // have at least as many children as the post has choices. The percentage uses integer
        // math: 3 votes out of 7 joins gives 300 / 7 = 42%. Zero joins gives 0, which avoids
        // dividing by zero.
        for (int i = 0; i < votePost.getChoiceList().size(); i++) {
            View view = layoutVoteChoices.getChildAt(i);
            VotePostChoice choice = votePost.getChoiceList().get(i);
            TextView tvContent = (TextView) view.findViewById(R.id.main_forum_item_vote_item_tv_content);
            TextView tvPercentage = (TextView) view.findViewById(R.id.main_forum_item_vote_item_tv_percentage);
            ProgressBar proBar = (ProgressBar) view.findViewById(R.id.main_forum_item_vote_item_pro_bar);
            tvContent.setText(choice.getContent());
            if (votePost.getDoVote() != null) {
                int percentage = votePost.getJoinCount() == 0 ? 0 : choice.getStatistics().getCount() * 100 / votePost.getJoinCount();
                tvPercentage.setText(percentage + "%");

                // The option the user picked fills the primary progress, and every other option
                // fills the secondary one, so the two draw differently. Exactly one of the two
                // values is non-zero per option.
                if (votePost.getDoVote().getChoiceId().equals(choice.getId())) {
                    proBar.setProgress(percentage);
                    proBar.setSecondaryProgress(0);
                } else {
                    proBar.setProgress(0);
                    proBar.setSecondaryProgress(percentage);
                }
            } else {
                // Before the user votes no results are shown. Both progress values are cleared,
                // which also wipes values left behind by a recycled row.
                tvPercentage.setText("");
                proBar.setProgress(0);
                proBar.setSecondaryProgress(0);
            }
        }
    }

    private void warmPost(TextPost post, TextView tvWarm, View iconWarm) {
        // Each network action sends the current login token and the post id. The outcome is
        // handled later by a callback that holds this adapter, the context, the post and the row's
        // views, and the list recycles those views.
        ApiService.forum.warmTextPost(LoginSession.getLoginToken(context), post.getId(),
                new WarmPostCallback(this, context, post, iconWarm, tvWarm));
    }

    private void likeEssay(EssayPost post, TextView tvLike, View iconLike) {
        ApiService.forum.likeEssayPost(LoginSession.getLoginToken(context), post.getId(),
                new LikeEssayCallback(this, context, post, iconLike, tvLike));
    }

    private void castVote(VotePost post, VotePostChoice choice, ViewGroup layoutVoteChoices, TextView tvJoin) {
        // The choice id is sent along with the post id; the callback receives the choice container
        // and join label so it can redraw them.
        ApiService.forum.vote(LoginSession.getLoginToken(context), post.getId(), choice.getId(),
                new CastVoteCallback(this, context, post, layoutVoteChoices, tvJoin));
    }

    private void refreshVote(VotePost post, ViewGroup layoutVoteChoices, TextView tvJoin) {
        // Requests fresh vote statistics, handing the callback the same container and join label
        // that castVote uses.
        ApiService.forum.getVoteStatistics(LoginSession.getLoginToken(context), post.getId(),
                new RefreshVoteCallback(this, context, post, layoutVoteChoices, tvJoin));
    }

    private void startVoteAnimation(ViewGroup layoutVoteChoices) {
        // One Animation instance is loaded and started on the progress bar of every child, so all
        // choices animate together, including children hidden for having no choice.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.forum_post_vote_item_show);
        for (int i = 0; i < layoutVoteChoices.getChildCount(); i++) {
            View view = layoutVoteChoices.getChildAt(i);
            ProgressBar proBar = (ProgressBar) view.findViewById(R.id.main_forum_item_vote_item_pro_bar);
            proBar.startAnimation(animation);
        }
    }

    private void confirmDelete(final Post post) {
        // The menu offers a single delete option. DeleteMenuListener receives this adapter and the
        // post to remove.
        MenuDialog dialog = new MenuDialog(context, "您确定要删除帖子吗？", new String[]{
                "删除",
        }, new DeleteMenuListener(this, post));
        dialog.show();
    }

    /**
     * A new instance is created for each choice on every bind of a vote row, so a click always
     * refers to the post and choice bound at that moment.
     */
    private class ChoiceClickListener implements View.OnClickListener {

        private VotePost post;
        private VotePostChoice choice;
        private ViewGroup group;
        private TextView tvJoin;

        public ChoiceClickListener(VotePost post, VotePostChoice choice, ViewGroup group, TextView tvJoin) {
            this.post = post;
            this.choice = choice;
            this.group = group;
            this.tvJoin = tvJoin;
        }

        @Override
        public void onClick(View view) {
            // A vote is cast only when the post has no recorded vote; otherwise a toast appears
            // and no request is sent.
            if (post.getDoVote() == null)
                castVote(post, choice, group, tvJoin);
            else
                ToastHelper.getInstance(context).show("已经投过票啦");
        }
    }

    /**
     * ButterKnife fills the annotated fields once in the constructor. bind then reloads them from
     * posts for each position the row is reused for.
     */
    protected class EssayPostViewHolder extends BaseViewHolder {

        protected EssayPost essay;
        @Bind(R.id.main_forum_item_essay_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.main_forum_item_essay_tv_nickname)
        protected TextView tvNickname;
        @Bind(R.id.main_forum_item_essay_tv_title)
        protected TextView tvTitle;
        @Bind(R.id.main_forum_item_essay_icon_top)
        protected View iconTop;
        @Bind(R.id.main_forum_item_essay_layout_pic)
        protected ViewGroup layoutPic;
        @Bind(R.id.main_forum_item_essay_img_pic)
        protected ImageView imgPic;
        @Bind(R.id.main_forum_item_essay_tv_content)
        protected TextView tvContent;
        @Bind(R.id.main_forum_item_essay_tv_like)
        protected TextView tvLike;
        @Bind(R.id.main_forum_item_essay_icon_like)
        protected View iconLike;
        @Bind(R.id.main_forum_item_essay_tv_comment)
        protected TextView tvComment;

        /**
         * Created once per holder, so every bind queues the same runnable instance on the main
         * thread.
         */
        protected Runnable imageRunnable = new ImageRunnable(this);

        public EssayPostViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            essay = (EssayPost) posts.get(position);
            iconTop.setVisibility(essay.isPinTop() ? View.VISIBLE : View.GONE);
            bindAvatar(essay.getAuthor(), ulaAvatar);
            bindNickname(essay.getAuthor(), tvNickname);
            tvTitle.setText(essay.getTitle());
            // makeSureRenderContent runs before the first image URL and the content text are read
            // below.
            essay.makeSureRenderContent();
            // A null or empty first image URL hides the picture block. Otherwise the block is
            // shown, imageRunnable is queued on the main thread, and the image loads into imgPic
            // with a transparent placeholder.
            if (TextUtils.isEmpty(essay.getFirstImgUrl())) {
                layoutPic.setVisibility(View.GONE);
            } else {
                layoutPic.setVisibility(View.VISIBLE);
                MainThread.post(imageRunnable);
                ImageLoader.getInstance(context).display(essay.getFirstImgUrl(), R.drawable.icon_image_default_transparent, imgPic);
            }
            tvContent.setText(essay.getContentText());
            tvLike.setText(essay.getLikeCount() + "人喜欢");
            // A null getDoLike means this user has not liked the essay. That selects the plain sun
            // icon, and it is also the only case in which onBtnLikeClick sends a like.
            if (essay.getDoLike() == null)
                iconLike.setBackgroundResource(R.drawable.card_icon_sun);
            else
                iconLike.setBackgroundResource(R.drawable.card_icon_sun_light);
            tvComment.setText(essay.getCommentCount() + "条回复");
            // The tag rides on the recycled icon, so it always names the post this row bound last.
            iconLike.setTag(R.id.key_view_tag, essay.getId());
        }

        @OnClick({R.id.main_forum_item_essay_btn_comment, R.id.main_forum_item_essay_btn_item})
        protected void onBtnItemClick() {
            // Depending on the constructor, either activity or fragment is null, and both are
            // handed to PostActivity.start.
            PostActivity.start(activity, fragment, essay);
        }

        @OnClick(R.id.main_forum_item_essay_btn_like)
        protected void onBtnLikeClick() {
            if (essay.getDoLike() == null)
                likeEssay(essay, tvLike, iconLike);
            else
                ToastHelper.getInstance(context).show("已经喜欢过啦");
        }

        @OnClick(R.id.main_forum_item_essay_ula_avatar)
        protected void onBtnAvatarClick() {
        }

    }

    /**
     * Follows the same flow as essay rows, plus an audit warning icon, a warm action and a delete
     * button shown according to canDelete.
     */
    protected class TextPostViewHolder extends BaseViewHolder {
        @Bind(R.id.main_forum_item_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.main_forum_item_text_tv_nickname)
        protected TextView tvNickname;
        @Bind(R.id.main_forum_item_text_icon_top)
        protected View iconTop;
        @Bind(R.id.main_forum_item_text_icon_hide)
        protected View iconHide;
        @Bind(R.id.main_forum_item_text_tv_content)
        protected TextView tvContent;
        @Bind(R.id.main_forum_item_text_tv_warm)
        protected TextView tvWarm;
        @Bind(R.id.main_forum_item_text_icon_warm)
        protected View iconWarm;
        @Bind(R.id.main_forum_item_text_tv_comment)
        protected TextView tvComment;
        @Bind(R.id.main_forum_item_text_btn_delete)
        protected View btnDelete;

        private TextPost textPost;

        public TextPostViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            textPost = (TextPost) posts.get(position);
            iconTop.setVisibility(textPost.isPinTop() ? View.VISIBLE : View.GONE);
            bindAvatar(textPost.getAuthor(), ulaAvatar);
            bindNickname(textPost.getAuthor(), tvNickname);
            tvContent.setText(textPost.getContent());
            // The hide icon appears only when the audit state is unpass; clicking it shows the
            // post_hide_tip message.
            iconHide.setVisibility(textPost.getAudit() == Post.AuditType.unpass ? View.VISIBLE : View.GONE);
            tvWarm.setText(textPost.getWarmCount() + "人喜欢");
            // A null getDoWarm selects the plain icon and allows onBtnWarmClick to send a warm
            // request; otherwise the lit icon shows and a toast replaces the request.
            if (textPost.getDoWarm() == null)
                iconWarm.setBackgroundResource(R.drawable.card_icon_sun);
            else
                iconWarm.setBackgroundResource(R.drawable.card_icon_sun_light);
            tvComment.setText(textPost.getCommentCount() + "条回复");
            btnDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            iconWarm.setTag(R.id.key_view_tag, textPost.getId());
        }

        @OnClick({R.id.main_forum_item_text_btn_item, R.id.main_forum_item_text_btn_comment})
        protected void onBtnItemClick() {
            PostActivity.start(activity, fragment, textPost);
        }

        @OnClick(R.id.main_forum_item_text_icon_hide)
        protected void onBtnHideClick() {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(R.string.post_hide_tip);
            dialog.show();
        }

        @OnClick(R.id.main_forum_item_text_btn_warm)
        protected void onBtnWarmClick() {
            if (textPost.getDoWarm() == null) {
                warmPost(textPost, tvWarm, iconWarm);
            } else {
                // already warmed
                ToastHelper.getInstance(context).show("已经喜欢过啦");
            }
        }

        @OnClick(R.id.main_forum_item_text_btn_delete)
        protected void onBtnDeleteClick() {
            confirmDelete(textPost);
        }

        @OnClick(R.id.main_forum_item_text_ula_avatar)
        protected void onBtnAvatarClick() {
            // Only User authors open a profile; for any other author the click does nothing.
            if (textPost.getAuthor() instanceof User) {
                new UserProfileClickListener(context, ((User) textPost.getAuthor()).getId()).onClick(ulaAvatar);
            }
        }

    }

    /**
     * Vote rows reuse the fixed set of choice child views already in the layout and hide the ones
     * a post does not need.
     */
    protected class VotePostViewHolder extends BaseViewHolder {

        @Bind(R.id.main_forum_item_vote_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.main_forum_item_vote_tv_nickname)
        protected TextView tvNickname;
        @Bind(R.id.main_forum_item_vote_tv_title)
        protected TextView tvTitle;
        @Bind(R.id.main_forum_item_vote_icon_top)
        protected View iconTop;
        @Bind(R.id.main_forum_item_vote_icon_hide)
        protected View iconHide;
        @Bind(R.id.main_forum_item_vote_tv_join)
        protected TextView tvJoin;
        @Bind(R.id.main_forum_item_vote_tv_comment)
        protected TextView tvComment;
        @Bind(R.id.main_forum_item_vote_choice_container)
        protected ViewGroup choiceContainer;
        @Bind(R.id.main_forum_item_vote_btn_delete)
        protected View btnDelete;

        private VotePost vote;

        public VotePostViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            vote = (VotePost) posts.get(position);
            iconTop.setVisibility(vote.isPinTop() ? View.VISIBLE : View.GONE);
            bindAvatar(vote.getAuthor(), ulaAvatar);
            bindNickname(vote.getAuthor(), tvNickname);
            tvTitle.setText(vote.getContent());
            iconHide.setVisibility(vote.getAudit() == Post.AuditType.unpass ? View.VISIBLE : View.GONE);
            tvJoin.setText(vote.getJoinCount() + "人参与");
            tvComment.setText(vote.getCommentCount() + "条回复");
            choiceContainer.setTag(R.id.key_view_tag, vote.getId());
            // Children map to choices by index. With 4 children and 2 choices, children 0 and 1
            // get fresh listeners and are shown, while children 2 and 3 are hidden.
            for (int i = 0; i < choiceContainer.getChildCount(); i++) {
                View choiceView = choiceContainer.getChildAt(i);
                if (i < vote.getChoiceList().size()) {
                    choiceView.setOnClickListener(
                            new ChoiceClickListener(vote, vote.getChoiceList().get(i),
                                    choiceContainer, tvJoin));
                    choiceView.setVisibility(View.VISIBLE);
                } else
                    choiceView.setVisibility(View.GONE);
            }
            // Runs after visibility is set and fills text and progress only for the first
            // getChoiceList().size() children.
            updateVoteChoices(vote, choiceContainer);
            btnDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.main_forum_item_vote_btn_item, R.id.main_forum_item_vote_btn_join, R.id.main_forum_item_vote_btn_comment})
        protected void onBtnItemClick() {
            PostActivity.start(activity, fragment, vote);
        }

        @OnClick(R.id.main_forum_item_vote_icon_hide)
        protected void onBtnHideClick() {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(R.string.post_hide_tip);
            dialog.show();
        }

        @OnClick(R.id.main_forum_item_vote_btn_delete)
        protected void onBtnDeleteClick() {
            confirmDelete(vote);
        }

        @OnClick(R.id.main_forum_item_vote_ula_avatar)
        protected void onBtnAvatarClick() {
            if (vote.getAuthor() instanceof User) {
                new UserProfileClickListener(context, ((User) vote.getAuthor()).getId()).onClick(ulaAvatar);
            }
        }

    }

    /**
     * Passed to both constructors and kept in the listener field; it has one method that takes no
     * arguments.
     */
    public interface OnPostChangedListener {
        void onPostChanged();
    }
}
