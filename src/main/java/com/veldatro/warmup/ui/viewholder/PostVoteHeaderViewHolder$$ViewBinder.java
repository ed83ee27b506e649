/*
 * Wires the vote-header layout's views into a PostVoteHeaderViewHolder for ButterKnife, on top of
 * the header fields the parent binder handles. bind looks up each view by its id under source and
 * stores it in the matching holder field, casting it to the field's type where that field is a
 * TextView. unbind sets the same fields back to null.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class PostVoteHeaderViewHolder$$ViewBinder<T extends PostVoteHeaderViewHolder> extends PostHeaderViewHolder$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills the inherited header fields before the vote-specific ones below;
        // without this call those inherited fields would stay null even though the holder uses
        // them.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field name in its message when the id is absent
        // under source, so a layout missing any of these ids fails here at bind time rather than
        // later with a null field.
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_join_count, "field 'tvJoinCount'");
        target.tvJoinCount = finder.castView(view, R.id.post_item_vote_tv_join_count, "field 'tvJoinCount'");
        view = finder.findRequiredView(source, R.id.post_item_vote_btn_report, "field 'btnReport'");
        // btnReport is declared as a plain View, so no cast is needed; the same holds for the
        // three share container views below.
        target.btnReport = view;
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_after_00s, "field 'tvAfter00s'");
        target.tvAfter00s = finder.castView(view, R.id.post_item_vote_tv_after_00s, "field 'tvAfter00s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_after_95s, "field 'tvAfter95s'");
        target.tvAfter95s = finder.castView(view, R.id.post_item_vote_tv_after_95s, "field 'tvAfter95s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_after_90s, "field 'tvAfter90s'");
        target.tvAfter90s = finder.castView(view, R.id.post_item_vote_tv_after_90s, "field 'tvAfter90s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_after_80s, "field 'tvAfter80s'");
        target.tvAfter80s = finder.castView(view, R.id.post_item_vote_tv_after_80s, "field 'tvAfter80s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_after_70s, "field 'tvAfter70s'");
        target.tvAfter70s = finder.castView(view, R.id.post_item_vote_tv_after_70s, "field 'tvAfter70s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_before_70s, "field 'tvBefore70s'");
        target.tvBefore70s = finder.castView(view, R.id.post_item_vote_tv_before_70s, "field 'tvBefore70s'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_male, "field 'tvMale'");
        target.tvMale = finder.castView(view, R.id.post_item_vote_tv_male, "field 'tvMale'");
        view = finder.findRequiredView(source, R.id.post_item_vote_tv_female, "field 'tvFemale'");
        target.tvFemale = finder.castView(view, R.id.post_item_vote_tv_female, "field 'tvFemale'");
        view = finder.findRequiredView(source, R.id.post_item_vote_share_top, "field 'shareTopView'");
        target.shareTopView = view;
        view = finder.findRequiredView(source, R.id.post_item_vote_share_content, "field 'shareContentView'");
        target.shareContentView = view;
        view = finder.findRequiredView(source, R.id.post_item_vote_share_bottom, "field 'shareBottomView'");
        target.shareBottomView = view;
        view = finder.findRequiredView(source, R.id.post_item_vote_share_top_tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.post_item_vote_share_top_tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.post_item_vote_share_top_tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.post_item_vote_share_top_tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing runs the parent first, mirroring bind; after this every field listed here is
        // null, and the holder needs binding again before its views are touched.
        super.unbind(target);
        target.tvJoinCount = null;
        target.btnReport = null;
        target.tvAfter00s = null;
        target.tvAfter95s = null;
        target.tvAfter90s = null;
        target.tvAfter80s = null;
        target.tvAfter70s = null;
        target.tvBefore70s = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.shareTopView = null;
        target.shareContentView = null;
        target.shareBottomView = null;
        target.tvCount = null;
        target.tvTitle = null;
    }
}
