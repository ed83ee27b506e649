/*
 * ButterKnife view binder for WalletRewardActivity. bind looks up each required view in source,
 * casts it into the activity's fields and attaches debounced listeners for the commit, close and
 * wallet buttons. unbind clears the fields again.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletRewardActivity$$ViewBinder<T extends WalletRewardActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so layout ids and this binder must stay in sync.
        target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.wallet_reward_tv_tip, "field 'tvTip'"), R.id.wallet_reward_tv_tip, "field 'tvTip'");
        target.edtAmount = finder.castView((View) finder.findRequiredView(source, R.id.wallet_reward_edt_amount, "field 'edtAmount'"), R.id.wallet_reward_edt_amount, "field 'edtAmount'");
        target.edtMessage = finder.castView((View) finder.findRequiredView(source, R.id.wallet_reward_edt_message, "field 'edtMessage'"), R.id.wallet_reward_edt_message, "field 'edtMessage'");
        // One lookup serves both the btnCommit field and its click listener, which is why the
        // description names both.
        View view = finder.findRequiredView(source, R.id.wallet_reward_btn_commit, "field 'btnCommit' and method 'onBtnCommitClick'");
        target.btnCommit = finder.castView(view, R.id.wallet_reward_btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new WalletRewardCommitClickListener(this, target));
        target.tvMessage = finder.castView((View) finder.findRequiredView(source, R.id.wallet_reward_tv_message, "field 'tvMessage'"), R.id.wallet_reward_tv_message, "field 'tvMessage'");
        ((View) finder.findRequiredView(source, R.id.wallet_reward_btn_close, "method 'onBtnCloseClick'")).setOnClickListener(new WalletRewardCloseClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.wallet_reward_btn_wallet, "method 'onBtnWalletClick'")).setOnClickListener(new WalletRewardWalletClickListener(this, target));
    }

    /**
     * Only the five fields are reset; the click listeners set in bind are not removed from their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvTip = null;
        target.edtAmount = null;
        target.edtMessage = null;
        target.btnCommit = null;
        target.tvMessage = null;
    }
}
