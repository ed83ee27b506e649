/*
 * Syncs the grid to the category list: when a category is chosen, it looks up that category's
 * index in the dialog's grid adapter.
 */
package com.veldatro.warmup.ui.dialog;

import com.veldatro.warmup.ui.adapter.FieldSelectListAdapter;

class FieldSelectIndexListener implements FieldSelectListAdapter.OnCategorySelectedListener {

    final FieldSelectDialog dialog;

    FieldSelectIndexListener(FieldSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCategorySelected(String category) {
        int index = dialog.gridAdapter.indexOfCategory(category);
        // setSelection jumps straight to the index, with no smooth scrolling.
        dialog.gridView.setSelection(index);
    }

}
