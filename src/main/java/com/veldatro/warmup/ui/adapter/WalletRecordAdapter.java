/*
 * List adapter that shows a list of wallet entries, one row per entry, using a single row layout.
 * getView inflates a row the first time, stores its holder in the view tag, and reuses both for
 * recycled rows; each call then binds the entry at that position into the icon, summary, time and
 * signed amount views.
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

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.WalletIO;

import net.ImageLoader;
import app.util.FormatUtils;

import java.util.List;

public class WalletRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Kept by reference, so entries added to the same list show up after notifyDataSetChanged
     * without passing a new list.
     */
    private List<WalletIO> records;

    public WalletRecordAdapter(@android.support.annotation.NonNull Activity activity, @android.support.annotation.NonNull List<WalletIO> records) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.records = records;
    }

    @Override public int getCount() {
        return records.size();
    }

    @Override public Object getItem(int position) {
        return records.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_wallet_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, fresh or recycled, so a reused row never keeps the previous
        // entry's text.
        holder.bind(position);
        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.wallet_record_item_img_icon)
        protected ImageView imgIcon;

        @Bind(R.id.wallet_record_item_tv_first)
        protected TextView tvFirst;

        @Bind(R.id.wallet_record_item_tv_second)
        protected TextView tvSecond;

        @Bind(R.id.wallet_record_item_tv_third)
        protected TextView tvThird;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void bind(int position) {
            WalletIO io = records.get(position);
            ImageLoader.getInstance(activity)
                .display(io.getTradeType().getResId(), R.drawable.icon_image_default, imgIcon);
            tvFirst.setText(io.getSummary());
            // Creation time is shown as month/day followed by a 24-hour hour:minute.
            tvSecond.setText(io.getCreateAt().toString("MM/dd HH:mm"));
            tvThird.setText(FormatUtils.formatSignedPrice(io.getAmount()));
        }

    }

}
