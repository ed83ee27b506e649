/*
 * Full-screen picker of fields grouped by category. The constructor flattens the map into a
 * category list for the ListView and a mixed item list for the GridView, then attaches both
 * adapters and a scroll listener to the grid. Selections come back through OnFieldSelectListener,
 * with a null field when see-all is tapped.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.adapter.FieldSelectGridAdapter;
import com.veldatro.warmup.ui.adapter.FieldSelectListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FieldSelectDialog extends Dialog {

    @Bind(R.id.dialog_field_select_btn_see_all)
    protected View btnSeeAll;

    @Bind(R.id.dialog_field_select_list_view)
    protected ListView listView;

    @Bind(R.id.dialog_field_select_grid_view)
    protected GridView gridView;

    FieldSelectListAdapter listAdapter;

    FieldSelectGridAdapter gridAdapter;

    OnFieldSelectListener listener;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * the adapters are built.
     */
    private final FieldSelectListAdapter.OnCategorySelectedListener listItemListener = new FieldSelectIndexListener(this);

    private final FieldSelectGridAdapter.OnFieldSelectedListener gridItemListener = new FieldSelectItemListener(this);

    private final AbsListView.OnScrollListener scrollListener = new FieldSelectScrollListener(this);

    public FieldSelectDialog(@NonNull Context context,
                             @NonNull Map<String, List<Field>> fieldsByCategory, boolean showSeeAllBtn,
                             @NonNull OnFieldSelectListener listener) {
        super(context, R.style.AppDialog_Fullscreen);
        // 设置动画
        getWindow().setWindowAnimations(R.style.DialogBottomSheetAnim);
        setContentView(R.layout.dialog_field_select);
        ButterKnife.bind(this);
        btnSeeAll.setVisibility(showSeeAllBtn ? View.VISIBLE : View.GONE);
        this.listener = listener;

        // Both lists are filled in the map's keySet iteration order, so the order of categories in
        // the list matches the order of sections in the grid.
        List<String> itemsList = new ArrayList<>();
        List<Object> itemsGrid = new ArrayList<>();
        for (String category : fieldsByCategory.keySet()) {
            itemsList.add(category);

            // Each category block in the grid starts with three entries: the Integer 1, the
            // category name, and 1 again.
            itemsGrid.add(1);
            itemsGrid.add(category);
            itemsGrid.add(1);

            List<Field> fields = fieldsByCategory.get(category);
            itemsGrid.addAll(fields);
            // Pads a category's fields with Integer 0 entries up to a multiple of three. For 4
            // fields, 4 % 3 = 1, so the loop adds 3 - 1 = 2 zeros and the block holds 6 entries; 3
            // or 0 fields add none. A null field list fails at addAll.
            if (fields.size() % 3 != 0) {
                for (int i = 0; i < 3 - fields.size() % 3; i++) {
                    itemsGrid.add(0);
                }
            }
        }
        listAdapter = new FieldSelectListAdapter(context, itemsList, listItemListener);
        listView.setAdapter(listAdapter);

        gridAdapter = new FieldSelectGridAdapter(context, itemsGrid, gridItemListener);
        gridView.setAdapter(gridAdapter);
        gridView.setOnScrollListener(scrollListener);
    }

    public void selectCategory(String name) {
        gridAdapter.setSelectedName(name);
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_field_select_btn_see_all)
    protected void onBtnSeeAllClick() {
        if (listener != null) {
            // Reports see-all as a null field and leaves the dialog open; the dialog argument lets
            // the listener dismiss it.
            listener.onFieldSelected(this, null);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_field_select_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }

    public interface OnFieldSelectListener {

        void onFieldSelected(FieldSelectDialog dialog, Field field);

    }

}
