/*
 * Composite avatar view: a FrameLayout that inflates its own layout, binds an avatar image and a
 * level badge, and sizes and places the badge from styled attributes. Every constructor funnels
 * into initView, so setup is the same however the view is created. setUser then loads the avatar
 * through ImageLoader with a default placeholder and picks a badge from the user's star count. The
 * setAvatarWithoutLevel overloads show only an avatar, and each setter replaces the badge drawable
 * that initView set.
 */
package com.veldatro.warmup.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;

import net.ImageLoader;

public class UserLevelAvatar extends FrameLayout {

    @Bind(R.id.widget_user_level_avatar_img_avatar)
    protected ImageView imgAvatar;

    @Bind(R.id.widget_user_level_avatar_img_level)
    protected ImageView imgLevel;

    public UserLevelAvatar(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public UserLevelAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public UserLevelAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public UserLevelAvatar(Context context,
                           AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.widget_user_level_avatar, this, true);
        // Binding must follow inflation, because the two ImageViews exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);

        // Index 0 is read as the badge drawable and index 1 as its size; the defaults are null and
        // 0, so an unset size gives a 0 by 0 badge.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.UserLevelAvatar,
                defStyleAttr, 0);

        imgLevel.setImageDrawable(attributes.getDrawable(0));
        int levelSize = attributes.getDimensionPixelSize(1, 0);
        // The badge is a square of levelSize pixels anchored to the bottom; with no horizontal
        // gravity, FrameLayout places it at the start edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(levelSize,
                levelSize, Gravity.BOTTOM);
        imgLevel.setLayoutParams(lp);
        attributes.recycle();
    }

    public void setUser(User user) {
        if (user != null) {
            ImageLoader.getInstance(getContext())
                    .display(user.getAvatar(), R.drawable.icon_image_default, imgAvatar);

            // Stars 1 to 3 select the matching badge; 0, negative values or values above 3 clear
            // it, so star 4 shows no badge.
            switch (user.getStar()) {
                case 3:
                    imgLevel.setImageResource(R.drawable.ic_warmer_level_3);
                    break;
                case 2:
                    imgLevel.setImageResource(R.drawable.ic_warmer_level_2);
                    break;
                case 1:
                    imgLevel.setImageResource(R.drawable.ic_warmer_level_1);
                    break;
                default:
                    imgLevel.setImageDrawable(null);
                    break;
            }
        } else {
            // A null user gets the default image as both source and placeholder, and no badge.
            ImageLoader.getInstance(getContext())
                    .display(R.drawable.icon_image_default, R.drawable.icon_image_default, imgAvatar);
            imgLevel.setImageDrawable(null);
        }
    }

    public void setAvatarWithoutLevel(String avatarUrl) {
        ImageLoader.getInstance(getContext())
                .display(avatarUrl, R.drawable.icon_image_default, imgAvatar);
        imgLevel.setImageDrawable(null);
    }

    public void setAvatarWithoutLevel(@DrawableRes int avatarResId) {
        ImageLoader.getInstance(getContext())
                .display(avatarResId, R.drawable.icon_image_default, imgAvatar);
        imgLevel.setImageDrawable(null);
    }

}
