/*
 * Looks up the avatar, nickname, content and requirement views of one ask row and stores them in
 * an OHAskItemAdapter.ViewHolder. It wires the row button and the user button to separate click
 * listeners, each given this binder and the holder. unbind clears the four view fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHAskItemAdapter$ViewHolder$$ViewBinder<T extends com.veldatro.warmup.ui.adapter.OHAskItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.oh_ask_item_img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.oh_ask_item_img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.oh_ask_item_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.oh_ask_item_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.oh_ask_item_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.oh_ask_item_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.oh_ask_item_tv_require, "field 'tvRequire'");
        target.tvRequire = finder.castView(view, R.id.oh_ask_item_tv_require, "field 'tvRequire'");
        // The two buttons are only looked up to attach listeners and are not kept on the holder.
        view = finder.findRequiredView(source, R.id.oh_ask_item_btn_item, "method 'onBtnItemClick'");
        view.setOnClickListener(new OHAskItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.oh_ask_item_btn_user, "method 'onBtnUserClick'");
        view.setOnClickListener(new OHAskUserClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; the listeners stay attached to the button views.
        target.imgAvatar = null;
        target.tvNickname = null;
        target.tvContent = null;
        target.tvRequire = null;
    }
}
