/*
 * Lists the skills of one user on their detail page. setUser swaps in the user and refreshes the
 * list, and getCount reads that user's skill list. Each row's holder fills in the skill's field,
 * counts, latest likers and price. Until a user with a skill list is set, the list is empty.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.model.entity.user.User;

import java.util.List;

import net.ImageLoader;
import app.util.FormatUtils;

/**
 * 适配器 - 用户个人主页技能列表
 */
public class UserDetailAdapter extends BaseAdapter {

    private Activity activity;
    private User user;
    private LayoutInflater inflater;

    public UserDetailAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the whole source of rows and calls notifyDataSetChanged, so the list view asks
     * getCount and getView again.
     */
    public void setUser(User user) {
        this.user = user;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A missing user and a null skill list both give zero rows, so getView is asked for no
        // rows before data arrives.
        return user == null || user.getSkillList() == null ? 0 : user.getSkillList().size();
    }

    @Override
    public Object getItem(int position) {
        // Only called with positions below getCount, and a nonzero count means a user with a
        // non-null skill list is set.
        return user.getSkillList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            View itemView = inflater.inflate(R.layout.activity_user_detail_item, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(position);

        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.user_detail_item_tv_summary)
        protected TextView tvSummary;
        @Bind(R.id.user_detail_item_tv_sale_count)
        protected TextView tvSaleCount;
        @Bind(R.id.user_detail_item_tv_like_count)
        protected TextView tvLikeCount;
        @Bind(R.id.user_detail_item_tv_last_tip)
        protected TextView tvLastTip;
        @Bind(R.id.user_detail_item_tv_price)
        protected TextView tvPrice;

        @Bind({R.id.user_detail_item_img_last_user_0,
                R.id.user_detail_item_img_last_user_1,
                R.id.user_detail_item_img_last_user_2,
                R.id.user_detail_item_img_last_user_3,
                R.id.user_detail_item_img_last_user_4})
        protected List<ImageView> imgLastUserList;
        @Bind(R.id.user_detail_item_img_field_image)
        protected ImageView imgFieldImage;
        @Bind(R.id.user_detail_item_tv_field_name)
        protected TextView tvFieldName;

        /**
         * The skill bound to this row, replaced on each bind.
         */
        private SCSkill skill;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(int position) {
            skill = user.getSkillList().get(position);
            tvSummary.setText(skill.getSummary());
            ImageLoader.getInstance(activity)
                    .display(skill.getField().getImage(), R.drawable.icon_image_default_transparent, imgFieldImage);

            tvFieldName.setText(skill.getField().getName());
            tvSaleCount.setText(String.valueOf(skill.getStatistics().getSaleCount()));
            tvLikeCount.setText(String.valueOf(skill.getStatistics().getLikeCount()));

            // With likers, the first min(latest count, 5) avatar slots are shown and the rest are
            // hidden. For example, 2 likers show slots 0 and 1 and hide slots 2 to 4, while 7
            // likers show all five.
            if (skill.getStatistics().getLatest().size() > 0) {
                for (int i = 0; i < imgLastUserList.size(); i++) {
                    ImageView imgLastUser = imgLastUserList.get(i);
                    if (i < skill.getStatistics().getLatest().size()) {
                        imgLastUser.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance(activity)
                                .display(skill.getStatistics().getLatest().get(i).getAvatar(), R.drawable.icon_image_default, imgLastUser);
                    } else {
                        imgLastUser.setVisibility(View.GONE);
                    }
                }
                // Every slot's visibility is set in both branches, because a recycled row may
                // still show avatars from another skill.
                tvLastTip.setText("...等赞过");
            } else {
                // Without likers, every slot but the last is removed from the layout, and the last
                // is made invisible, so it still takes up its space.
                for (int i = 0; i < imgLastUserList.size(); i++) {
                    ImageView imgLastUser = imgLastUserList.get(i);
                    if (i == (imgLastUserList.size() - 1)) {
                        imgLastUser.setVisibility(View.INVISIBLE);
                    } else {
                        imgLastUser.setVisibility(View.GONE);
                    }
                }
                tvLastTip.setText("还没有人赞过");
            }

            // A positive price shows an icon on the left and the formatted price per hour. Zero or
            // less clears the icon and shows the free label. Both branches set the drawable
            // because rows are reused.
            if (skill.getPrice() > 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nuanbei_theme_18dp, 0, 0, 0);
                tvPrice.setText(FormatUtils.formatPrice(skill.getPrice()) + " / 1小时");
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrice.setText(R.string.price_free);
            }
        }
    }
}
