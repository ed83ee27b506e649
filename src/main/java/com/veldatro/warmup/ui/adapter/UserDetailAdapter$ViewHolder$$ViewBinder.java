/*
 * Ties a skill row's views to its holder. It binds the summary, sale count, like count, last tip,
 * price and field name text views and the field image. It also gathers five avatar image views
 * into one list, in order 0 to 4. unbind clears all eight fields, including the list.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class UserDetailAdapter$ViewHolder$$ViewBinder<T extends UserDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is missing, and castView
        // fails the same way if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_summary, "field 'tvSummary'");
        target.tvSummary = finder.castView(view, R.id.user_detail_item_tv_summary, "field 'tvSummary'");
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_sale_count, "field 'tvSaleCount'");
        target.tvSaleCount = finder.castView(view, R.id.user_detail_item_tv_sale_count, "field 'tvSaleCount'");
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_like_count, "field 'tvLikeCount'");
        target.tvLikeCount = finder.castView(view, R.id.user_detail_item_tv_like_count, "field 'tvLikeCount'");
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_last_tip, "field 'tvLastTip'");
        target.tvLastTip = finder.castView(view, R.id.user_detail_item_tv_last_tip, "field 'tvLastTip'");
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.user_detail_item_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.user_detail_item_img_field_image, "field 'imgFieldImage'");
        target.imgFieldImage = finder.castView(view, R.id.user_detail_item_img_field_image, "field 'imgFieldImage'");
        view = finder.findRequiredView(source, R.id.user_detail_item_tv_field_name, "field 'tvFieldName'");
        target.tvFieldName = finder.castView(view, R.id.user_detail_item_tv_field_name, "field 'tvFieldName'");
        // listOf builds the list in argument order, so index 0 is last_user_0 and index 4 is
        // last_user_4. The adapter relies on this order when it matches avatars to the latest
        // users. Each of the five ids must exist in the row, or findRequiredView fails.
        target.imgLastUserList = ButterKnife.Finder.listOf(
                finder.<ImageView>findRequiredView(source, R.id.user_detail_item_img_last_user_0, "field 'imgLastUserList'"),
                finder.<ImageView>findRequiredView(source, R.id.user_detail_item_img_last_user_1, "field 'imgLastUserList'"),
                finder.<ImageView>findRequiredView(source, R.id.user_detail_item_img_last_user_2, "field 'imgLastUserList'"),
                finder.<ImageView>findRequiredView(source, R.id.user_detail_item_img_last_user_3, "field 'imgLastUserList'"),
                finder.<ImageView>findRequiredView(source, R.id.user_detail_item_img_last_user_4, "field 'imgLastUserList'")
        );
    }

    @Override
    public void unbind(T target) {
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
