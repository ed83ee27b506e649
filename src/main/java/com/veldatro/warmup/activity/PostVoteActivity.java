/*
 * Builds the detail screen for a vote post, showing for each age group and for each sex the choice
 * that got the most votes from that group. loadTopView also keeps three sections of the layout
 * (top, content, bottom) in fields, and onConfigUMShare later renders them into one stacked bitmap
 * to share, so loadTopView must run before a share is configured.
 */
package com.veldatro.warmup.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.VotePost;
import com.veldatro.warmup.model.VotePostChoice;
import com.veldatro.warmup.umeng.UMPostShareKit;

import java.util.List;

/**
 * 该类用于显示 “投票帖子”
 *
 */
public class PostVoteActivity extends PostActivity {
    /**
     * The three sections that are captured and stacked into the share image, set in loadTopView.
     */
    private View shareTopView;
    private View shareContentView;
    private View shareBottomView;

    @Override
    public View loadTopView(LayoutInflater inflater, Post post) {
        VotePost votePost = (VotePost) post;
        setActionBarTitleText(votePost.getContent());

        View topView = inflater.inflate(R.layout.old_activity_post_item_vote, null);

        TextView tvAfter95s = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_after_95s);
        TextView tvAfter90s = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_after_90s);
        TextView tvAfter80s = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_after_80s);
        TextView tvAfter70s = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_after_70s);
        TextView tvBefore70s = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_before_70s);
        // Each call fills one label with the winning choice for that age key; the keys must match
        // those in each choice's age-range statistics.
        displayAgeRangeChoice(tvAfter95s, votePost.getChoices(), "95后");
        displayAgeRangeChoice(tvAfter90s, votePost.getChoices(), "90后");
        displayAgeRangeChoice(tvAfter80s, votePost.getChoices(), "80后");
        displayAgeRangeChoice(tvAfter70s, votePost.getChoices(), "70后");
        displayAgeRangeChoice(tvBefore70s, votePost.getChoices(), "70前");

        TextView tvMale = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_male);
        TextView tvFemale = (TextView) topView.findViewById(R.id
                .post_item_vote_tv_female);
        displayMaleChoice(tvMale, votePost.getChoices());
        displayFemaleChoice(tvFemale, votePost.getChoices());

        shareTopView = topView.findViewById(R.id.post_item_vote_share_top);
        shareContentView = topView.findViewById(R.id.post_item_vote_share_content);
        shareBottomView = topView.findViewById(R.id.post_item_vote_share_bottom);

        TextView tvCount = (TextView) topView.findViewById(R.id.post_item_vote_share_top_tv_count);
        tvCount.setText(new StringBuilder()
                .append(votePost.getJoinCount())
                .append("人参与")
                .toString()
        );

        TextView tvTitle = (TextView) topView.findViewById(R.id.post_item_vote_share_top_tv_title);
        tvTitle.setText(votePost.getContent());

        return topView;
    }

    /**
     * Keeps the choice with the highest count for key; the strict > keeps the earliest choice on a
     * tie, so counts 3, 5, 5 pick the second choice.
     */
    private void displayAgeRangeChoice(TextView tv, List<VotePostChoice> choices, String key) {
        VotePostChoice maxChoice = null;
        int maxCount = 0;
        for (VotePostChoice choice : choices) {
            int count = choice.getStatistics().getAgeRange().get(key);
            if (count > maxCount) {
                maxCount = count;
                maxChoice = choice;
            }
        }
        // An empty list or all counts at zero leaves maxChoice null, so the label is blanked and
        // gets the empty background.
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_gray_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_gray_image);
        }
    }

    /**
     * Same pick as the age version, keyed on "M" in the sex statistics and using green
     * backgrounds.
     */
    private void displayMaleChoice(TextView tv, List<VotePostChoice> choices) {
        VotePostChoice maxChoice = null;
        int maxCount = 0;
        for (VotePostChoice choice : choices) {
            int count = choice.getStatistics().getSex().get("M");
            if (count > maxCount) {
                maxCount = count;
                maxChoice = choice;
            }
        }
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_green_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_green_image);
        }
    }

    /**
     * Same pick again, keyed on "F" and using red backgrounds.
     */
    private void displayFemaleChoice(TextView tv, List<VotePostChoice> choices) {
        VotePostChoice maxChoice = null;
        int maxCount = 0;
        for (VotePostChoice choice : choices) {
            int count = choice.getStatistics().getSex().get("F");
            if (count > maxCount) {
                maxCount = count;
                maxChoice = choice;
            }
        }
        if (maxChoice != null) {
            tv.setText(maxChoice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_red_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_red_image);
        }
    }

    @Override
    public boolean canUMShare(Post post) {
        // The share image is drawn from the screen itself, so a vote post can always be shared.
        return true;
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post post) {
        shareTopView.buildDrawingCache();
        Bitmap topBmp = shareTopView.getDrawingCache();
        shareContentView.buildDrawingCache();
        Bitmap contentBmp = shareContentView.getDrawingCache();
        shareBottomView.buildDrawingCache();
        Bitmap bottomBmp = shareBottomView.getDrawingCache();

        // The width comes from the top section alone; the height adds all three, so heights of
        // 100, 400 and 80 give a 580-pixel image.
        Bitmap shareBmp = Bitmap.createBitmap(
                /*width*/topBmp.getWidth(),
                /*height*/topBmp.getHeight() + contentBmp.getHeight() + bottomBmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBmp);
        canvas.drawBitmap(topBmp, 0, 0, null);
        // Each section is drawn below the ones before it: content at y 100 and bottom at y 500 in
        // the example above.
        canvas.drawBitmap(contentBmp, 0, topBmp.getHeight(), null);
        canvas.drawBitmap(bottomBmp, 0, topBmp.getHeight() + contentBmp.getHeight(), null);
        umKit.setShareImage(shareBmp);

        // The caches are released once the combined bitmap has been drawn, since the combined
        // bitmap no longer needs them.
        shareTopView.destroyDrawingCache();
        shareContentView.destroyDrawingCache();
        shareBottomView.destroyDrawingCache();
    }

}
