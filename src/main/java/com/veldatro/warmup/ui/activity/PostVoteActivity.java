/*
 * Shows a vote post with its participant count and a report button. It also shows, for each of six
 * age ranges and for each sex, the choice that group picked most. loadTopView fills the views and
 * keeps three share-section views in fields. onConfigUMShare needs loadTopView to have run first:
 * it renders those sections through their drawing caches and stacks them top to bottom into one
 * bitmap for sharing.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.forum.VotePostChoice;
import com.veldatro.warmup.umeng.share.UMPostShareKit;

import java.util.List;

public class PostVoteActivity extends PostActivity {

    /**
     * Set by loadTopView and read by onConfigUMShare; they stay null until the top view is loaded.
     */
    private View shareTopView;
    private View shareContentView;
    private View shareBottomView;

    @Override
    public View loadTopView(LayoutInflater inflater, ViewGroup parent, Post post) {
        VotePost votePost = (VotePost) post;

        setActionBarTitleText(votePost.getContent());

        View view = inflater.inflate(R.layout.activity_post_item_vote, parent, false);

        TextView tvJoinCount = ButterKnife.findById(view, R.id.post_item_vote_tv_join_count);
        tvJoinCount.setText(votePost.getJoinCount() + "人参与");

        View btnReport = ButterKnife.findById(view, R.id.post_item_vote_btn_report);
        if (isPostFromUser(votePost.getAuthor())) {
            btnReport.setVisibility(View.GONE);
        } else {
            btnReport.setOnClickListener(new BtnReportClickListener(post));
        }

        TextView tvAfter00s = ButterKnife.findById(view, R.id.post_item_vote_tv_after_00s);
        TextView tvAfter95s = ButterKnife.findById(view, R.id.post_item_vote_tv_after_95s);
        TextView tvAfter90s = ButterKnife.findById(view, R.id.post_item_vote_tv_after_90s);
        TextView tvAfter80s = ButterKnife.findById(view, R.id.post_item_vote_tv_after_80s);
        TextView tvAfter70s = ButterKnife.findById(view, R.id.post_item_vote_tv_after_70s);
        TextView tvBefore70s = ButterKnife.findById(view, R.id.post_item_vote_tv_before_70s);
        // Each label is the exact key looked up in every choice's age-range counts, so it has to
        // match the keys used in those statistics.
        displayAgeRangeChoice(tvAfter00s, votePost.getChoices(), "00后");
        displayAgeRangeChoice(tvAfter95s, votePost.getChoices(), "95后");
        displayAgeRangeChoice(tvAfter90s, votePost.getChoices(), "90后");
        displayAgeRangeChoice(tvAfter80s, votePost.getChoices(), "80后");
        displayAgeRangeChoice(tvAfter70s, votePost.getChoices(), "70后");
        displayAgeRangeChoice(tvBefore70s, votePost.getChoices(), "70前");

        TextView tvMale = ButterKnife.findById(view, R.id.post_item_vote_tv_male);
        TextView tvFemale = ButterKnife.findById(view, R.id.post_item_vote_tv_female);
        displayMaleChoice(tvMale, votePost.getChoices());
        displayFemaleChoice(tvFemale, votePost.getChoices());

        shareTopView = ButterKnife.findById(view, R.id.post_item_vote_share_top);
        shareContentView = ButterKnife.findById(view, R.id.post_item_vote_share_content);
        shareBottomView = ButterKnife.findById(view, R.id.post_item_vote_share_bottom);

        TextView tvCount = ButterKnife.findById(view, R.id.post_item_vote_share_top_tv_count);
        tvCount.setText(votePost.getJoinCount() + "人参与");
        TextView tvTitle = ButterKnife.findById(view, R.id.post_item_vote_share_top_tv_title);
        tvTitle.setText(votePost.getContent());

        return view;
    }

    /**
     * Picks the choice with the strictly highest count for key. Ties keep the earlier choice, so
     * counts 3, 5, 5 pick the second choice. When every count is 0 or choices is empty, no choice
     * is picked and the label is blanked with the no-data gray background.
     */
    private void displayAgeRangeChoice(TextView tv, List<VotePostChoice> choices, String key) {
        VotePostChoice choice = null;
        int max = 0;
        for (VotePostChoice choiceI : choices) {
            int count = choiceI.getStatistics().getAgeRangeCount().get(key);
            if (count > max) {
                max = count;
                choice = choiceI;
            }
        }
        if (choice != null) {
            tv.setText(choice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_gray_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_gray_image);
        }
    }

    /**
     * Same strict-maximum rule as displayAgeRangeChoice, applied to male counts and shown with
     * green backgrounds.
     */
    private void displayMaleChoice(TextView tv, List<VotePostChoice> choices) {
        VotePostChoice choice = null;
        int max = 0;
        for (VotePostChoice choiceI : choices) {
            int count = choiceI.getStatistics().getSexCount().getMale();
            if (count > max) {
                max = count;
                choice = choiceI;
            }
        }
        if (choice != null) {
            tv.setText(choice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_green_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_green_image);
        }
    }

    /**
     * Same rule again for female counts, shown with red backgrounds.
     */
    private void displayFemaleChoice(TextView tv, List<VotePostChoice> choices) {
        VotePostChoice choice = null;
        int max = 0;
        for (VotePostChoice choiceI : choices) {
            int count = choiceI.getStatistics().getSexCount().getFemale();
            if (count > max) {
                max = count;
                choice = choiceI;
            }
        }
        if (choice != null) {
            tv.setText(choice.getContent());
            tv.setBackgroundResource(R.drawable.post_vote_background_have_red_image);
        } else {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.post_vote_background_none_red_image);
        }
    }

    @Override
    public boolean canUMShare(Post rootPost) {
        // Unlike text and essay posts, no web link is needed, because the share payload is an
        // image built from views.
        return true;
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post rootPost) {
        // Each section's drawing cache is built before it is read, and all three are released at
        // the end.
        shareTopView.buildDrawingCache();
        Bitmap topBmp = shareTopView.getDrawingCache();
        shareContentView.buildDrawingCache();
        Bitmap contentBmp = shareContentView.getDrawingCache();
        shareBottomView.buildDrawingCache();
        Bitmap bottomBmp = shareBottomView.getDrawingCache();

        // Width comes from the top section alone and height is the sum of all three. For example,
        // sections of 720x200, 720x900 and 720x120 give a 720x1220 ARGB_8888 bitmap.
        Bitmap targetBmp = Bitmap.createBitmap(topBmp.getWidth(), topBmp.getHeight() + contentBmp.getHeight() + bottomBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas targetCanvas = new Canvas(targetBmp);
        // Each section is drawn at x 0 directly below the previous one: at y 0, then at the top
        // height, then at top plus content height.
        targetCanvas.drawBitmap(topBmp, 0, 0, null);
        targetCanvas.drawBitmap(contentBmp, 0, topBmp.getHeight(), null);
        targetCanvas.drawBitmap(bottomBmp, 0, topBmp.getHeight() + contentBmp.getHeight(), null);

        umKit.setShareImage(targetBmp);

        // The caches are destroyed only after their pixels have been drawn into targetBmp.
        shareTopView.destroyDrawingCache();
        shareContentView.destroyDrawingCache();
        shareBottomView.destroyDrawingCache();
    }

}
