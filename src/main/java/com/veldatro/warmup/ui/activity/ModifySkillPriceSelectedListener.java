package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.dialog.ModifySkillPriceDialog;

import app.util.FormatUtils;

/**
 * Shows the price picked in the dialog. The dialog works in whole units, the label in cents.
 */
class ModifySkillPriceSelectedListener implements ModifySkillPriceDialog.PriceConfirmListener {
    final ModifySkillActivity activity;

    ModifySkillPriceSelectedListener(ModifySkillActivity modifySkillActivity) {
        this.activity = modifySkillActivity;
    }

    @Override
    public void onPriceConfirmed(int price) {
        this.activity.tvPrice.setText(FormatUtils.formatPrice(price * 100));
    }
}
