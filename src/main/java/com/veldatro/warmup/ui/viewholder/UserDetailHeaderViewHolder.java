/*
 * Fills a user detail header from a User: avatar, nickname, sex and age tag, level text,
 * introduction and skill count. The constructor binds the views and then calls bindUser(null), so
 * the header starts empty. Each later call overwrites every shown value, and a null user resets
 * the header to the empty state.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

/**
 * 用户详情head
 * 内容包括:
 * <p/>
 * 1.用户头像
 * 2.用户性别和年龄段
 * 3.用户等级
 * 4.用户昵称
 * 5.用户简介
 * 6.擅长领域
 */
public class UserDetailHeaderViewHolder {

    // 依赖
    private final Activity activity;

    // 布局
    @Bind(R.id.user_detail_header_ula_avatar)
    protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.user_detail_header_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.user_detail_header_tv_level)
    protected TextView tvLevel;
    @Bind(R.id.user_detail_header_tv_age_range)
    protected TextView tvAgeRange;
    @Bind(R.id.user_detail_header_tv_introduce)
    protected TextView tvIntroduce;
    @Bind(R.id.user_detail_header_tv_skill_count)
    protected TextView tvSkillCount;
    @Bind(R.id.user_detail_header_icon_no_skill)
    protected View iconNoSkill;

    public UserDetailHeaderViewHolder(Activity activity, View view) {
        this.activity = activity;
        // Views must be bound before bindUser runs, because it touches every bound field.
        ButterKnife.bind(this, view);

        bindUser(null);
    }

    public void bindUser(User user) {
        if (user != null) {
            ulaAvatar.setUser(user);
            tvNickname.setText(user.getNickname());
            tvAgeRange.setVisibility(View.VISIBLE);
            UserViewHelper.setSexTagAndAge(user, tvAgeRange);
            UserViewHelper.setBioText(user.getIntroduce(), tvIntroduce);
            // Stars 1 to 3 each pick a level string and show the label; any other value, such as 0
            // or 4, hides it.
            switch (user.getStar()) {
                case 1:
                    tvLevel.setText(R.string.warmer_level_1);
                    tvLevel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvLevel.setText(R.string.warmer_level_2);
                    tvLevel.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvLevel.setText(R.string.warmer_level_3);
                    tvLevel.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvLevel.setVisibility(View.GONE);
            }
            // A null skill list counts as empty. For example, three skills give 共 3 条 and hide the
            // no-skill icon, while none give 共 0 条 and show it.
            if (user.getSkillList() != null && user.getSkillList().size() > 0) {
                tvSkillCount.setText("共 " + user.getSkillList().size() + " 条");
                iconNoSkill.setVisibility(View.GONE);
            } else {
                tvSkillCount.setText("共 0 条");
                iconNoSkill.setVisibility(View.VISIBLE);
            }
        } else {
            // Mirrors each step of the branch above, so a reused holder shows no stale user data.
            ulaAvatar.setUser(null);
            tvNickname.setText(null);
            tvAgeRange.setVisibility(View.GONE);
            UserViewHelper.setBioText(null, tvIntroduce);
            tvLevel.setVisibility(View.GONE);
            tvSkillCount.setText("共 0 条");
            iconNoSkill.setVisibility(View.VISIBLE);
        }
    }
}
