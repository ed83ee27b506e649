/*
 * Feeds a list view with the logged-in user's skills, which are read from LoginSession when the
 * adapter is built and again on every notifyDataSetChanged. Callers refresh the rows by calling
 * that method after the stored list changes. getView inflates a row only when none is recycled,
 * keeps its ViewHolder in the view tag and rebinds it on each call. Each holder fills in the
 * summary, field, counts, up to five liker avatars and the price, and handles taps on the modify
 * and delete buttons. deleteSkill sends the delete request with the session token and gives
 * MyDetailDeleteCallback this adapter, the activity and the id.
 */
package com.veldatro.warmup.ui.adapter;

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
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.activity.ModifySkillActivity;
import com.veldatro.warmup.ui.activity.MyDetailActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;
import app.util.FormatUtils;

import java.util.List;

public class MyDetailAdapter extends BaseAdapter {

    /**
     * Package-visible, and used by the holder for inflating, session reads, image loading and
     * starting screens.
     */
    MyDetailActivity activity;

    private List<SCSkill> skills;
    private LayoutInflater inflater;

    public MyDetailAdapter(MyDetailActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // getCount and getItem call methods on this field directly, so it must be non-null before
        // the list asks for rows.
        skills = LoginSession.getSkillList(activity);
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is re-read before super runs, so the rows the list view rebuilds see the latest
        // stored skills rather than the list captured earlier.
        skills = LoginSession.getSkillList(activity);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return skills.size();
    }

    @Override
    public Object getItem(int position) {
        return skills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the id of a skill shifts when an earlier skill is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is built only when the list view has none to recycle; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_my_detail_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call because a recycled row still shows the skill it held before.
        holder.bindItem(position);
        return convertView;
    }

    /**
     * Package-visible and final; the token is read from the session at call time.
     */
    final void deleteSkill(final String id) {
        ApiServices.skillChatApi.deleteSkill(LoginSession.getLoginToken(activity),
                id, new MyDetailDeleteCallback(this, activity, id));
    }

    protected class ViewHolder {

        /**
         * Gives code that receives only the holder a path back to this adapter.
         */
        final MyDetailAdapter adapter = MyDetailAdapter.this;

        @Bind(R.id.my_detail_item_tv_summary)
        protected TextView tvSummary;

        @Bind(R.id.my_detail_item_tv_sale_count)
        protected TextView tvSaleCount;

        @Bind(R.id.my_detail_item_tv_like_count)
        protected TextView tvLikeCount;

        @Bind(R.id.my_detail_item_tv_last_tip)
        protected TextView tvLastTip;

        @Bind(R.id.my_detail_item_tv_price)
        protected TextView tvPrice;

        @Bind(R.id.my_detail_item_img_field_image)
        protected ImageView imgFieldImage;

        @Bind(R.id.my_detail_item_tv_field_name)
        protected TextView tvFieldName;

        @Bind({
                R.id.my_detail_item_img_last_user_0,
                R.id.my_detail_item_img_last_user_1,
                R.id.my_detail_item_img_last_user_2,
                R.id.my_detail_item_img_last_user_3,
                R.id.my_detail_item_img_last_user_4
        })
        protected List<ImageView> imgLastUserList;

        /**
         * The skill that was bound last. The click handlers read it, so they act on whatever row
         * content was bound most recently.
         */
        SCSkill skill;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bindItem(int position) {
            skill = skills.get(position);
            tvSummary.setText(skill.getSummary());
            ImageLoader
                    .getInstance(activity)
                    .display(skill.getField().getImage(),
                            R.drawable.icon_image_default_transparent,
                            imgFieldImage);
            tvFieldName.setText(skill.getField().getName());
            tvSaleCount.setText(String.valueOf(skill.getStatistics()
                    .getSaleCount()));
            tvLikeCount.setText(String.valueOf(skill.getStatistics()
                    .getLikeCount()));

            // Each slot with a matching entry in the latest list shows that user's avatar, and the
            // rest are GONE. For example, with 3 entries, slots 0 to 2 are visible and slots 3 and
            // 4 are hidden.
            if (skill.getStatistics().getLatest().size() > 0) {
                for (int i = 0; i < imgLastUserList.size(); i++) {
                    ImageView imgAvatar = imgLastUserList.get(i);
                    if (i < skill.getStatistics().getLatest().size()) {
                        imgAvatar.setVisibility(View.VISIBLE);
                        ImageLoader
                                .getInstance(activity)
                                .display(skill.getStatistics().getLatest()
                                                .get(i).getAvatar(),
                                        R.drawable.icon_image_default,
                                        imgAvatar);
                    } else {
                        imgAvatar.setVisibility(View.GONE);
                    }
                }
                tvLastTip.setText("...等赞过");
            } else {
                // No likes yet: hide the avatars, only the last one keeps its space
                for (int i = 0; i < imgLastUserList.size(); i++) {
                    ImageView imgAvatar = imgLastUserList.get(i);
                    if (i == imgLastUserList.size() - 1) {
                        imgAvatar.setVisibility(View.INVISIBLE);
                    } else {
                        imgAvatar.setVisibility(View.GONE);
                    }
                }
                tvLastTip.setText("还没有人赞过");
            }

            // A price of zero or less shows the free text. The icon is cleared explicitly because
            // a recycled row may still carry the icon from a paid skill.
            if (skill.getPrice() > 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_nuanbei_theme_18dp, 0, 0, 0);
                tvPrice.setText(FormatUtils.formatPrice(skill.getPrice())
                        + " / 1小时");
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrice.setText(R.string.price_free);
            }
        }

        @OnClick(R.id.my_detail_item_btn_modify)
        protected void onBtnModifyClick() {
            // Passes the skill from the last bind to the edit screen.
            ModifySkillActivity.start(activity, skill);
        }

        @OnClick(R.id.my_detail_item_btn_delete)
        protected void onBtnDeleteClick() {
            // The confirm button's listener is given this holder, so it can reach the bound skill
            // and, through the adapter field, the adapter.
            final AlertDialog dialog = new AlertDialog(activity);
            dialog.setMessage(R.string.delete_scskill_tip);
            dialog.setPositiveButton(R.string.delete, new MyDetailDeleteDialogListener(this));
            dialog.show();
        }
    }
}
