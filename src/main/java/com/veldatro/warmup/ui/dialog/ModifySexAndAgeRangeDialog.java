/*
 * Lets the user pick one sex and one age range from two groups of checkable text views, starting
 * from the values passed in, and reports the pair to a listener on confirm. The click handlers
 * keep each group single-choice, enum values and options are matched by comparing display text,
 * and the cancel button dismisses without reporting.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.Sex;

import java.util.List;

public class ModifySexAndAgeRangeDialog extends Dialog {

    /**
     * Called once per confirm, after the dialog is dismissed, with the checked or fallback values.
     */
    public interface SexAndAgeRangeListener {

        void onSelected(Sex sex, AgeRange ageRange);

    }

    @Bind({R.id.dialog_modify_sex_and_age_range_ctv_male, R.id.dialog_modify_sex_and_age_range_ctv_female})
    protected List<CheckedTextView> ctvSexList;

    @Bind({R.id.dialog_modify_sex_and_age_range_ctv_after_00s, R.id.dialog_modify_sex_and_age_range_ctv_after_95s,
            R.id.dialog_modify_sex_and_age_range_ctv_after_90s, R.id.dialog_modify_sex_and_age_range_ctv_after_80s,
            R.id.dialog_modify_sex_and_age_range_ctv_after_70s, R.id.dialog_modify_sex_and_age_range_ctv_before_70s})
    protected List<CheckedTextView> ctvAgeRangeList;

    private final SexAndAgeRangeListener listener;

    public ModifySexAndAgeRangeDialog(@NonNull Context context, @NonNull Sex sex, @NonNull AgeRange ageRange, @NonNull SexAndAgeRangeListener listener) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_modify_sex_and_age_range);
        ButterKnife.bind(this);

        // Preselection runs after binding, since it walks the bound lists.
        checkSex(sex);
        checkAgeRange(ageRange);

        this.listener = listener;
    }

    private void checkSex(Sex sex) {
        for (CheckedTextView ctv : ctvSexList) {
            // An option is checked only if its text equals sex.text(); if no option text matches,
            // every sex option ends up unchecked.
            if (TextUtils.equals(ctv.getText(), sex.text())) {
                ctv.setChecked(true);
            } else {
                ctv.setChecked(false);
            }
        }
    }

    private Sex getCheckedSex() {
        for (CheckedTextView ctv : ctvSexList) {
            if (ctv.isChecked()) {
                return Sex.findByText(ctv.getText().toString());
            }
        }
        // Reached only when no sex option is checked, for example when the starting sex matched no
        // option text and the user never tapped one.
        return Sex.male;
    }


    private void checkAgeRange(AgeRange ageRange) {
        for (CheckedTextView ctv : ctvAgeRangeList) {
            // Here the age range's toString() is compared, unlike checkSex, which uses text().
            if (TextUtils.equals(ctv.getText(), ageRange.toString())) {
                ctv.setChecked(true);
            } else {
                ctv.setChecked(false);
            }
        }
    }

    private AgeRange getCheckedAgeRange() {
        for (CheckedTextView ctv : ctvAgeRangeList) {
            if (ctv.isChecked()) {
                return AgeRange.findByText(ctv.getText().toString());
            }
        }
        // Example: a starting age range whose toString() matches none of the six options leaves
        // all of them unchecked, so confirming without a tap reports after90s.
        return AgeRange.after90s;
    }

    @OnClick({R.id.dialog_modify_sex_and_age_range_ctv_male, R.id.dialog_modify_sex_and_age_range_ctv_female})
    protected void onBtnSexChecked(CheckedTextView ctv) {
        // Checks the tapped option and unchecks the other, so exactly one sex is checked after any
        // tap.
        for (CheckedTextView otherCtv : ctvSexList) {
            if (otherCtv.equals(ctv)) {
                otherCtv.setChecked(true);
            } else {
                otherCtv.setChecked(false);
            }
        }
    }


    @OnClick({R.id.dialog_modify_sex_and_age_range_ctv_after_00s, R.id.dialog_modify_sex_and_age_range_ctv_after_95s, R.id.dialog_modify_sex_and_age_range_ctv_after_90s,
            R.id.dialog_modify_sex_and_age_range_ctv_after_80s, R.id.dialog_modify_sex_and_age_range_ctv_after_70s, R.id.dialog_modify_sex_and_age_range_ctv_before_70s})
    protected void onBtnAgeRangeChecked(CheckedTextView ctv) {
        for (CheckedTextView otherCtv : ctvAgeRangeList) {
            if (otherCtv.equals(ctv)) {
                otherCtv.setChecked(true);
            } else {
                otherCtv.setChecked(false);
            }
        }
    }

    @OnClick(R.id.dialog_modify_sex_and_age_range_btn_positive)
    protected void onBtnPositiveClick() {
        // The dialog is dismissed before the listener runs, and the checked views are read after
        // dismissing.
        dismiss();
        listener.onSelected(getCheckedSex(), getCheckedAgeRange());
    }

    @OnClick(R.id.dialog_modify_sex_and_age_range_btn_negative)
    protected void onBtnNegativeClick() {
        dismiss();
    }
}
