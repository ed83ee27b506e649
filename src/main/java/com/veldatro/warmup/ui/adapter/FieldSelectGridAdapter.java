/*
 * Shows a grid of selectable fields grouped under category headers, all drawn from one mixed list
 * of objects. Each entry's runtime type picks its cell: a String is a header, a Field is a
 * selectable cell, an Integer equal to 1 is a line, and anything else is a blank filler. getView
 * inflates a cell and its holder once per recycled view and calls the holder's bind for each
 * position. The selected name is shared state: setSelectedName stores it and triggers a rebind,
 * and each field holder compares it with its own field's name.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.viewholder.PositionViewHolder;

import net.ImageLoader;

import java.util.List;

public class FieldSelectGridAdapter extends BaseAdapter {

    /**
     * These ids are also indexes for the grid's recycle pools, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int VIEW_TYPE_CATEGORY = 0;
    private static final int VIEW_TYPE_FIELD = 1;
    private static final int VIEW_TYPE_LINE = 2;
    private static final int VIEW_TYPE_BLANK = 3;

    private Context context;
    private LayoutInflater inflater;

    /**
     * The caller's list is kept by reference, not copied, so changes to it show once
     * notifyDataSetChanged is called.
     */
    private List<Object> items;
    /**
     * Null until setSelectedName is called, so no cell starts highlighted unless a field's own
     * name is null, since TextUtils.equals treats two nulls as equal.
     */
    private String selectedName;

    private OnFieldSelectedListener listener;

    public FieldSelectGridAdapter(@NonNull Context context,
                                  @NonNull List<Object> items,
                                  OnFieldSelectedListener listener) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.items = items;

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of view type constants above; a new type needs both this count and
        // getItemViewType changed.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            return VIEW_TYPE_CATEGORY;
        } else if (item instanceof Field) {
            return VIEW_TYPE_FIELD;
        } else if (item.equals(Integer.valueOf(1))) {
            return VIEW_TYPE_LINE;
        } else {
            return VIEW_TYPE_BLANK;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        PositionViewHolder holder;

        if (convertView == null) {

            // inflate new view
            switch (getItemViewType(position)) {
                case VIEW_TYPE_CATEGORY:
                    view = inflater.inflate(R.layout.dialog_field_select_grid_item_category, parent, false);
                    holder = new CategoryViewHolder(view);
                    break;
                case VIEW_TYPE_FIELD:
                    view = inflater.inflate(R.layout.dialog_field_select_grid_item_field, parent, false);
                    holder = new FieldViewHolder(view);
                    break;
                case VIEW_TYPE_LINE:
                    view = inflater.inflate(R.layout.dialog_field_select_grid_item_line, parent, false);
                    holder = new PositionViewHolder();
                    break;
                default:
                    // VIEW_TYPE_BLANK
                    view = inflater.inflate(R.layout.dialog_field_select_grid_item_blank, parent, false);
                    holder = new PositionViewHolder();
                    break;
            }
            // The holder rides in the tag so a recycled view can be rebound without looking up its
            // children again.
            view.setTag(holder);

        } else {

            // recycle old view
            view = convertView;
            // The grid only hands back a view that was made for this position's view type, so the
            // holder in the tag matches the kind built above.
            holder = (PositionViewHolder) view.getTag();

        }

        // bind item displays
        holder.bind(position);

        return view;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;

        // Rebinding the visible cells is what moves the highlight; storing the name alone changes
        // nothing on screen.
        notifyDataSetChanged();
    }

    /**
     * Returns the position of the header whose text equals name, or -1. For items ["A", f1, 1,
     * "B", f2] and "B" it returns 3. The index is into the mixed list, so it can be used directly
     * as a grid position.
     */
    public int indexOfCategory(String name) {
        for (int index = 0; index < items.size(); index += 1) {
            Object item = items.get(index);
            if (item instanceof String) {
                if (TextUtils.equals(name, (String) item)) return index;
            }
        }
        return -1;
    }

    protected class CategoryViewHolder extends PositionViewHolder {

        private String category;

        @Bind(R.id.dialog_field_select_grid_item_category_tv_category)
        protected TextView tvCategory;

        protected CategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // Only String entries are routed to this holder by getItemViewType, so the cast holds
            // for any position bound here.
            category = (String) items.get(position);
            tvCategory.setText(category);
        }
    }

    protected class FieldViewHolder extends PositionViewHolder {

        /**
         * Holds the last bound field; the click handler reports this one, so after recycling a
         * click refers to the field the cell now shows.
         */
        private Field field;

        @Bind(R.id.dialog_field_select_grid_item_field_img_field)
        protected ImageView imgField;
        @Bind(R.id.dialog_field_select_grid_item_field_img_field_boder)
        protected ImageView imgFieldBorder;
        @Bind(R.id.dialog_field_select_grid_item_field_img_field_select)
        protected ImageView imgFieldSelect;

        @Bind(R.id.dialog_field_select_grid_item_field_tv_field)
        protected TextView tvField;

        protected FieldViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            field = (Field) items.get(position);

            // INVISIBLE rather than GONE keeps both overlays' space, so the cell's size does not
            // change when the selection does.
            if (TextUtils.equals(field.getName(), selectedName)) {
                // selected
                imgFieldBorder.setVisibility(View.INVISIBLE);
                imgFieldSelect.setVisibility(View.VISIBLE);
            } else {
                // unselected
                imgFieldBorder.setVisibility(View.VISIBLE);
                imgFieldSelect.setVisibility(View.INVISIBLE);
            }

            ImageLoader.getInstance(context).display(field.getImage(), R.drawable.icon_image_default_transparent, imgField);
            tvField.setText(field.getName());
        }

        @OnClick(R.id.dialog_field_select_grid_item_field_btn_field)
        protected void onBtnFieldClick() {
            // Without a listener a click does nothing. The adapter never changes selectedName
            // itself, so the owner must call setSelectedName to move the highlight.
            if (listener != null)
                listener.onFieldSelected(field);
        }

    }

    public static interface OnFieldSelectedListener {
        void onFieldSelected(Field field);
    }

}
