/*
 * Passes the sex and age range chosen in the modify dialog straight to the detail header holder's
 * updateSexAndAgeRange; the listener keeps no state beyond that holder.
 */
package com.veldatro.warmup.ui.viewholder;

import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.ui.dialog.ModifySexAndAgeRangeDialog;

/**
 * 性别和年龄段修改监听
 */
class SexAgeRangeListener implements ModifySexAndAgeRangeDialog.SexAndAgeRangeListener {

    final MyDetailHeaderViewHolder holder;

    SexAgeRangeListener(MyDetailHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(Sex sex, AgeRange ageRange) {
        holder.updateSexAndAgeRange(sex, ageRange);
    }
}
