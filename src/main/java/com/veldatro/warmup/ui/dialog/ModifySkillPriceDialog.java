/*
 * Lets the user choose a skill price on a seek bar, nudge it by one with minus and plus buttons,
 * and confirm it to a listener; the seek bar's progress is the price.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class ModifySkillPriceDialog extends Dialog {

    public interface PriceConfirmListener {

        void onPriceConfirmed(int price);

    }

    @Bind(R.id.dialog_modify_skill_price_sb_price)
    protected SeekBar sbPrice;

    @Bind(R.id.dialog_modify_skill_price_tv_price)
    protected TextView tvPrice;

    private final PriceConfirmListener listener;

    public ModifySkillPriceDialog(@NonNull Context context, int price, @NonNull PriceConfirmListener listener) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_modify_skill_price);
        ButterKnife.bind(this);

        // init seek bar
        sbPrice.setProgress(price);
        sbPrice.setOnSeekBarChangeListener(new SkillPriceSeekBarListener(this));
        // The label shows the price as passed in, followed by a unit; setProgress clamps to the
        // bar's range, so a price above the maximum appears here but is not what the bar holds.
        tvPrice.setText(price + " 暖贝");

        this.listener = listener;
    }

    @OnClick(R.id.dialog_modify_skill_price_btn_minus_1)
    protected void onBtnMinus1Click() {
        int price = sbPrice.getProgress();
        // At 0 the price stays at 0; otherwise it drops by one, so 5 becomes 4.
        int newPrice = price >= 1 ? price - 1 : price;
        sbPrice.setProgress(newPrice);
    }


    @OnClick(R.id.dialog_modify_skill_price_btn_plus_1)
    protected void onBtnPlus1Click() {
        int price = sbPrice.getProgress();
        // Rises by one up to the bar's maximum; with a maximum of 100, 99 becomes 100 and 100
        // stays.
        int newPrice = price <= sbPrice.getMax() - 1 ? price + 1 : price;
        sbPrice.setProgress(newPrice);
    }

    @OnClick(R.id.dialog_modify_skill_price_btn_confirm)
    protected void onBtnConfirmClick() {
        dismiss();
        listener.onPriceConfirmed(sbPrice.getProgress());
    }
}
