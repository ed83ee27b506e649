/*
 * Binds an OHAskHomeHeaderViewHolder. bind casts the asks-count text and the tip layout into their
 * fields, attaches the refresh and close-tip click listeners, and collects the four hot images
 * into imgHotList. unbind clears the three fields but leaves the listeners on the views.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHAskHomeHeaderViewHolder$$ViewBinder<T extends OHAskHomeHeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.oh_ask_home_header_tv_asks_count,
                "field 'tvAsksCount'");
        target.tvAsksCount = finder.castView(view, R.id.oh_ask_home_header_tv_asks_count,
                "field 'tvAsksCount'");
        view = finder.findRequiredView(source, R.id.oh_ask_home_header_layout_tip,
                "field 'layoutTip'");
        target.layoutTip = finder.castView(view, R.id.oh_ask_home_header_layout_tip, "field 'layoutTip'");
        view = finder.findRequiredView(source, R.id.oh_ask_home_header_btn_refresh,
                "method 'onBtnRefreshClick'");
        view.setOnClickListener(new RefreshClickListener(this, target));
        view = finder.findRequiredView(source, R.id.oh_ask_home_header_btn_close_tip,
                "method 'onBtnCloseTipClick'");
        view.setOnClickListener(new CloseTipClickListener(this, target));
        // The list follows the id order, so index i is slot hot_i, which bindHotList pairs with
        // rule i. All four views are required.
        target.imgHotList = ButterKnife.Finder.listOf(
                (ImageView) finder.findRequiredView(source, R.id.oh_ask_home_header_btn_img_hot_0,
                        "field 'imgHotList'"),
                (ImageView) finder.findRequiredView(source, R.id.oh_ask_home_header_btn_img_hot_1,
                        "field 'imgHotList'"),
                (ImageView) finder.findRequiredView(source, R.id.oh_ask_home_header_btn_img_hot_2,
                        "field 'imgHotList'"),
                (ImageView) finder.findRequiredView(source, R.id.oh_ask_home_header_btn_img_hot_3,
                        "field 'imgHotList'"));
    }

    @Override
    public void unbind(T target) {
        target.tvAsksCount = null;
        target.layoutTip = null;
        target.imgHotList = null;
    }
}
