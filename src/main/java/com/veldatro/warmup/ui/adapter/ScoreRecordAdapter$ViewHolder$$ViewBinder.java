/*
 * Fills a score record holder's icon and three text views from the inflated row, casting each view
 * to its field type. unbind clears those four fields again.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ScoreRecordAdapter$ViewHolder$$ViewBinder<T extends ScoreRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Uses the same ids as the normal score row, because the record adapter inflates that
        // layout too. A missing id makes findRequiredView fail with the quoted field description.
        view = finder.findRequiredView(source, R.id.score_item_normal_img_icon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.score_item_normal_img_icon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.score_item_normal_tv_first, "field 'tvFirst'");
        target.tvFirst = finder.castView(view, R.id.score_item_normal_tv_first, "field 'tvFirst'");
        view = finder.findRequiredView(source, R.id.score_item_normal_tv_second, "field 'tvSecond'");
        target.tvSecond = finder.castView(view, R.id.score_item_normal_tv_second, "field 'tvSecond'");
        view = finder.findRequiredView(source, R.id.score_item_normal_tv_third, "field 'tvThird'");
        target.tvThird = finder.castView(view, R.id.score_item_normal_tv_third, "field 'tvThird'");
    }

    @Override
    public void unbind(T target) {
        target.imgIcon = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.tvThird = null;
    }
}
