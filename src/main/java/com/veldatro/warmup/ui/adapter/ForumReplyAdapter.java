/*
 * Shows a list of forum replies, one row each, with the reply's time, text and thank count and a
 * preview of the post it belongs to. getView recycles rows through ViewHolder, and ViewHolder.bind
 * fills a row from comments and looks up the parent post in the posts map by post id. On a miss,
 * bind shows placeholders and requests the post through ForumReplyPostLoadCallback, passing it
 * this adapter and the holder. A tap on the row opens PostActivity if the post is in the map;
 * otherwise it requests the post through PostByIdCallback.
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
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.user.Account;
import com.veldatro.warmup.model.entity.user.IUser;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;
import app.util.FormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumReplyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Package-visible; used for colors, the login token, starting PostActivity and building the
     * API callbacks.
     */
    Context context;
    private List<ForumComment> comments;
    /**
     * Post previews keyed by post id. This file only reads the map, so a row whose post id has no
     * entry shows placeholders and starts a new request on every bind.
     */
    Map<String, Post> posts = new HashMap<>();

    public ForumReplyAdapter(Context context, List<ForumComment> comments) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getItem and getView are never asked for a position.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null view means the list has no row to recycle, so one is inflated and its holder is
        // stored as the tag; a recycled row reuses the holder from its tag.
        if (v == null) {
            v = inflater.inflate(R.layout.activity_forum_reply_item, parent, false);
            v.setTag(holder = new ViewHolder(v));
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.bind(position);
        return v;
    }

    private String buildReplyPrefix(User at) {
        // Prefix text, then the nickname, then a full-width colon. For example, nickname x gives
        // the prefix text, x and the colon before the reply content. A null at gives an empty
        // string, so the content shows alone.
        return at != null ? "回复 " + at.getNickname() + "：" : "";
    }

    private void setAvatar(Account user, UserLevelAvatar ulaAvatar) {
        // instanceof is false for null, so a missing author and any Account that is not a User
        // both get the fixed drawable without a level.
        if (user instanceof User) {
            ulaAvatar.setUser((User) user);
        } else {
            ulaAvatar.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
        }
    }

    private void setAuthorName(Account user, TextView tvNickname) {
        // Uses the same test as setAvatar, so the avatar and the name always fall back together.
        if (user instanceof User) {
            tvNickname.setText(((User) user).getNickname());
        } else {
            tvNickname.setText(R.string.xiao_nuan);
        }
    }

    private void setPostContent(Post p, TextView tvContent) {
        // Text posts show their body, vote posts show their body after a bracketed tag, and essay
        // posts show their title. Any other type or null clears the text, so a recycled row does
        // not keep the previous post's preview.
        if (p instanceof TextPost) {
            tvContent.setText(((TextPost) p).getContent());
        } else if (p instanceof VotePost) {
            tvContent.setText("[投票]" + ((VotePost) p).getContent());
        } else if (p instanceof EssayPost) {
            tvContent.setText(((EssayPost) p).getTitle());
        } else {
            tvContent.setText(null);
        }
    }

    private void loadReplyPost(ForumComment reply, ViewHolder holder) {
        // The holder goes to the callback along with the adapter, so the result can be tied to the
        // row that asked for it.
        ApiClient.forum.getForumPost(LoginSession.getLoginToken(context), reply.getPostId(), new ForumReplyPostLoadCallback(this, context, holder));
    }

    private void loadPost(String postId) {
        // Sends no holder, unlike loadReplyPost; the request uses the current login token.
        ApiClient.forum.getForumPost(LoginSession.getLoginToken(context), postId, new PostByIdCallback(this, context));
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor, plus the comment the row
     * shows now.
     */
    protected class ViewHolder {

        @Bind(R.id.forum_reply_item_tv_time)
        protected TextView tvTime;
        @Bind(R.id.forum_reply_item_tv_content)
        protected TextView tvContent;
        @Bind(R.id.forum_reply_item_tv_zan)
        protected TextView tvZan;
        @Bind(R.id.forum_reply_item_icon_zan)
        protected View iconZan;
        @Bind(R.id.forum_reply_item_ula_ref_avatar)
        protected UserLevelAvatar ulaRefAvatar;
        @Bind(R.id.forum_reply_item_tv_ref_from)
        protected TextView tvRefFrom;
        @Bind(R.id.forum_reply_item_tv_ref_content)
        protected TextView tvRefContent;

        /**
         * Replaced on every bind, so the click handler acts on the row's current comment after
         * recycling.
         */
        protected ForumComment comment;

        protected ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        protected void bind(int position) {
            comment = comments.get(position);
            tvTime.setText(FormatUtils.timeAgo(comment.getCreateAt()));
            tvContent.setText(buildReplyPrefix(comment.getAt()) + comment.getContent());
            // Concatenating with an empty string makes the count text; passing the int to setText
            // would be read as a string resource id.
            tvZan.setText(comment.getThankCount() + "");
            // A null getDoThank selects the secondary text color and grey icon, and any non-null
            // value selects the theme color and theme icon. Both are set on every bind, so a
            // recycled row cannot keep the other state.
            tvZan.setTextColor(context.getResources().getColor(comment.getDoThank() == null ? R.color.text_color_secondary :
                    R.color.theme));
            iconZan.setBackgroundResource(comment.getDoThank() == null ? R.drawable.ic_favorite_outline_grey600_18dp :
                    R.drawable.ic_favorite_outline_theme_18dp);

            Post p = posts.get(comment.getPostId());
            if (p != null) {
                setAvatar(p.getAuthor(), ulaRefAvatar);
                setAuthorName(p.getAuthor(), tvRefFrom);
                setPostContent(p, tvRefContent);
            } else {
                // Placeholders reset a recycled row, so it does not show the old post while the
                // new one loads.
                ulaRefAvatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
                tvRefFrom.setText(null);
                tvRefContent.setText(null);
                loadReplyPost(comment, this);
            }
        }

        @OnClick(R.id.forum_reply_item_btn_item)
        protected void onBtnItemClick() {
            // Reads the map again at click time, so a post that arrived after bind opens directly.
            Post post = posts.get(comment.getPostId());
            if (post != null) {
                PostActivity.startWithPostId(context, post.getId());
            } else {
                loadPost(comment.getPostId());
            }
        }

    }

}
