/*
 * Backs the comment list under a forum post, owned by a PostActivity that also serves as the
 * context. Rows appear only after setPost supplies the post, because binding compares each
 * comment's author with the post's author. getView recycles rows through a tag-held ViewHolder
 * that fills the avatar, name, relative time, age tag, content and last-row dividers. The avatar
 * opens the author's profile, and the more button opens a three-item menu. thankComment and
 * reportComment send forum requests with the login token and leave the outcome to their callbacks.
 */
package com.veldatro.warmup.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.LoginSession;
import net.ApiServices;
import app.util.FormatUtils;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

import java.util.List;

public class PostAdapter extends BaseAdapter {

  PostActivity activity;

  private LayoutInflater inflater;
  private ForumPost post;
  private List<ForumComment> comments;

  public PostAdapter(PostActivity activity, List<ForumComment> comments) {
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    this.comments = comments;
  }

  /**
   * The count moves off 0 only after this call, and the list sees the change on its next data-set
   * notification.
   */
  public void setPost(ForumPost post) {
    this.post = post;
  }

  @Override
  public int getCount() {
    // Comments are shown only once the post itself is known
    return post == null ? 0 : comments.size();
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
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.activity_post_item_comment, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    viewHolder.bindPosition(position);
    return convertView;
  }

  protected class ViewHolder {

    /**
     * Exposes the enclosing adapter to package-level code that receives this holder, such as its
     * menu listener.
     */
    final PostAdapter adapter = PostAdapter.this;

    ForumComment comment;

    @Bind(R.id.post_item_comment_ula_avatar)
    protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.post_item_comment_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.post_item_comment_tv_time)
    protected TextView tvTime;
    @Bind(R.id.post_item_comment_tv_content)
    protected TextView tvContent;
    @Bind(R.id.post_item_comment_tv_author)
    protected View iconAuthor;
    @Bind(R.id.post_item_comment_tv_age_range)
    protected TextView tvAgeRange;
    @Bind(R.id.post_item_comment_btn_more)
    protected ImageView btnMore;
    @Bind(R.id.post_item_comment_icon_deep_line)
    protected View iconDeepLine;
    @Bind(R.id.post_item_comment_icon_shadow_gap)
    protected View iconShadowGap;

    protected ViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    protected void bindPosition(int position) {
      comment = comments.get(position);
      tvTime.setText(FormatUtils.timeAgo(comment.getCreateAt()));
      ulaAvatar.setUser(comment.getAuthor());
      tvNickname.setText(comment.getAuthor().getNickname());

      UserViewHelper.setSexTagAndAge(comment.getAuthor(), tvAgeRange);

      // The author badge shows only when the post's author is a User whose id equals the comment
      // author's id; any other kind of post author hides it.
      iconAuthor.setVisibility(post.getAuthor() instanceof User && comment.getAuthor().getId().equals(((User) post.getAuthor()).getId()) ? View.VISIBLE : View.GONE);
      // Own comments hide the more button with INVISIBLE rather than GONE, so the button's space
      // stays in the row.
      btnMore.setVisibility(LoginSession.isMe(activity, comment.getAuthor().getId()) ? View.INVISIBLE : View.VISIBLE);

      if (comment.getAt() != null) {
        // Example: a reply to a user named Ann gives a prefix of 7 characters, so indices 0 to 6
        // take the theme color and the comment text keeps the default. With INCLUSIVE_EXCLUSIVE,
        // text inserted at the start joins the span, but text inserted at its end does not.
        String prefix = "回复 " + comment.getAt().getNickname() + "：";
        SpannableString spannableString = new SpannableString(prefix + comment.getContent());
        spannableString.setSpan(
            new ForegroundColorSpan(activity.getResources().getColor(R.color.theme)),
            0,
            prefix.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvContent.setText(spannableString);
      } else {
        tvContent.setText(comment.getContent());
      }

      // With 4 comments, position 3 is last: it hides the deep line and shows the shadow gap, and
      // every other row does the reverse. Both are set on every bind, so recycled rows never keep
      // stale dividers.
      iconDeepLine.setVisibility(getCount() - 1 == position ? View.GONE : View.VISIBLE);
      iconShadowGap.setVisibility(getCount() - 1 == position ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.post_item_comment_ula_avatar)
    protected void onBtnAvatarClick() {
      UserDetailActivity.start(activity, comment.getAuthor().getId());
    }

    @OnClick(R.id.post_item_comment_btn_more)
    protected void onBtnMoreClick() {
      // The three items are handled by a listener given this holder, and through it the comment
      // last bound to the row.
      MenuDialog menuDialog = new MenuDialog(
          activity,
          "对该回复的操作",
          new String[]{"回复TA", "赞", "举报"},
          new PostMenuItemListener(this)
      );
      menuDialog.show();
    }

  }

  /**
   * Uses the activity's login token, and the callback gets this adapter and the activity to act on
   * the response.
   */
  void thankComment(final ForumComment comment) {
    ApiServices.forumApi.thankComment(
        LoginSession.getLoginToken(activity),
        comment.getId(),
        new PostThankCallback(this, activity)
    );
  }

  final void reportComment(final ForumComment comment) {
    ApiServices.forumApi.reportComment(
        LoginSession.getLoginToken(activity),
        comment.getId(),
        new PostReportCallback(this, activity)
    );
  }

}
