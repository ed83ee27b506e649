/*
 * Feeds a list with today's score events plus one trailing more row. updateEvents replaces the
 * event list, and getView inflates a normal or a more layout by view type and caches the holder in
 * the row's tag. Each holder's bind then fills the row for its position. A tap on the more row's
 * button reaches the OnMoreClickListener given to the constructor.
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
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.score.ScoreToday;

import java.util.ArrayList;
import java.util.List;

import net.ImageLoader;

/**
 * 适配器 - 积分Adapter
 */
public class ScoreAdapter extends BaseAdapter {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_MORE = 1;

    private Context context;
    private LayoutInflater inflater;
    private List<ScoreToday.Event> events;
    private OnMoreClickListener moreListener;

    public ScoreAdapter(Context context, @NonNull OnMoreClickListener moreListener) {
        this.events = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.moreListener = moreListener;
    }

    /**
     * Keeps the old events when the incoming list is null. The adapter does not call
     * notifyDataSetChanged here.
     */
    public void updateEvents(ScoreToday scoreToday) {
        if (scoreToday.getEventList() != null) {
            events.clear();
            events.addAll(scoreToday.getEventList());
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the more row. With 3 events, getCount is 4: position 3 gets
        // TYPE_MORE and positions 0 to 2 get TYPE_NORMAL. With no events, the only row is the more
        // row.
        return position == (getCount() - 1) ? TYPE_MORE : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // Adds one row for the more button, so the count is at least 1 even when the event list is
        // empty.
        return events.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only event positions are valid here; the more row's position is one past the end of
        // events.
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        // A recycled row keeps the holder type it was created with, because the list view passes
        // back only rows of the same view type, and getViewTypeCount allows two.
        if (convertView == null) {
            View itemView;
            switch (getItemViewType(position)) {
                case TYPE_MORE:
                    itemView = inflater.inflate(R.layout.activity_score_item_more, parent, false);
                    viewHolder = new MoreViewHolder(itemView);
                    break;
                default:
                    itemView = inflater.inflate(R.layout.activity_score_item_normal, parent, false);
                    viewHolder = new NormalViewHolder(itemView);
                    break;
            }

            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }

        // Normal holders fill in their event; the base bind does nothing, so the more row needs no
        // data.
        viewHolder.bind(position);

        return convertView;
    }

    public interface OnMoreClickListener {
        void onMore();
    }

    /**
     * Common type stored in the row tag, so getView can call bind without knowing which holder it
     * has.
     */
    protected abstract class BaseViewHolder {
        protected void bind(int position) {
        }
    }

    protected class NormalViewHolder extends BaseViewHolder {

        @Bind(R.id.score_item_normal_img_icon)
        protected ImageView imgIcon;
        @Bind(R.id.score_item_normal_tv_first)
        protected TextView tvFirst;
        @Bind(R.id.score_item_normal_tv_second)
        protected TextView tvSecond;
        @Bind(R.id.score_item_normal_tv_third)
        protected TextView tvThird;

        protected NormalViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(int position) {
            // Position is a valid event index here, because only positions below events.size() get
            // TYPE_NORMAL.
            ScoreToday.Event event = events.get(position);
            ImageLoader.getInstance(context)
                    .display(event.getType().getResId(), R.drawable.icon_image_default, imgIcon);
            tvFirst.setText(event.getName());
            // Shows the score string resource, then " +" and the event's score, so a score of 5
            // gives that label followed by " +5".
            tvSecond.setText(context.getString(R.string.score) + " +" + event.getScore());
            tvThird.setText(event.getSummary());
        }
    }

    protected class MoreViewHolder extends BaseViewHolder {

        protected MoreViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.score_item_more_btn_item)
        protected void onBtnItemClick() {
            // Forwards the tap to the listener passed to the constructor.
            moreListener.onMore();
        }
    }

}
