/*
 * Shows the field list as a three-column grid of checkable chips, with at most one chip checked.
 * The constructor binds the RecyclerView from a root view, sets its layout and attaches itself, so
 * creating the adapter is enough to show it. Tapping a chip records its position as checked,
 * redraws all chips and reports the position to OnItemClickListener.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;

import java.util.List;

public class WarmerListFieldAdapter extends RecyclerView.Adapter<WarmerListFieldAdapter.ViewHolder> {

    @Bind(R.id.warmer_list_field_recycler_view)
    protected RecyclerView recyclerView;

    private OnItemClickListener listener;

    private LayoutInflater inflater;

    private List<Field> fieldList;

    /**
     * 当前被选中的 field 选项位置
     */
    private int currentCheckedPosition = 0;

    public WarmerListFieldAdapter(Context context,
                                  View rootView,
                                  @NonNull List<Field> fieldList,
                                  @NonNull OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.fieldList = fieldList;
        this.listener = listener;
        // Must run before the next line, which uses the recyclerView field this call fills.
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return fieldList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.activity_warmer_list_field_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.update(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.warmer_list_field_item_ctv_item)
        protected CheckedTextView ctvItem;

        /**
         * The position from the last update; the click handler reads it because the holder is
         * reused for other positions.
         */
        protected int position;

        protected ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void update(int position) {
            this.position = position;

            // Position 0 always shows the all label and never reads fieldList, so the name of
            // fieldList's first entry is not displayed; every other position shows the name at the
            // same index.
            if (position == 0) {
                ctvItem.setText("全部");
            } else {
                Field field = fieldList.get(position);
                ctvItem.setText(field.getName());
            }

            if (position == currentCheckedPosition) {
                ctvItem.setChecked(true);
            } else {
                ctvItem.setChecked(false);
            }
        }

        @OnClick(R.id.warmer_list_field_item_ctv_item)
        protected void onBtnItemClick() {
            currentCheckedPosition = position;
            // Redraws every chip so the previously checked one is unchecked. If 0 was checked and
            // chip 2 is tapped, chip 0 unchecks, chip 2 checks, and the listener gets 2.
            notifyDataSetChanged();

            listener.onItemClick(currentCheckedPosition);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
