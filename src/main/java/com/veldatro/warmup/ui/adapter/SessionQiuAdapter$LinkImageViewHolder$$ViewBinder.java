/*
 * Fills a LinkImageViewHolder after the parent binder sets tvTime: the title, summary and
 * thumbnail views are cast into fields. The whole item view is found only to attach a click
 * listener. unbind mirrors bind, parent first, then the three fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionQiuAdapter$LinkImageViewHolder$$ViewBinder<T extends SessionQiuAdapter.LinkImageViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first keeps tvTime set, which the adapter's bindTime needs for every
    // TimeViewHolder.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_link_image_tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.session_item_qiu_link_image_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.session_item_qiu_link_image_tv_summary, "field 'tvSummary'");
    target.tvSummary = (TextView) finder.castView(view, R.id.session_item_qiu_link_image_tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.session_item_qiu_link_image_img_thumb, "field 'imgThumb'");
    target.imgThumb = (ImageView) finder.castView(view, R.id.session_item_qiu_link_image_img_thumb, "field 'imgThumb'");
    ((View)finder.findRequiredView(source, R.id.session_item_qiu_link_image_btn_item, "method 'onBtnItemClick'")).setOnClickListener(new QiuLinkImageItemClickListener(this, target));
  }

  /**
   * Only the three fields are nulled, because the item view has no field.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.tvSummary = null;
    target.imgThumb = null;
  }
}
