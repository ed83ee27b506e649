/*
 * Shows and edits the signed-in user's skill fields in a pull-to-refresh list with a header and a
 * footer. onCreate binds the views, builds the header through the inner HeaderViewHolder, attaches
 * FieldSettingAdapter and starts a refresh; each refresh asks the API for the field list with the
 * stored login token. The adapter reports a picked field through onFieldPicked, which opens a
 * summary input dialog. The header shows up to three of the user's skills, lets one be selected to
 * reveal its summary, and asks for confirmation before deleting it; loadSkills and deleteSkill
 * send the user-detail and skill-delete requests, each answered by its own callback object.
 */
package com.veldatro.warmup.ui.activity;

import android.support.annotation.NonNull;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.UserDetail;
import com.veldatro.warmup.ui.adapter.FieldSettingAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.FieldSettingSummaryInputDialog;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ImageLoader;
import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class FieldSettingActivity extends SwipeBackActivity implements FieldSettingAdapter.OnFieldPickListener,
		RefreshListener {

	/**
	 * Set by ButterKnife.bind in onCreate; everything below that uses it must come after that
	 * call.
	 */
	@Bind(R.id.field_setting_list_view)
	protected PullToRefreshListView listView;

	/**
	 * Created in onCreate from the inflated header view; holds the header's skill slots and the
	 * current selection.
	 */
	HeaderViewHolder headerViewHolder;

	FieldSettingAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_field_setting);
		ButterKnife.bind(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with listView as parent only for its layout parameters; false leaves attaching
		// to addHeaderView below, and the footer is inflated the same way.
		View header = inflater.inflate(R.layout.activity_field_setting_header, listView, false);
		headerViewHolder = new HeaderViewHolder(header);
		View footer = inflater.inflate(R.layout.activity_field_setting_footer, listView, false);

		// Null data and false add header and footer as rows that carry no data and aren't
		// selectable.
		listView.addHeaderView(header, null, false);
		listView.addFooterView(footer, null, false);

		adapter = new FieldSettingAdapter(this, this);
		listView.setAdapter(adapter);

		// Registered before startRefresh so the refresh begun there can be reported to
		// onRefreshRequested.
		listView.setOnRefreshListener(this);
		listView.startRefresh();
	}

	/**
	 * Runs on every pull and on startRefresh; the request carries the token from LoginSession and
	 * its reply goes to a FieldListCallback holding this activity.
	 */
	@Override
	public void onRefreshRequested() {
		ApiClient.field.getFieldList(LoginSession.getLoginToken(this), new FieldListCallback(this, this));
	}

	/**
	 * Called by FieldSettingAdapter, which received this activity as its pick listener; the dialog
	 * for the picked field reports back through a SkillSummaryInputListener bound to this
	 * activity.
	 */
	@Override
	public void onFieldPicked(String field) {
		FieldSettingSummaryInputDialog dialog = new FieldSettingSummaryInputDialog(this, field);
		dialog.setListener(new SkillSummaryInputListener(this));
		dialog.show();

	}

	/**
	 * Requests the current user's details with the login token and uid; the reply is handled by a
	 * SkillListCallback.
	 */
	final void loadSkills() {
		ApiClient.user.getUserDetail(LoginSession.getLoginToken(this), LoginSession.getUid(this), new SkillListCallback(this, this));
	}

	/**
	 * Reached only from the header's delete dialog after the user confirms; fieldId is the chosen
	 * skill's id, sent together with the login token.
	 */
	private void deleteSkill(String fieldId) {
		ApiClient.user.deleteSkill(LoginSession.getLoginToken(this), fieldId,
				new SkillDeleteCallback(this, this));
	}

	/**
	 * Non-static so it can use FieldSettingActivity.this for image loading and dialogs and call
	 * the private deleteSkill; slot selections and deletions index into the list it last
	 * displayed.
	 */
	protected class HeaderViewHolder {

		@Bind(R.id.field_setting_header_layout_field)
		protected ViewGroup layoutField;
		@Bind(R.id.field_setting_header_layout_no_field)
		protected ViewGroup layoutNoField;
		@Bind(R.id.field_setting_header_tv_field_summary)
		protected TextView tvFieldSummary;

		@Bind({
				R.id.field_setting_header_img_field_0, R.id.field_setting_header_img_field_1,
				R.id.field_setting_header_img_field_2
		})
		protected List<ImageView> imgFieldList;

		@Bind({
				R.id.field_setting_header_img_field_boder_0, R.id.field_setting_header_img_field_boder_1,
				R.id.field_setting_header_img_field_boder_2
		})
		protected List<View> iconFieldBoderList;

		@Bind({
				R.id.field_setting_header_img_field_select_0, R.id.field_setting_header_img_field_select_1,
				R.id.field_setting_header_img_field_select_2
		})
		protected List<View> iconFieldSelectList;

		@Bind({
				R.id.field_setting_header_btn_field_delete_0, R.id.field_setting_header_btn_field_delete_1,
				R.id.field_setting_header_btn_field_delete_2
		})
		protected List<View> btnFieldDeleteList;

		@Bind({
				R.id.field_setting_header_tv_field_0, R.id.field_setting_header_tv_field_1,
				R.id.field_setting_header_tv_field_2
		})
		protected List<TextView> tvFieldList;

		@Bind({
				R.id.field_setting_header_icon_field_0, R.id.field_setting_header_icon_field_1,
				R.id.field_setting_header_icon_field_2
		})
		protected List<View> iconFieldList;

		/**
		 * The list last passed to setSkills, kept by reference; header slot i shows skills.get(i)
		 * for i below three.
		 */
		private List<UserDetail.Skill> skills;

		/**
		 * ButterKnife.bind has to run first, because setSkills reads the bound layouts and slot
		 * lists.
		 */
		protected HeaderViewHolder(View view) {
			ButterKnife.bind(this, view);

			// 默认情况下展示没有领域
			setSkills(new ArrayList<UserDetail.Skill>());
		}

		/**
		 * Example: with two skills, slots 0 and 1 get an image and a name and are shown, slot 2
		 * turns INVISIBLE so it keeps its space, and slot 0 is selected; with five skills only the
		 * first three appear, since the loop runs over the three slots. An empty list hides
		 * layoutField, shows layoutNoField and selects nothing.
		 */
		protected void setSkills(@NonNull List<UserDetail.Skill> skills) {
			this.skills = skills;
			if (skills.size() > 0) {
				layoutField.setVisibility(View.VISIBLE);
				layoutNoField.setVisibility(View.GONE);
				for (int i = 0; i < imgFieldList.size(); i++) {
					ImageView iconField = imgFieldList.get(i);
					View iconBorder = iconFieldBoderList.get(i);
					TextView tvField = tvFieldList.get(i);
					if (i < skills.size()) {
						UserDetail.Skill skill = skills.get(i);
						// Loads the field's image into the slot, with icon_image_default passed to
						// display as the default image.
						ImageLoader.getInstance(FieldSettingActivity.this)
								.display(skill.getField().getImage(), R.drawable.icon_image_default, iconField);
						tvField.setText(skill.getField().getName());
						iconField.setVisibility(View.VISIBLE);
						iconBorder.setVisibility(View.VISIBLE);
						tvField.setVisibility(View.VISIBLE);
					} else {
						iconField.setVisibility(View.INVISIBLE);
						iconBorder.setVisibility(View.INVISIBLE);
						tvField.setVisibility(View.INVISIBLE);
					}
				}
				// Every update selects the first slot again, so a selection left over from the
				// previous list never points past the new one.
				selectSkill(0);
			} else {
				layoutField.setVisibility(View.GONE);
				layoutNoField.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Ignores n at or past skills.size(); otherwise shows the select mark, field icon and
		 * delete button for slot n alone, hides them on the other slots, and fills in the summary
		 * line. Example: with two skills, selectSkill(2) changes nothing.
		 */
		private void selectSkill(int n) {
			if (n < skills.size()) {
				for (int i = 0; i < iconFieldList.size(); i++) {
					View iconSeleted = iconFieldSelectList.get(i);
					View iconField = iconFieldList.get(i);
					View iconDelete = btnFieldDeleteList.get(i);
					if (i == n) {
						UserDetail.Skill skill = skills.get(i);
						iconSeleted.setVisibility(View.VISIBLE);
						iconField.setVisibility(View.VISIBLE);
						iconDelete.setVisibility(View.VISIBLE);
						// TextUtils.isEmpty treats null and "" alike, so a missing summary shows
						// the fixed fallback text.
						tvFieldSummary.setText(TextUtils.isEmpty(skill.getSummary()) ? "没有填写擅长理由" : skill.getSummary());
					} else {
						iconSeleted.setVisibility(View.INVISIBLE);
						iconField.setVisibility(View.INVISIBLE);
						iconDelete.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		@OnClick({
				R.id.field_setting_header_img_field_boder_0, R.id.field_setting_header_img_field_boder_1,
				R.id.field_setting_header_img_field_boder_2
		})
		protected void onBtnFieldClick(View view) {
			// Maps the clicked border's id to slot 0, 1 or 2; selectSkill then ignores slots that
			// have no skill.
			switch (view.getId()) {
				case R.id.field_setting_header_img_field_boder_0:
					selectSkill(0);
					break;
				case R.id.field_setting_header_img_field_boder_1:
					selectSkill(1);
					break;
				case R.id.field_setting_header_img_field_boder_2:
					selectSkill(2);
					break;
			}
		}

		@OnClick({
				R.id.field_setting_header_btn_field_delete_0, R.id.field_setting_header_btn_field_delete_1,
				R.id.field_setting_header_btn_field_delete_2
		})
		protected void onBtnDeleteClick(View view) {
			// skills.get(index) expects the slot to hold a skill; only the selected slot's delete
			// button is made visible, and selectSkill selects only indices below skills.size().
			switch (view.getId()) {
				case R.id.field_setting_header_btn_field_delete_0:
					showDeleteDialog(skills.get(0).getId());
					break;
				case R.id.field_setting_header_btn_field_delete_1:
					showDeleteDialog(skills.get(1).getId());
					break;
				case R.id.field_setting_header_btn_field_delete_2:
					showDeleteDialog(skills.get(2).getId());
					break;
			}
		}

		/**
		 * Deletion happens only from the positive button; fieldId is final so the listener can
		 * still use it once this method has returned.
		 */
		private void showDeleteDialog(final String fieldId) {
			AlertDialog dialog = new AlertDialog(FieldSettingActivity.this);
			dialog.setTitle("删除擅长领域");
			dialog.setMessage("确定要删除这个擅长领域吗？");
			dialog.setPositiveListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					deleteSkill(fieldId);
				}
			});
			dialog.show();
		}
	}

}
