/*
 * Adapter showing a list of Notice objects, reusing row views through a ViewHolder stored as each
 * row's tag. getView inflates and binds a row only when no recycled view is offered, and populate
 * then fills it from the notice at that position. The adapter keeps the caller's list itself, so
 * later changes to that list show once the list is redrawn.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.notice.Notice;

import java.util.List;

import app.util.FormatUtils;

/**
 * List adapter for system notices. Rows only show the notice; marking read is done for all
 * notices at once by the screen.
 */
public class NoticeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Notice> notices;

    public NoticeAdapter(Context context, List<Notice> notices) {
        this.inflater = LayoutInflater.from(context);
        this.notices = notices;
    }

    public int getCount() {
        return notices.size();
    }

    public Object getItem(int i) {
        return notices.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when notices are added or removed.
        return i;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and bound
        // once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_notice_item, parent, false);
            holder = new ViewHolder(convertView);
            // The tag lets a recycled row hand back its holder without another ButterKnife lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for reused rows too, since they still show the notice they were last filled with.
        holder.populate(i);
        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.notice_item_badger)
        protected View badger;

        @Bind(R.id.notice_item_tv_time)
        protected TextView tvTime;

        @Bind(R.id.notice_item_tv_content)
        protected TextView tvContent;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void populate(int position) {
            Notice notice = notices.get(position);
            // GONE, not INVISIBLE, so read notices leave no empty space where the badge was.
            badger.setVisibility(notice.isRead() ? View.GONE : View.VISIBLE);
            tvTime.setText(FormatUtils.timeAgo(notice.getCreateAt()));
            tvContent.setText(notice.getContent());
        }
    }
}
