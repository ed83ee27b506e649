/*
 * Connects a ModifySkillPriceDialog: it stores the price seek bar and price label in the dialog's
 * fields and puts click listeners on the minus, plus and confirm buttons; unbind only nulls the
 * two fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ModifySkillPriceDialog$$ViewBinder<T extends ModifySkillPriceDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The seek bar and label are cast to their widget types; a view of another type makes
        // castView fail, naming the field from the description.
        view = finder.findRequiredView(source, R.id.dialog_modify_skill_price_sb_price, "field 'sbPrice'");
        target.sbPrice = finder.<SeekBar>castView(view, R.id.dialog_modify_skill_price_sb_price, "field 'sbPrice'");
        view = finder.findRequiredView(source, R.id.dialog_modify_skill_price_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.<TextView>castView(view, R.id.dialog_modify_skill_price_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.dialog_modify_skill_price_btn_minus_1, "method 'onBtnMinus1Click'");
        // Each button listener receives this binder and the target dialog; the buttons themselves
        // are not kept in fields.
        view.setOnClickListener(new SkillPriceMinusListener(this, target));
        view = finder.findRequiredView(source, R.id.dialog_modify_skill_price_btn_plus_1, "method 'onBtnPlus1Click'");
        view.setOnClickListener(new SkillPricePlusListener(this, target));
        view = finder.findRequiredView(source, R.id.dialog_modify_skill_price_btn_confirm, "method 'onBtnConfirmClick'");
        view.setOnClickListener(new SkillPriceConfirmListener(this, target));
    }

    @Override public void unbind(T target) {
        target.sbPrice = null;
        target.tvPrice = null;
    }
}
