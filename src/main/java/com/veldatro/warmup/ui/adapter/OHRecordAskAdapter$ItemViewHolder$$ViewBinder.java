/*
 * Connects the reply-row holder to its inflated views. bind looks up each view by id, casts it
 * into the matching holder field and sends debounced clicks on the row button to onBtnItemClick.
 * unbind clears the three view fields but leaves the listener attached.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class OHRecordAskAdapter$ItemViewHolder$$ViewBinder<T extends OHRecordAskAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_reply_ula_avatar, "field 'ulaAvatar'");
    target.ulaAvatar = finder.castView(view, R.id.oh_record_ask_item_reply_ula_avatar, "field 'ulaAvatar'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_reply_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.oh_record_ask_item_reply_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_reply_badger, "field 'badger'");
    // The badge is stored as a plain View with no cast, because the holder only toggles its
    // visibility.
    target.badger = view;
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_reply_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvContent = null;
    target.badger = null;
  }
}
