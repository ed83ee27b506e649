/*
 * Binds a MyDetailHeaderViewHolder to its header layout. bind finds each required view in source
 * by resource id, casts it into the matching target field and attaches click listeners that route
 * to the holder's handlers. unbind nulls those fields again. The description strings only label
 * which field or method a missing or mistyped view belongs to.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyDetailHeaderViewHolder$$ViewBinder<T extends MyDetailHeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_detail_header_img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.my_detail_header_img_avatar,
                "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.my_detail_header_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.my_detail_header_tv_nickname,
                "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.my_detail_header_tv_age_range, "field 'tvAgeRange'");
        target.tvAgeRange = finder.castView(view, R.id.my_detail_header_tv_age_range,
                "field 'tvAgeRange'");
        view = finder.findRequiredView(source, R.id.my_detail_header_tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.my_detail_header_tv_introduce,
                "field 'tvIntroduce'");
        // The add-skill button view has two roles: it is cast into tvSkillCount for its label, and
        // it also receives the listener for the add-skill click handler.
        view = finder.findRequiredView(source, R.id.my_detail_header_btn_add_skill, "field 'tvSkillCount' and method 'onBtnAddSkillClick'");
        target.tvSkillCount = finder.castView(view, R.id.my_detail_header_btn_add_skill,
                "field 'tvSkillCount'");
        view.setOnClickListener(new MyDetailAddSkillClickListener(this, target));
        // iconNoData is stored as a plain View, so it needs no cast.
        target.iconNoData = finder.findRequiredView(source, R.id.my_detail_header_icon_no_data, "field 'iconNoData'");
        // The remaining button views only get click listeners and are not stored on the target, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.my_detail_header_btn_avatar, "method 'onBtnAvatarClick'");
        view.setOnClickListener(new MyDetailAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_detail_header_btn_nickname, "method 'onBtnNicknameClick'");
        view.setOnClickListener(new MyDetailNicknameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_detail_header_btn_age_range, "method 'onBtnAgeRangeClick'");
        view.setOnClickListener(new MyDetailAgeRangeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_detail_header_btn_introduce, "method 'onBtnIntroduceClick'");
        view.setOnClickListener(new MyDetailIntroduceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the stored view fields are nulled; the listeners set in bind stay attached to the
        // views.
        target.imgAvatar = null;
        target.tvNickname = null;
        target.tvAgeRange = null;
        target.tvIntroduce = null;
        target.tvSkillCount = null;
        target.iconNoData = null;
    }
}
