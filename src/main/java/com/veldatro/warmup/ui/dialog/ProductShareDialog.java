/*
 * Offers sharing to QQ and two WeChat targets through a PostShareHelper supplied by the caller,
 * closing itself before each share call.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import share.PostShareHelper;

public class ProductShareDialog extends Dialog {

    /**
     * Used exactly as given; a null helper would fail on the first share tap.
     */
    private PostShareHelper shareHelper;

    public ProductShareDialog(Context context, PostShareHelper shareHelper) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_product_share);
        ButterKnife.bind(this);
        this.shareHelper = shareHelper;
    }

    @OnClick(R.id.dialog_product_share_btn_cancel)
    protected void onBtnCancelClick() {
        // cancel rather than dismiss, so a cancel listener set by the caller also fires; the share
        // buttons use dismiss instead.
        cancel();
    }

    @OnClick(R.id.dialog_product_share_btn_share_to_qq)
    protected void onBtnShareToQQClick() {
        // Dismiss first, then share; the dialog does not wait for or see the share result.
        dismiss();
        shareHelper.shareToQq();
    }

    @OnClick(R.id.dialog_product_share_btn_share_to_wechat)
    protected void onBtnShareToWeChatClick() {
        dismiss();
        shareHelper.shareToWeixin();
    }

    @OnClick(R.id.dialog_product_share_btn_share_to_wechat_friends)
    protected void onBtnShareToWeChatFriendsClick() {
        dismiss();
        shareHelper.shareToWeixinCircle();
    }

}
