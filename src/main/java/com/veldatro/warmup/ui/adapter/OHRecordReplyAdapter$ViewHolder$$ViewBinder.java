/*
 * Connects the reply-row holder to its views. bind stores the time text, thank icon, text content
 * and play button in the holder. It sends debounced clicks on the play button to onBtnPlayClick
 * and on the view-ask button to onBtnViewAskClick. unbind nulls the four fields and leaves both
 * listeners in place.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class OHRecordReplyAdapter$ViewHolder$$ViewBinder<T extends OHRecordReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oh_record_reply_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.oh_record_reply_item_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.oh_record_reply_item_icon_is_thank, "field 'iconIsThank'");
    target.iconIsThank = view;
    view = finder.findRequiredView(source, R.id.oh_record_reply_item_tv_text_content, "field 'tvTextContent'");
    target.tvTextContent = finder.castView(view, R.id.oh_record_reply_item_tv_text_content, "field 'tvTextContent'");
    // A single lookup serves as both the field and the click target, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.oh_record_reply_item_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
    target.btnPlay = finder.castView(view, R.id.oh_record_reply_item_btn_play, "field 'btnPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnPlayClick();
      }
    });
    // The view-ask button is never stored in a field; only its listener is set.
    view = finder.findRequiredView(source, R.id.oh_record_reply_item_btn_view_ask, "method 'onBtnViewAskClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnViewAskClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.iconIsThank = null;
    target.tvTextContent = null;
    target.btnPlay = null;
  }
}
