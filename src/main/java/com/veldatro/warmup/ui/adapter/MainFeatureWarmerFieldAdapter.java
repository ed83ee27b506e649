/*
 * Shows the field choices as a three-column grid inside a panel and reports which cell the user
 * picks. The constructor binds the panel, gives its RecyclerView a GridLayoutManager and attaches
 * itself as the adapter. The panel view it receives must therefore hold both the recycler and the
 * close button. Each ViewHolder remembers its position; a tap stores that position in the shared
 * selectedIndex, redraws every cell so only that one stays checked, then tells
 * FieldSelectListener.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;

import java.util.List;

public class MainFeatureWarmerFieldAdapter extends RecyclerView.Adapter {
	/**
	 * Starts at 0, so the first cell is checked until the user taps another.
	 */
	private int selectedIndex = 0;
	private List<Field>          fields;

	@Bind(R.id.main_feature_warmer_field_recycler_view)
	protected RecyclerView recyclerView;

	private LayoutInflater inflater;
	private FieldSelectListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindField((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public MainFeatureWarmerFieldAdapter(Context context, View fieldLL, @NonNull List<Field> fields, @NonNull FieldSelectListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.fields = fields;
		this.listener = listener;
		ButterKnife.bind(this, fieldLL);
		// recyclerView is set only by ButterKnife.bind on the line above, so that call must come
		// first.
		recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
		recyclerView.setAdapter(this);
	}

	public interface FieldSelectListener {
		void onFieldSelected(int index);

		void onClose();
	}

	@Override
	public int getItemCount() {
		return fields.size();
	}

	public ViewHolder createHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.activity_main_feature_warmer_item_field, parent, false));
	}

	public void bindField(ViewHolder holder, int position) {
		holder.bindField(position);
	}

	@OnClick(R.id.main_feature_warmer_field_btn_close)
	protected void onBtnCloseClick() {
		listener.onClose();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		protected int position;
		@Bind(R.id.activity_main_feature_warmer_item_field_ctv_item)
		protected CheckedTextView ctvItem;

		protected ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		protected void bindField(int position) {
			this.position = position;

			// position 0 is the "all people" entry
			if ( position == 0 ) {
				// Position 0 shows the all-people string instead of the name from fields.get(0);
				// the other positions use the field at the same index.
				ctvItem.setText(R.string.all_people);
			} else {
				ctvItem.setText(fields.get(position).getName());
			}

			ctvItem.setChecked(position == selectedIndex);
		}

		@OnClick(R.id.activity_main_feature_warmer_item_field_ctv_item)
		protected void onBtnItemClick() {
			selectedIndex = position;
			// Redraws all cells rather than only the old and new ones, so the previously checked
			// cell gets unchecked.
			notifyDataSetChanged();
			// The index passed on is the adapter position, where 0 stands for the all-people
			// entry.
			listener.onFieldSelected(selectedIndex);
		}
	}
}
