/*
 * Shows a list of score gains, one row per entry, using the normal score row layout. getView
 * inflates a row only when no recycled one is passed and keeps its holder in the view tag. The
 * holder then fills the row from the gain at that position.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.score.ScoreGain;

import java.util.List;

import net.ImageLoader;

/**
 * 适配器 - 积分变动记录
 */
public class ScoreRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ScoreGain> gains;

    public ScoreRecordAdapter(@NonNull Context context, @NonNull List<ScoreGain> gains) {
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
        // appear once the list view is refreshed.
        this.gains = gains;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gains.size();
    }

    @Override
    public Object getItem(int position) {
        return gains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            View itemView = inflater.inflate(R.layout.activity_score_item_normal, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            // A recycled row always carries the ViewHolder set when it was created, since this
            // adapter has only one row type.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(position);

        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.score_item_normal_img_icon)
        protected ImageView imgIcon;
        @Bind(R.id.score_item_normal_tv_first)
        protected TextView tvFirst;
        @Bind(R.id.score_item_normal_tv_second)
        protected TextView tvSecond;
        @Bind(R.id.score_item_normal_tv_third)
        protected TextView tvThird;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(int position) {
            ScoreGain gain = gains.get(position);
            ImageLoader.getInstance(context)
                    .display(gain.getType().getResId(), R.drawable.icon_image_default, imgIcon);
            tvFirst.setText(gain.getName());
            // Formats the creation time with a month, day, hour and minute pattern.
            tvSecond.setText(gain.getCreateAt().toString("MM月dd日 HH:mm"));
            // The third line shows the gain as a plus sign and the number, so a gain of 10 shows
            // +10.
            tvThird.setText("+" + gain.getScore());
        }
    }
}
