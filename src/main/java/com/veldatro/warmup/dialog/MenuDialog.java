/*
 * Builds a menu at construction with one inflated button per string in items, in array order. Each
 * button uses an ItemClickListener that reports its index and text and then dismisses. Cancel
 * closes the dialog without calling the listener.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatro.warmup.R;

public class MenuDialog extends Dialog {

	private TextView tvTitle;
	private LinearLayout linItems;
	private View btnCancel;

	public MenuDialog(Context context, String title, String[] items, OnItemClickListener listener) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.old_dialog_menu);

		tvTitle = (TextView) findViewById(R.id.dialog_menu_tv_title);
		tvTitle.setText(title);

		linItems = (LinearLayout) findViewById(R.id.dialog_menu_lin_items);
		LayoutInflater inflater = LayoutInflater.from(context);
		// items must not be null; an empty array gives a menu with only the title and the cancel
		// button.
		for (int i = 0; i < items.length; i++) {
			View view = inflater.inflate(R.layout.old_dialog_menu_item, null);
			Button btn = (Button) view.findViewById(R.id.dialog_menu_item_btn);
			btn.setText(items[i]);
			btn.setOnClickListener(new ItemClickListener(i, items[i], listener));
			linItems.addView(view);
		}

		btnCancel = findViewById(R.id.dialog_menu_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	/**
	 * Holds the position and text for one button so the shared listener learns which entry was
	 * tapped; the third item, for example, reports position 2.
	 */
	private class ItemClickListener implements View.OnClickListener {

		private int position;
		private String text;
		private OnItemClickListener listener;

		public ItemClickListener(int position, String text, OnItemClickListener listener) {
			this.position = position;
			this.text = text;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// A null listener is allowed, and the tap then only closes the menu.
			if (listener != null) {
				listener.onClick(position, text);
			}
			dismiss();
		}
	}

	public interface OnItemClickListener {
		public void onClick(int position, String text);
	}

}
