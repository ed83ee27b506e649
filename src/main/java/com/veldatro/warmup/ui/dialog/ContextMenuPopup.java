/*
 * Builds a focusable popup of text rows from a string array and can place it centred above an
 * anchor view. The constructor inflates one row per array entry and gives each row a click
 * listener that holds that row's index and text. A row click reports to the optional callback and
 * then closes the popup.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ContextMenuPopup extends PopupWindow {

    /**
     * Holds the rows; showAboveView measures it to size and place the popup.
     */
    private final LinearLayout contentView;

    public interface ContextMenuItemCallback {
        void onItemSelected(int position, String item);
    }

    public ContextMenuPopup(Context context, String[] items, ContextMenuItemCallback callback) {
        super();
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = (LinearLayout) inflater.inflate(R.layout.pupwin_context_menu, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with focusable and outside-touchable, lets taps outside
        // the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x01000000));
        setFocusable(true);
        setOutsideTouchable(true);
        ButterKnife.bind(this, contentView);
        for (int i = 0; i < items.length; i++) {
            // attachToRoot is false, so the row takes layout params from the container but is
            // added explicitly below.
            View itemView = inflater.inflate(R.layout.pupwin_context_menu_item, contentView, false);
            TextView textView = ButterKnife.findById(itemView, R.id.pupwin_context_menu_item_tv_text);
            View deepLine = ButterKnife.findById(itemView, R.id.pupwin_context_menu_item_deep_line);
            textView.setText(items[i]);
            textView.setOnClickListener(new ContextMenuItemClickListener(i, items[i], callback));
            // Only the last row hides its divider: with three items, rows 0 and 1 show it and row
            // 2 does not.
            deepLine.setVisibility((i == items.length - 1) ?
                    View.GONE :
                    View.VISIBLE
            );
            contentView.addView(itemView);
        }
    }

    public void showAboveView(View locationView) {
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // Measuring with 0 (unspecified) specs gives the natural size before showing. For an
        // anchor at (100, 500) that is 80 wide and a 200x120 popup, x = 100 - 100 + 40 = 40 and y
        // = 500 - 120 = 380.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        showAtLocation(
                locationView, Gravity.NO_GRAVITY,
                location[0] - width / 2 + locationView.getWidth() / 2,
                location[1] - height
        );
    }

    private class ContextMenuItemClickListener implements View.OnClickListener {

        private int index;
        private String text;
        private ContextMenuItemCallback callback;

        public ContextMenuItemClickListener(int index, String text, ContextMenuItemCallback callback) {
            this.index = index;
            this.text = text;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onItemSelected(index, text);
            }
            dismiss();
        }
    }

}
