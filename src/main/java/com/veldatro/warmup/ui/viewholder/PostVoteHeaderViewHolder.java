/*
 * Fills the header of a vote post and turns part of it into a shareable image. bindData casts the
 * post to VotePost, and bindVotePost writes the join count, the report button, the winning choice
 * for each age and sex group, and the share-card title. Each group's winner comes from a scan over
 * the choice list that keeps the first choice with the strictly highest count, or clears the cell
 * when every count is zero. The views must be bound in the constructor before any bind call, and
 * shareAsImage renders whatever bindVotePost last wrote into the share views.
 */
package com.veldatro.warmup.ui.viewholder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.forum.VotePostChoice;
import com.veldatro.warmup.ui.activity.PostActivity;

import share.ShareLauncher;

import java.util.List;

/**
 * Header for vote posts. It binds the vote summary and builds the image that setShareContent() sends.
 */
public class PostVoteHeaderViewHolder extends PostHeaderViewHolder {

    @Bind(R.id.post_item_vote_tv_join_count)
    protected TextView tvJoinCount;

    @Bind(R.id.post_item_vote_btn_report)
    protected View btnReport;

    @Bind(R.id.post_item_vote_tv_after_00s)
    protected TextView tvAfter00s;

    @Bind(R.id.post_item_vote_tv_after_95s)
    protected TextView tvAfter95s;

    @Bind(R.id.post_item_vote_tv_after_90s)
    protected TextView tvAfter90s;

    @Bind(R.id.post_item_vote_tv_after_80s)
    protected TextView tvAfter80s;

    @Bind(R.id.post_item_vote_tv_after_70s)
    protected TextView tvAfter70s;

    @Bind(R.id.post_item_vote_tv_before_70s)
    protected TextView tvBefore70s;

    @Bind(R.id.post_item_vote_tv_male)
    protected TextView tvMale;

    @Bind(R.id.post_item_vote_tv_female)
    protected TextView tvFemale;

    @Bind(R.id.post_item_vote_share_top)
    protected View shareTopView;

    @Bind(R.id.post_item_vote_share_content)
    protected View shareContentView;

    @Bind(R.id.post_item_vote_share_bottom)
    protected View shareBottomView;

    @Bind(R.id.post_item_vote_share_top_tv_count)
    protected TextView tvCount;

    @Bind(R.id.post_item_vote_share_top_tv_title)
    protected TextView tvTitle;

    private VotePost votePost;

    public PostVoteHeaderViewHolder(PostActivity postActivity, View itemView) {
        super(postActivity);
        // Fills every @Bind field from itemView through the binder; until this returns, those
        // fields are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(ForumPost post) {
        // Callers must pass a VotePost; any other ForumPost subtype fails this cast with a
        // ClassCastException.
        bindVotePost((VotePost) post);
    }

    public void bindVotePost(VotePost post) {
        votePost = post;
        // The same count text is written to tvCount below, so the on-screen header and the share
        // card show the same number.
        tvJoinCount.setText(post.getJoinCount() + "人参与");
        // The author of the post gets no report button; for anyone else the button gets a listener
        // that reports this post.
        if (isAuthor(post.getAuthor())) {
            btnReport.setVisibility(View.GONE);
        } else {
            btnReport.setOnClickListener(new ReportListener(post));
        }
        // Each label is the key looked up in every choice's age-range count map, one label per
        // cell.
        bindTopChoiceForAge(tvAfter00s, post.getChoiceList(), "00后");
        bindTopChoiceForAge(tvAfter95s, post.getChoiceList(), "95后");
        bindTopChoiceForAge(tvAfter90s, post.getChoiceList(), "90后");
        bindTopChoiceForAge(tvAfter80s, post.getChoiceList(), "80后");
        bindTopChoiceForAge(tvAfter70s, post.getChoiceList(), "70后");
        bindTopChoiceForAge(tvBefore70s, post.getChoiceList(), "70前");
        bindTopMaleChoice(tvMale, post.getChoiceList());
        bindTopFemaleChoice(tvFemale, post.getChoiceList());
        tvCount.setText(post.getJoinCount() + "人参与");
        tvTitle.setText(post.getContent());
    }

    @Override
    public boolean canShare(ForumPost post) {
        // isShareable always returns true, so every vote post can show the share button.
        return isShareable((VotePost) post);
    }

    @Override
    public void setShareContent(ShareLauncher shareLauncher, ForumPost post) {
        shareAsImage(shareLauncher, (VotePost) post);
    }

    // Shows the choice with the highest vote count in the given age range
    private void bindTopChoiceForAge(final TextView tv, final List<VotePostChoice> choiceList, String age) {
        int max = 0;
        VotePostChoice maxChoice = null;
        // Ties keep the earlier choice because the test is strictly greater: for counts 3, 5, 5
        // the second choice wins. Because max starts at 0, a choice with zero votes can never win.
        for (VotePostChoice postChoice : choiceList) {
            int count = postChoice.getStatistics().getAgeRangeCount().get(age);
            if (count > max) {
                max = count;
                maxChoice = postChoice;
            }
        }
        // With no choice above zero the cell is cleared and gets the "none" background instead of
        // the "have" one, so an empty group looks different from a filled one.
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_gray_image);
        } else {
            tv.setText(null);
            tv.setBackgroundResource(R.drawable.post_vote_background_none_gray_image);
        }
    }

    private void bindTopMaleChoice(final TextView tv, final List<VotePostChoice> choiceList) {
        int max = 0;
        VotePostChoice maxChoice = null;
        // Same scan as the age version but over male counts; only the pair of backgrounds differs.
        for (VotePostChoice postChoice : choiceList) {
            int count = postChoice.getStatistics().getSexCount().getMale();
            if (count > max) {
                max = count;
                maxChoice = postChoice;
            }
        }
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_green_image);
        } else {
            tv.setText(null);
            tv.setBackgroundResource(R.drawable.post_vote_background_none_green_image);
        }
    }

    private void bindTopFemaleChoice(final TextView tv, final List<VotePostChoice> choiceList) {
        int max = 0;
        VotePostChoice maxChoice = null;
        for (VotePostChoice postChoice : choiceList) {
            // Same scan over female counts, with its own pair of backgrounds.
            int count = postChoice.getStatistics().getSexCount().getFemale();
            if (count > max) {
                max = count;
                maxChoice = postChoice;
            }
        }
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_red_image);
        } else {
            tv.setText(null);
            tv.setBackgroundResource(R.drawable.post_vote_background_none_red_image);
        }
    }

    /**
     * Every vote post is shareable in this header.
     */
    public boolean isShareable(VotePost post) {
        return true;
    }

    // Stacks the top, content and bottom views into one bitmap and shares it
    public void shareAsImage(ShareLauncher shareLauncher, VotePost post) {
        shareTopView.buildDrawingCache();
        Bitmap topBmp = shareTopView.getDrawingCache();
        shareContentView.buildDrawingCache();
        Bitmap contentBmp = shareContentView.getDrawingCache();
        shareBottomView.buildDrawingCache();
        Bitmap bottomBmp = shareBottomView.getDrawingCache();

        // The output width is the top bitmap's width, and the heights add up. With top 120,
        // content 400 and bottom 80 pixels, the image is 580 pixels high, the content is drawn at
        // y 120 and the bottom at y 520. Any part of a wider bitmap is clipped at the right edge.
        int width = topBmp.getWidth();
        int height = topBmp.getHeight() + contentBmp.getHeight() + bottomBmp.getHeight();
        // ARGB_8888 keeps an alpha channel, so areas that none of the three bitmaps cover stay
        // transparent.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(topBmp, 0, 0, null);
        canvas.drawBitmap(contentBmp, 0, topBmp.getHeight(), null);
        canvas.drawBitmap(bottomBmp, 0, topBmp.getHeight() + contentBmp.getHeight(), null);
        shareLauncher.shareImage(out);

        // The views' drawing caches are destroyed only after they have been drawn into out. out
        // itself goes to the share launcher and is not recycled here.
        shareTopView.destroyDrawingCache();
        shareContentView.destroyDrawingCache();
        shareBottomView.destroyDrawingCache();
    }
}
