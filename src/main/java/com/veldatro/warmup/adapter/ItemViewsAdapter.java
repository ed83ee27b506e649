package com.veldatro.warmup.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over views made up front: row i is the i-th view of the list, as it is now.
 */
public class ItemViewsAdapter extends BaseAdapter {

    private final List<View> itemViews;

    public ItemViewsAdapter(List<View> itemViews) {
        this.itemViews = itemViews;
    }

    @Override
    public int getCount() {
        return itemViews.size();
    }

    @Override
    public Object getItem(int position) {
        return itemViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return itemViews.get(position);
    }
}
