/*
 * List adapter for one month of wallet entries taken from a WalletDetail: each entry becomes a
 * normal row, and one extra row at the end is a "more" row. getView inflates or reuses a row by
 * view type, keeps its holder in the view tag, and calls the holder's bind with the position.
 * Normal rows read the entry at that position; the more row shows its content only when the month
 * has more entries than were loaded, and a tap on it opens the wallet record screen for that
 * month.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.model.entity.wallet.WalletIO;
import com.veldatro.warmup.ui.activity.WalletRecordActivity;

import net.ImageLoader;
import app.util.FormatUtils;

public class WalletAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_MORE = 1;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Null until setDetail is called; while null the adapter reports no rows.
     */
    private WalletDetail detail;


    public WalletAdapter(@android.support.annotation.NonNull Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * No change notification is sent here, so the list shows the new data only after the caller
     * calls notifyDataSetChanged.
     */
    public void setDetail(WalletDetail detail) {
        this.detail = detail;
    }

    @Override public int getViewTypeCount() {
        return 2;
    }

    @Override public int getItemViewType(int position) {
        // The last position is always the more row. Example: 3 entries give a count of 4, so
        // position 3 is MORE and positions 0 to 2 are NORMAL.
        return position == getCount() - 1 ? VIEW_TYPE_MORE : VIEW_TYPE_NORMAL;
    }

    @Override public int getCount() {
        // One more than the entry count, so an empty entry list still yields a single more row at
        // position 0.
        return detail == null ? 0 : detail.getMonth().getIoList().size() + 1;
    }

    @Override public Object getItem(int position) {
        return detail.getMonth().getIoList().get(position);
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // With two view types the list hands back only a recycled view of the same type, so the
        // tag cast below gets the matching holder type.
        if (convertView == null) {
            View view;
            switch (getItemViewType(position)) {
                case VIEW_TYPE_MORE:
                    view = inflater.inflate(R.layout.activity_wallet_item_more, parent, false);
                    holder = new MoreViewHolder(view);
                    break;
                default:
                    view = inflater.inflate(R.layout.activity_wallet_item_normal, parent, false);
                    holder = new NormalViewHolder(view);
                    break;
            }
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        holder.bind(position);
        return convertView;
    }

    protected abstract class BaseViewHolder {

        protected void bind(int position) {
            // do nothing.
        }

    }

    protected class NormalViewHolder extends BaseViewHolder {

        @Bind(R.id.wallet_item_normal_img_icon)
        protected ImageView imgIcon;

        @Bind(R.id.wallet_item_normal_tv_first)
        protected TextView tvFirst;

        @Bind(R.id.wallet_item_normal_tv_second)
        protected TextView tvSecond;

        @Bind(R.id.wallet_item_normal_tv_third)
        protected TextView tvThird;

        protected NormalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override protected void bind(int position) {
            WalletIO io = detail.getMonth().getIoList().get(position);
            ImageLoader.getInstance(activity)
                .display(io.getTradeType().getResId(), R.drawable.icon_image_default, imgIcon);
            tvFirst.setText(io.getSummary());
            tvSecond.setText(io.getCreateAt().toString("MM/dd HH:mm"));
            tvThird.setText(FormatUtils.formatSignedPrice(io.getAmount()));
        }

    }

    protected class MoreViewHolder extends BaseViewHolder {

        @Bind(R.id.wallet_item_more_layout_content)
        protected ViewGroup layoutContent;

        protected MoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override protected void bind(int position) {
            // Example: a total of 25 with 20 loaded shows the content; a total of 20 with 20
            // loaded hides it with GONE so it takes no space.
            if (detail.getMonth().getTotal() > detail.getMonth().getIoList().size()) {
                layoutContent.setVisibility(View.VISIBLE);
            } else {
                layoutContent.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.wallet_item_more_btn_item)
        protected void onBtnItemClick() {
            if (detail != null) {
                WalletRecordActivity.start(activity, detail.getMonth().getId());
            }
        }

    }

}
