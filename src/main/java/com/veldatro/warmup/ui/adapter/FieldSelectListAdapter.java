/*
 * Lists category names as checkable rows, with one row marked as selected. getView inflates and
 * tags a holder for each new row and asks it to bind. The holder compares its category with the
 * shared selectedCategory to set the check state and the strip colour. The selection changes
 * either from outside through setSelectedCategory or through a row click, and only the click also
 * informs the listener.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.viewholder.PositionViewHolder;

import java.util.List;

public class FieldSelectListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Kept by reference from the caller; its positions are the row positions getView receives.
     */
    private List<String> categories;
    private String selectedCategory;

    private OnCategorySelectedListener listener;

    public FieldSelectListAdapter(@NonNull Context context,
                                  @NonNull List<String> categories,
                                  OnCategorySelectedListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.listener = listener;

        // An empty list leaves the selection null, so no row is checked; otherwise the first
        // category starts out selected.
        if (categories.size() > 0) {
            selectedCategory = categories.get(0);
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        if (convertView == null) {
            // new view
            view = inflater.inflate(R.layout.dialog_field_select_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // reuse
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.bind(position);

        return view;
    }

    public void setSelectedCategory(String category) {
        selectedCategory = category;

        // This path does not call the listener; only a row click does.
        notifyDataSetChanged();
    }

    /**
     * Returns the first matching position, or -1 if none. For ["A", "B", "B"] and "B" it returns
     * 1.
     */
    public int indexOfCategory(String category) {
        for (int index = 0; index < categories.size(); index += 1) {
            if (TextUtils.equals(category, categories.get(index))) return index;
        }
        return -1;
    }

    protected class ViewHolder extends PositionViewHolder {

        /**
         * Category of the row as currently bound, read by the click handler.
         */
        private String category;

        @Bind(R.id.dialog_field_select_list_item_icon_color)
        protected View iconColor;

        @Bind(R.id.dialog_field_select_list_item_ctv_category)
        protected CheckedTextView ctvCategory;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            category = categories.get(position);
            ctvCategory.setText(category);

            if (TextUtils.equals(category, selectedCategory)) {
                // selected
                ctvCategory.setChecked(true);
                // Both branches set the check state and the colour on every bind, because a
                // recycled row still shows the values of its previous category.
                iconColor.setBackgroundColor(context.getResources().getColor(R.color.theme));
            } else {
                // unselected
                ctvCategory.setChecked(false);
                iconColor.setBackgroundColor(context.getResources().getColor(R.color.theme_disable));
            }
        }

        @OnClick(R.id.dialog_field_select_list_item_btn_category)
        protected void onBtnCategoryClick() {
            // set current category as selected
            selectedCategory = category;
            notifyDataSetChanged();

            if (listener != null)
                listener.onCategorySelected(category);
        }

    }

    public static interface OnCategorySelectedListener {
        void onCategorySelected(String category);
    }

}
