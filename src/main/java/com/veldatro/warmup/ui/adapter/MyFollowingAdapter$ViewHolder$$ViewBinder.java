/*
 * Looks up the avatar, nickname and introduction views of one followed-user row and stores them in
 * a MyFollowingAdapter.ViewHolder. It also wires the row's item button to a click listener that
 * gets this binder and the holder. unbind clears the three view fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyFollowingAdapter$ViewHolder$$ViewBinder<T extends com.veldatro.warmup.ui.adapter.MyFollowingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_following_item_ula_avatar, "field 'ulaAvatar'");
        target.ulaAvatar = finder.castView(view, R.id.my_following_item_ula_avatar, "field 'ulaAvatar'");
        view = finder.findRequiredView(source, R.id.my_following_item_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.my_following_item_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.my_following_item_tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.my_following_item_tv_introduce, "field 'tvIntroduce'");
        // The item button is not stored on the holder; it is looked up only to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.my_following_item_btn_item, "method 'onBtnItemClick'");
        view.setOnClickListener(new MyFollowingItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvIntroduce = null;
    }
}
