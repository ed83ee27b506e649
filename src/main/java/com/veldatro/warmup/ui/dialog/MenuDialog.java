/*
 * Titled dialog listing options. The constructor inflates one dialog_menu_item row per string, and
 * each row's MenuItemClickListener reports its position and text to the caller before dismissing.
 * The cancel button calls cancel instead, which, unlike the item path, also fires any
 * OnCancelListener.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class MenuDialog extends Dialog {

    @Bind(R.id.dialog_menu_tv_title)
    protected TextView tvTitle;

    @Bind(R.id.dialog_menu_layout_items)
    protected ViewGroup layoutItems;

    public MenuDialog(Context context, String title, String[] items, OnMenuItemClickListener listener) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_menu);
        ButterKnife.bind(this);
        tvTitle.setText(title);

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < items.length; i++) {
            // The row is inflated against layoutItems without attaching, so it keeps that
            // container's layout params, and is then added explicitly. An empty items array leaves
            // only the title and the cancel button.
            View itemView = inflater.inflate(R.layout.dialog_menu_item, layoutItems, false);
            TextView itemButton = ButterKnife.findById(itemView, R.id.dialog_menu_item_btn);
            itemButton.setText(items[i]);
            itemButton.setOnClickListener(new MenuItemClickListener(i, items[i], listener));
            layoutItems.addView(itemView);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_menu_btn_cancel)
    protected void onBtnCancelClick() {
        cancel();
    }

    /**
     * Non-static so onClick can dismiss the enclosing dialog. It captures position and text when
     * created, so the third item reports 2 and its own string, and a null listener makes the row
     * only dismiss.
     */
    private class MenuItemClickListener implements View.OnClickListener {

        private int position;

        private String text;

        private OnMenuItemClickListener listener;

        public MenuItemClickListener(int position, String text, OnMenuItemClickListener listener) {
            this.position = position;
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, text);
            }
            dismiss();
        }

    }

    public interface OnMenuItemClickListener {

        void onItemClick(int position, String text);

    }

}
