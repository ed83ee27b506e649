/*
 * List adapter for recommended users and their skills, one row per SCRecommend.Result. getView
 * inflates or reuses a row, keeps its holder in the view tag and rebinds it; bind fills the
 * avatar, nickname, sex and age tag, online marker, bio and skill stats from the result at that
 * position. The holder also keeps that result, so a tap on the row opens the detail screen for its
 * user.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

import java.util.List;

public class WarmerItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Held by reference and read on each getCount and bind, so changes to the same list show up
     * after notifyDataSetChanged.
     */
    private final List<SCRecommend.Result> results;

    public WarmerItemAdapter(Context context, @android.support.annotation.NonNull List<SCRecommend.Result> results) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override public int getCount() {
        return results.size();
    }

    @Override public Object getItem(int position) {
        return results.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_warmer_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(position);
        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.warmer_item_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.warmer_item_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.warmer_item_icon_online)
        protected View iconOnline;

        @Bind(R.id.warmer_item_tv_age_range)
        protected TextView tvAgeRange;

        @Bind(R.id.warmer_item_tv_introduce)
        protected TextView tvIntroduce;

        @Bind(R.id.warmer_item_tv_skill_name)
        protected TextView tvSkillName;

        @Bind(R.id.warmer_item_tv_skill_summary)
        protected TextView tvSkillSummary;

        @Bind(R.id.warmer_item_tv_skill_sale_count)
        protected TextView tvSkillSaleCount;

        @Bind(R.id.warmer_item_tv_skill_like_count)
        protected TextView tvSkillLikeCount;

        /**
         * The result last bound to this holder; a recycled row overwrites it in bind, so the click
         * handler acts on the row currently shown.
         */
        private SCRecommend.Result result;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void bind(int position) {
            result = results.get(position);
            ulaAvatar.setUser(result.getUser());
            tvNickname.setText(result.getUser().getNickname());
            UserViewHelper.setSexTagAndAge(result.getUser(), tvAgeRange);
            // GONE rather than INVISIBLE, so an offline user's row leaves no gap where the marker
            // would be.
            iconOnline.setVisibility(result.getUser().isOnline() ? View.VISIBLE : View.GONE);
            UserViewHelper.setBioText(result.getUser().getIntroduce(), tvIntroduce);
            // A fixed label joined with " · " to the skill's field name.
            tvSkillName.setText("经验 · " + result.getSkill().getField().getName());
            tvSkillSummary.setText(result.getSkill().getSummary());
            // Counts are converted to text, since passing an int to setText would be taken as a
            // string resource id.
            tvSkillSaleCount.setText(String.valueOf(result.getSkill().getStatistics().getSaleCount()));
            tvSkillLikeCount.setText(String.valueOf(result.getSkill().getStatistics().getLikeCount()));
        }

        @OnClick(R.id.warmer_item_btn_item)
        protected void onBtnItemClick() {
            // Uses the stored result rather than a position, so it depends on bind having run,
            // which getView does before the row is returned.
            UserDetailActivity.start(context, result.getUser().getId());
        }

    }
}
