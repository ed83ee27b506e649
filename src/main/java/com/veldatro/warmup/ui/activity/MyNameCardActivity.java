/*
 * Shows the signed-in user's name card: a QR code encoded from the LoginSession link, the avatar
 * and the nickname. The save button renders the card layout to a bitmap and passes it to
 * ImageSaver under a generated name. Meanwhile a non-cancelable loading dialog is shown and handed
 * to MyNameCardSaveCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ImageLoader;
import app.prefs.LoginSession;
import qrcode.QRCodeEncoder;
import app.util.ImageSaver;

public class MyNameCardActivity extends SwipeBackActivity {
    @Bind(R.id.my_name_card_layout_card)
    protected ViewGroup layoutCard;
    @Bind(R.id.my_name_card_img_qrcode)
    protected ImageView imgQrcode;
    @Bind(R.id.my_name_card_img_avatar)
    protected ImageView imgAvatar;
    @Bind(R.id.my_name_card_tv_nickname)
    protected TextView tvNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_name_card);
        ButterKnife.bind(this);

        try {
            Bitmap qrCode = QRCodeEncoder.encode(LoginSession.getLink(this));
            imgQrcode.setImageBitmap(qrCode);
        } catch (Exception e) {
            ToastHelper.getInstance(this).show("名片二维码生成失败");
        }
        ImageLoader.getInstance(this).display(LoginSession.getAvatar(this), R.drawable.icon_image_default, imgAvatar);
        tvNickname.setText(LoginSession.getNickname(this));
    }

    @OnClick(R.id.my_name_card_btn_save_qrcode)
    protected void onBtnSaveQRCodeClick() {
        LoadingProgressDialog dialog = new LoadingProgressDialog(this);
        dialog.setCancelable(false);
        dialog.show();
        // The cache is built explicitly so that getDrawingCache returns a bitmap of the card
        // layout.
        layoutCard.buildDrawingCache();
        // A nickname "abc" gives a name of "QRCode-abc-" followed by the current epoch
        // milliseconds, so saves made at different moments get different names.
        ImageSaver.saveImage(this,
                layoutCard.getDrawingCache(),
                "QRCode-" + LoginSession.getNickname(this) + "-" + System.currentTimeMillis(),
                new MyNameCardSaveCallback(this, dialog));
    }
}
