/*
 * Syncs the category list to the grid as the grid scrolls. When the first visible grid position
 * changes, a String entry just past it becomes the list's selected category, and the list scrolls
 * smoothly to that category.
 */
package com.veldatro.warmup.ui.dialog;

import android.widget.AbsListView;

class FieldSelectScrollListener implements AbsListView.OnScrollListener {

    final FieldSelectDialog dialog;
    private int firstVisibleItem;

    FieldSelectScrollListener(FieldSelectDialog dialog) {
        this.dialog = dialog;
        this.firstVisibleItem = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll runs on every scroll frame, so the cached position limits the work to real
        // changes. Because the cache starts at 0, the first callback at position 0 does nothing.
        if (firstVisibleItem != this.firstVisibleItem) {
            this.firstVisibleItem = firstVisibleItem;
            // Looks one position past the first visible one; only a String entry updates the list.
            Object item = dialog.gridAdapter.getItem(this.firstVisibleItem + 1);
            if (item instanceof String) {
                String category = (String) item;
                dialog.listAdapter.setSelectedCategory(category);
                dialog.listView.smoothScrollToPosition(dialog.listAdapter.indexOfCategory(category));
            }
        }
    }

}
