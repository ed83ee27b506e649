/*
 * Shows one chat entry in the service header. updateQiuItem reads the enable flag, the profile
 * avatar and name, the last stored message and the unread count, then fills the bound views. The
 * button opens SessionQiuActivity. The views reflect stored data only as of the last updateQiuItem
 * call, so that call must be repeated to refresh them.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;
import com.snappydb.SnappydbException;

import net.ImageLoader;
import app.prefs.AppInfoStore;
import app.prefs.QiuSettings;
import im.storage.QiuImStore;

public class MainServiceHeaderViewHolder {

    @Bind(R.id.main_service_header_layout_qiu_item)
    protected ViewGroup layoutQiuItem;

    @Bind(R.id.main_service_header_img_qiu_avatar)
    protected ImageView imgQiuAvatar;

    @Bind(R.id.main_service_header_tv_qiu_nickname)
    protected TextView tvQiuNickname;

    @Bind(R.id.main_service_header_tv_qiu_last_message)
    protected TextView tvQiuLastMessage;

    @Bind(R.id.main_service_header_tv_qiu_message_count)
    protected TextView tvQiuMessageCount;

    private final Context context;

    public MainServiceHeaderViewHolder(@NonNull Context context, @NonNull View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public final void updateQiuItem() {
        // When the feature is disabled, the whole entry is hidden and nothing else is read.
        if (QiuSettings.isQiuEnabled(context)) {
            layoutQiuItem.setVisibility(View.VISIBLE);
            ImageLoader.getInstance(context).display(AppInfoStore.getAvatar(context), R.drawable.icon_image_default, imgQiuAvatar);
            tvQiuNickname.setText(AppInfoStore.getNickname(context));
            try {
                QiuIMMessage message = QiuImStore.getLastMessage(context);
                if (message != null) {
                    tvQiuLastMessage.setText(message.getText());
                } else {
                    tvQiuLastMessage.setText(null);
                }
            } catch (SnappydbException e) {
                tvQiuLastMessage.setText(null);
            }
            try {
                int count = QiuImStore.getUnreadCount(context);
                // Counts above 99 show as "99+", so 150 reads "99+". A count of zero or less hides
                // the badge, so its text is then not seen.
                tvQiuMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
                tvQiuMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            } catch (SnappydbException e) {
                // If the count cannot be read, the badge is hidden rather than left showing an
                // older number.
                tvQiuMessageCount.setVisibility(View.GONE);
            }
        } else {
            layoutQiuItem.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.main_service_header_btn_qiu)
    protected void onBtnQiuClick() {
        context.startActivity(new Intent(context, SessionQiuActivity.class));
    }

}
