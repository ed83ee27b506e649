/*
 * Shows the fields the user has not yet added as skills, three to a row, each cell with a name, a
 * thumbnail and an add button. setFields stores the full field list, and setSkills stores the
 * current skills and rebuilds availableFields from both. setSkills therefore has to run after
 * setFields for the rows to reflect both lists. getView fills each row's cells from
 * availableFields, and an add tap reports the field name to the OnFieldPickListener unless three
 * skills are already held.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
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
import com.veldatro.warmup.model.entity.user.UserDetail;
import com.veldatro.warmup.ui.widget.ToastHelper;

import android.support.annotation.NonNull;
import net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FieldSettingAdapter extends BaseAdapter {

    /**
     * All three lists belong to the adapter: the setters clear and refill them rather than keeping
     * the caller's list.
     */
    private List<Field> fields = new ArrayList<>();
    private List<Field> availableFields = new ArrayList<>();
    private List<UserDetail.Skill> skills = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private OnFieldPickListener listener;

    public FieldSettingAdapter(Context context, OnFieldPickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Leaves availableFields untouched; the rows change only when setSkills runs again.
     */
    public void setFields(@NonNull List<Field> fields) {
        this.fields.clear();
        this.fields.addAll(fields);
    }

    /**
     * Every field whose name matches no skill's field name goes into availableFields, in the same
     * order as fields.
     */
    public void setSkills(@NonNull List<UserDetail.Skill> skills) {
        this.skills.clear();
        this.skills.addAll(skills);

        availableFields.clear();
        for (Field field : fields) {
            if (!hasSkill(skills, field)) {
                availableFields.add(field);
            }
        }
    }

    /**
     * Matching is by field name, so two distinct Field objects with equal names count as the same
     * field.
     */
    private boolean hasSkill(List<UserDetail.Skill> skills, Field field) {
        for (UserDetail.Skill skill : skills) {
            if (skill.getField().getName().equals(field.getName())) return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        // One row per three fields, rounded up: 7 available fields give ceil(2.33) = 3 rows, and
        // an empty list gives 0.
        return (int) Math.ceil(availableFields.size() / 3.0);
    }

    @Override
    public Object getItem(int position) {
        // Returns a new copy of that row's slice. For row 2 of 7 fields, start is 6 and the end is
        // clamped to 7, giving one field.
        int start = position * 3;
        return new ArrayList<>(availableFields.subList(start, Math.min(start + 3, availableFields.size())));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        // The row layout must hold three cell views as its first children; a recycled row reuses
        // them as they are.
        if (convertView == null) {
            view = inflater.inflate(R.layout.activity_field_setting_item_group, parent, false);
        } else {
            view = convertView;
        }

        for (int i = 0; i < 3; i++) {
            View child = ((ViewGroup)view).getChildAt(i);
            // A cell's holder is created the first time that cell shows a field and is kept in its
            // tag afterwards.
            if (position * 3 + i < availableFields.size()) {
                ViewHolder holder = (ViewHolder) child.getTag();
                if (holder == null) {
                    holder = new ViewHolder(child);
                    child.setTag(holder);
                }
                holder.bind(position * 3 + i);

                child.setVisibility(View.VISIBLE);
            } else {
                // Empty cells in the last row are INVISIBLE rather than GONE, so they still take
                // up space and the filled cells keep their positions.
                child.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    protected class ViewHolder {

        protected @Bind(R.id.field_setting_item_child_tv_name)
        TextView tvName;
        protected @Bind(R.id.field_setting_item_child_img_thumb)
        ImageView imgThumb;

        protected Field item;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(int position) {
            item = availableFields.get(position);

            tvName.setText(item.getName());
            ImageLoader.getInstance(context).display(
                    item.getImage(),
                    R.drawable.icon_image_default,
                    imgThumb);
        }

        @OnClick(R.id.field_setting_item_child_btn_add)
        protected void onBtnAddClick() {
            // The limit is three skills, counted from the list given to setSkills. A pick passes
            // only the field name, and this adapter does not add it to skills itself.
            if (skills.size() < 3) {
                listener.onFieldPicked(item.getName());
            } else {
                ToastHelper.getInstance(context).show("最多只能添加3个擅长领域");
            }
        }
    }

    public interface OnFieldPickListener {
        public void onFieldPicked(String name);
    }
}
