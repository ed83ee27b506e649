/*
 * Feeds a list of users to an AdapterView and appends one change row after them. getCount and
 * getItemViewType make the last position the change row. getView inflates a holder for each row
 * type, or reuses the tag of a recycled view, then calls the holder's bind. User rows show avatar,
 * name, age and up to three skill labels and open profile or invite screens. The change row only
 * forwards its click to the listener given to the constructor.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.model.entity.user.ImStatus;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.CreateInviteActivity;
import com.veldatro.warmup.ui.widget.UserViewHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import listener.UserProfileClickListener;

import java.util.List;

public class MainFeatureWarmerAdapter extends BaseAdapter {

	private final static int TYPE_NORMAL = 0;
	private final static int TYPE_CHANGE = 1;
	private Context context;
	private LayoutInflater inflater;

	private List<User> warmers;
	private OnChangeClickListener listener;

	public MainFeatureWarmerAdapter(Context context, @NonNull List<User> warmers, @NonNull OnChangeClickListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.warmers = warmers;
		this.listener = listener;
	}

	// ---------//
	// override //
	// --------//
	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so a recycled view is only handed
		// back to a row of the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 users getCount is 4, so position 3 is TYPE_CHANGE and positions 0 to 2 are
		// TYPE_NORMAL.
		return position == getCount() - 1 ? TYPE_CHANGE : TYPE_NORMAL;
	}

	@Override
	public int getCount() {
		// An empty list yields no rows at all, so the change row appears only when there is at
		// least one user.
		return warmers.size() == 0 ? 0 : warmers.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < warmers.size() ? warmers.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		BaseViewHolder viewHolder;
		// A view is inflated only when none is recycled; the holder is stored as the view tag so a
		// later convertView can hand it back.
		if ( convertView == null ) {
			switch ( getItemViewType(position) ) {
				case TYPE_CHANGE:
					v = inflater.inflate(R.layout.activity_main_feature_item_change, parent, false);
					viewHolder = new ChangeViewHolder(v);
					break;

				default:
					v = inflater.inflate(R.layout.activity_main_feature_warmer_item_normal, parent, false);
					viewHolder = new NormalViewHolder(v);
			}
			v.setTag(viewHolder);
		} else {
			v = convertView;
			// The cast relies on every view built above carrying a BaseViewHolder tag of the
			// matching type.
			viewHolder = (BaseViewHolder) v.getTag();
		}
		viewHolder.bind(position);
		return v;
	}

	// ------------------//
	// inner class & i/f //
	// -----------------//
	public interface OnChangeClickListener {
		void onChangeClick();
	}

	protected class NormalViewHolder extends BaseViewHolder {
		@Bind(R.id.main_feature_warmer_item_normal_ula_avatar)                     protected UserLevelAvatar ulaAvatar;
		@Bind(R.id.main_feature_warmer_item_normal_tv_nickname)                    protected TextView        tvNickname;
		@Bind(R.id.main_feature_warmer_item_normal_tv_age_range)                   protected TextView        tvAgeRange;
		@Bind(R.id.main_feature_warmer_item_normal_btn_invite)                     protected View            btnInvite;
		@Bind(R.id.main_feature_warmer_item_normal_icon_no_field)                  protected View            iconNoField;
		@Bind({R.id.main_feature_warmer_item_normal_tv_field_1,
				R.id.main_feature_warmer_item_normal_tv_field_2,
				R.id.main_feature_warmer_item_normal_tv_field_3})                  protected List<TextView>  tvFieldList;
		protected User user;

		protected NormalViewHolder(View v) {
			ButterKnife.bind(this, v);
		}

		@Override
		protected void bind(int position) {
			// position indexes warmers directly; a normal holder only gets positions below
			// warmers.size(), since the last position is the change row.
			user = warmers.get(position);
			ulaAvatar.setUser(user);
			tvNickname.setText(user.getNickname());
			UserViewHelper.setSexTagAndAge(user, tvAgeRange);
			// INVISIBLE rather than GONE keeps the button's space in the row.
			btnInvite.setVisibility(user.getImStatus() == ImStatus.busy ? View.INVISIBLE : View.VISIBLE);

			if ( user.getSkillList() == null || user.getSkillList().size() == 0 ) {
				// 未添加专业标签
				iconNoField.setVisibility(View.VISIBLE);
				for ( TextView tv : tvFieldList ) {
					tv.setVisibility(View.GONE);
				}
			} else {
				// 已添加专业标签, 逐个显示, 并隐藏未使用的 TextView
				iconNoField.setVisibility(View.GONE);
				// The loop runs over the three TextViews, not the skills: 5 skills show the first
				// 3, while 2 skills show two and hide the third.
				for ( int i = 0; i < tvFieldList.size(); i++ ) {
					TextView tv = tvFieldList.get(i);
					if ( i < user.getSkillList().size() ) {
						SCSkill userField = user.getSkillList().get(i);
						tv.setText(userField.getField().getName() + "：" + userField.getSummary());
						tv.setVisibility(View.VISIBLE);
					} else {
						tv.setVisibility(View.GONE);
					}
				}
			}
		}

		// ---------//
		// event cb //
		// --------//
		@OnClick(R.id.main_feature_warmer_item_normal_btn_item)
		protected void onBtnItemClick() {
			// Hands the avatar in as the clicked view, together with the bound user's id.
			new UserProfileClickListener(context, user.getId()).onClick(ulaAvatar);
		}

		@OnClick(R.id.main_feature_warmer_item_normal_btn_invite)
		protected void onBtnInviteClick() {
			Intent intent = new Intent(context, CreateInviteActivity.class);
			intent.putExtra("userId", user.getId());
			context.startActivity(intent);
		}
	}

	protected class ChangeViewHolder extends BaseViewHolder {

		protected ChangeViewHolder(View v) {
			ButterKnife.bind(this, v);
		}

		@OnClick(R.id.main_feature_item_change_btn_item)
		protected void onBtnItemClick(View v) {
			listener.onChangeClick();
		}
	}

	/**
	 * Lets getView call bind on either holder; the empty default suits the change row, which shows
	 * no data.
	 */
	protected abstract class BaseViewHolder {
		protected void bind(int position) {
		}
	}
}
