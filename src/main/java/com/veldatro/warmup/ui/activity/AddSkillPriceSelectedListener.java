package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.dialog.ModifySkillPriceDialog;

import app.util.FormatUtils;

/**
 * Shows the price picked in the dialog. The dialog works in whole units, the label in cents.
 */
class AddSkillPriceSelectedListener implements ModifySkillPriceDialog.PriceConfirmListener {
    final AddSkillActivity activity;

    AddSkillPriceSelectedListener(AddSkillActivity addSkillActivity) {
        this.activity = addSkillActivity;
    }

    @Override
    public void onPriceConfirmed(int price) {
        this.activity.tvPrice.setText(FormatUtils.formatPrice(price * 100));
    }
}
