/*
 * Static helpers that fill TextViews from user data: a sex-colored tag with age range text, a bio
 * with a placeholder when it is empty, and a badge title looked up from a level string.
 */
package com.veldatro.warmup.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.model.entity.user.User;

public final class UserViewHelper {

    private UserViewHelper() {
    }

    public static void setSexTagAndAge(User user, TextView textView) {
        if (user != null) {
            // Calling equals on the constant tolerates a null sex, which gets the female styling
            // like any non-male value; a null user leaves the view unchanged.
            if (Sex.male.equals(user.getSex())) {
                textView.setBackgroundResource(R.drawable.tag_background_male);
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_sex_male_white_12dp, 0, 0, 0);
            } else {
                textView.setBackgroundResource(R.drawable.tag_background_female);
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_sex_female_white_12dp, 0, 0, 0);
            }
            textView.setText(user.getAgeRange().toString());
        }
    }

    public static void setBioText(String bio, TextView textView) {
        if (TextUtils.isEmpty(bio)) {
            textView.setText(R.string.this_user_is_lazy_that_have_write_nothing);
        } else {
            textView.setText(bio);
        }
    }

    public static String getStarLevelTitle(Context context, String level) {
        // Only exact, case-sensitive matches count: "star", "starr" and "starrr" map to levels 1
        // to 3, and anything else, null included, returns the literal fallback.
        return "star".equals(level) ? context.getString(R.string.warmer_level_1) :
                "starr".equals(level) ? context.getString(R.string.warmer_level_2) :
                        "starrr".equals(level) ? context.getString(R.string.warmer_level_3) :
                                "未知徽章";
    }

}
