/*
 * Connects the ask-row holder to its inflated views. bind finds the time, status, requirement and
 * content text views and the reply container by id and stores each in the holder, with no click
 * handlers. unbind nulls the same five fields, so the holder stops referencing the layout.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHRecordAskAdapter$ViewHolder$$ViewBinder<T extends OHRecordAskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout lacking any of these views fails on the first bind.
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.oh_record_ask_item_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.oh_record_ask_item_tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_tv_require, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.oh_record_ask_item_tv_require, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.oh_record_ask_item_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.oh_record_ask_item_layout_reply, "field 'layoutReply'");
    target.layoutReply = finder.castView(view, R.id.oh_record_ask_item_layout_reply, "field 'layoutReply'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvRequire = null;
    target.tvContent = null;
    target.layoutReply = null;
  }
}
