/*
 * Looks up each view of one skill row by its resource id, casts it and stores it in the matching
 * field of a MyDetailAdapter.ViewHolder, then wires the modify and delete buttons to click
 * listeners that get both this binder and the holder. unbind later clears the stored view fields.
 * Each findRequiredView call is given a text naming the field or method, which ButterKnife puts in
 * the error it throws when a required view is absent.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyDetailAdapter$ViewHolder$$ViewBinder<T extends com.veldatro.warmup.ui.adapter.MyDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and only the cast result is kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_summary, "field 'tvSummary'");
        target.tvSummary = finder.castView(view, R.id.my_detail_item_tv_summary, "field 'tvSummary'");
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_sale_count, "field 'tvSaleCount'");
        target.tvSaleCount = finder.castView(view, R.id.my_detail_item_tv_sale_count, "field 'tvSaleCount'");
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_like_count, "field 'tvLikeCount'");
        target.tvLikeCount = finder.castView(view, R.id.my_detail_item_tv_like_count, "field 'tvLikeCount'");
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_last_tip, "field 'tvLastTip'");
        target.tvLastTip = finder.castView(view, R.id.my_detail_item_tv_last_tip, "field 'tvLastTip'");
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.my_detail_item_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.my_detail_item_img_field_image, "field 'imgFieldImage'");
        target.imgFieldImage = finder.castView(view, R.id.my_detail_item_img_field_image, "field 'imgFieldImage'");
        view = finder.findRequiredView(source, R.id.my_detail_item_tv_field_name, "field 'tvFieldName'");
        target.tvFieldName = finder.castView(view, R.id.my_detail_item_tv_field_name, "field 'tvFieldName'");
        // The two buttons are not stored on the holder; they are looked up only to attach
        // listeners.
        view = finder.findRequiredView(source, R.id.my_detail_item_btn_modify, "method 'onBtnModifyClick'");
        view.setOnClickListener(new MyDetailModifyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_detail_item_btn_delete, "method 'onBtnDeleteClick'");
        view.setOnClickListener(new MyDetailDeleteClickListener(this, target));
        // The five avatar views go into one list in id order 0 to 4, so index i in bindItem is the
        // i-th latest-user slot.
        target.imgLastUserList = ButterKnife.Finder.listOf(
                finder.<ImageView>findRequiredView(source, R.id.my_detail_item_img_last_user_0, "field 'imgLastUserList'"), 
                finder.<ImageView>findRequiredView(source, R.id.my_detail_item_img_last_user_1, "field 'imgLastUserList'"), 
                finder.<ImageView>findRequiredView(source, R.id.my_detail_item_img_last_user_2, "field 'imgLastUserList'"), 
                finder.<ImageView>findRequiredView(source, R.id.my_detail_item_img_last_user_3, "field 'imgLastUserList'"), 
                finder.<ImageView>findRequiredView(source, R.id.my_detail_item_img_last_user_4, "field 'imgLastUserList'"));
    }

    @Override
    public void unbind(T target) {
        // Only view fields are cleared here; the listeners set in bind stay on the button views.
        target.tvSummary = null;
        target.tvSaleCount = null;
        target.tvLikeCount = null;
        target.tvLastTip = null;
        target.tvPrice = null;
        target.imgFieldImage = null;
        target.tvFieldName = null;
        target.imgLastUserList = null;
    }
}
