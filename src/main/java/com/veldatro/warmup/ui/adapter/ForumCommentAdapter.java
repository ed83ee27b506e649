/*
 * Shows forum comments as rows, each with its time, text, thank count and a preview of the post it
 * belongs to. A holder binds a comment by looking up its post in postCache by post id. On a hit it
 * fills the author avatar, author name and post text through the three helper methods. On a miss
 * it shows placeholders and requests the post from the forum API, passing this adapter and the
 * holder to the callback. A row click opens the cached post, or requests it with a second callback
 * when it is not cached.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.user.Editor;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import net.ApiServices;
import app.prefs.AppInfoStore;
import app.prefs.LoginSession;
import app.util.FormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("Convert2Diamond")
public class ForumCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<ForumComment> comments;

    Context context;

    /**
     * Posts keyed by post id. This class only reads the map; it is package-visible, like context
     * and the helper methods, so code in the same package can fill it and reuse them.
     */
    Map<String, ForumPost> postCache = new HashMap<String, ForumPost>();

    public ForumCommentAdapter(Context context, List<ForumComment> comments) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        if (convertView == null) {

            view = inflater.inflate(R.layout.activity_forum_comment_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {

            view = convertView;
            holder = (ViewHolder) view.getTag();

        }

        holder.bind(position);

        return view;
    }

    protected class ViewHolder {

        // holding info
        protected ForumComment comment;

        @Bind(R.id.forum_comment_item_tv_time)
        protected TextView tvTime;
        @Bind(R.id.forum_comment_item_tv_content)
        protected TextView tvContent;
        @Bind(R.id.forum_comment_item_tv_zan)
        protected TextView tvZan;
        @Bind(R.id.forum_comment_item_icon_zan)
        protected View iconZan;
        @Bind(R.id.forum_comment_item_ula_ref_avatar)
        protected UserLevelAvatar ulaRefAvatar;
        @Bind(R.id.forum_comment_item_tv_ref_from)
        protected TextView tvRefFrom;
        @Bind(R.id.forum_comment_item_tv_ref_content)
        protected TextView tvRefContent;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void bind(int position) {
            // The comment is kept on the holder so the click handler acts on the comment this row
            // is bound to now.
            this.comment = comments.get(position);

            tvTime.setText(FormatUtils.timeAgo(comment.getCreateAt()));
            // A comment addressed to a user starts with a reply prefix naming that user; with no
            // addressee the prefix is empty and only the content shows.
            tvContent.setText(buildReplyPrefix(comment.getAt()) + comment.getContent());
            // Concatenating with an empty string turns the count into text; passing a number to
            // setText would make it look up a string resource id.
            tvZan.setText("" + comment.getThankCount());
            // A null doThank means the user has not thanked: grey text and a grey outline icon.
            // Any non-null value switches both to the theme colour and the theme icon.
            tvZan.setTextColor(context.getResources().getColor(comment.getDoThank() == null ? R.color.text_color_secondary : R.color.theme));
            iconZan.setBackgroundResource(comment.getDoThank() == null ? R.drawable.ic_favorite_outline_grey600_18dp : R.drawable.ic_favorite_outline_theme_18dp);

            // The lookup runs on every bind, so a row shows the preview as soon as the map holds
            // its post when the row is bound.
            ForumPost post = postCache.get(comment.getPostId());
            if (post != null) {
                loadAuthorAvatar(post.getAuthor(), ulaRefAvatar);
                setAuthorName(post.getAuthor(), tvRefFrom);
                setPostContent(post, tvRefContent);
            } else {
                // All three preview views are reset because a recycled row would otherwise keep
                // the previous comment's preview. A request is then sent on every uncached bind,
                // including repeated binds of the same row.
                ulaRefAvatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
                tvRefFrom.setText(null);
                tvRefContent.setText(null);

                // fetch more info
                loadPostForComment(comment, this);
            }
        }

        @OnClick(R.id.forum_comment_item_btn_item)
        protected void onBtnItemClick() {
            // On a cache hit only the post id is handed to PostActivity. On a miss nothing opens
            // directly; a request starts with a callback that is given no holder.
            ForumPost post = postCache.get(comment.getPostId());
            if (post != null) {

                PostActivity.startWithPostId(context, post.getId());

            } else {

                // load post data
                loadPostById(comment.getPostId());

            }
        }

    }

    /**
     * comment reply prefix
     */
    private String buildReplyPrefix(User at) {
        // For a nickname x this gives "回复 x：" with a full-width colon; a null user gives "".
        return at != null ? "回复 " + at.getNickname() + "：" : "";
    }

    /**
     * Picks the avatar by author kind. A User gets a full avatar with level. An Editor shown as
     * xiaoqiu gets the avatar from AppInfoStore, and any other Editor gets the bundled xiaonuan
     * drawable. Any other author, null included, gets the default image.
     */
    void loadAuthorAvatar(ForumPostAuthor author, UserLevelAvatar ulaAvatar) {
        if (author instanceof User) {
            ulaAvatar.setUser(((User) author));
        } else if (author instanceof Editor) {
            if ((((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu)) {
                ulaAvatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(context));
            } else {
                ulaAvatar.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
            }
        } else {
            ulaAvatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
        }
    }

    /**
     * Uses the same branches as loadAuthorAvatar, so name and avatar come from the same case: the
     * User's nickname, the stored nickname for xiaoqiu Editors, the xiao_nuan string for other
     * Editors, and cleared text otherwise.
     */
    void setAuthorName(ForumPostAuthor author, TextView tvAuthorName) {
        if (author instanceof User) {
            tvAuthorName.setText(((User) author).getNickname());
        } else if (author instanceof Editor) {
            if ((((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu)) {
                tvAuthorName.setText(AppInfoStore.getNickname(context));
            } else {
                tvAuthorName.setText(R.string.xiao_nuan);
            }
        } else {
            tvAuthorName.setText(null);
        }
    }

    /**
     * A TextPost shows its content, a VotePost its content after a "[投票]" tag, and an EssayPost
     * its title. Any other type, or null, clears the view, which also removes text left from a
     * recycled row.
     */
    void setPostContent(ForumPost post, TextView tvContent) {
        if (post instanceof TextPost) {
            tvContent.setText(((TextPost) post).getContent());
        } else if (post instanceof VotePost) {
            tvContent.setText("[投票]" + ((VotePost) post).getContent());
        } else if (post instanceof EssayPost) {
            tvContent.setText(((EssayPost) post).getTitle());
        } else {
            tvContent.setText(null);
        }
    }

    private void loadPostForComment(ForumComment comment, ViewHolder holder) {
        // The token is read again on each request rather than stored on the adapter.
        String token = LoginSession.getLoginToken(context);
        // Only the comment's post id is sent; the callback receives the adapter, context and
        // holder but not the comment itself.
        ApiServices.forumApi.getPost(token, comment.getPostId(), new ForumPostLoadCallback(this, context, holder));
    }

    private void loadPostById(String postId) {
        String token = LoginSession.getLoginToken(context);
        // Same endpoint and token as loadPostForComment, but a different callback type, one built
        // without a holder.
        ApiServices.forumApi.getPost(token, postId, new ForumCommentPostLoadCallback(this, context));
    }

}
