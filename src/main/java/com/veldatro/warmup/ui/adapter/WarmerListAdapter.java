/*
 * Feeds a ListView with every user in the given list, followed by one extra row whose tap calls
 * back OnListChangeClickListener. getView inflates or reuses a row by view type, keeps its holder
 * in the view's tag and has the holder refill it for the position. User rows show avatar,
 * nickname, sex icon, age range and skill names, and they open the user's profile when tapped.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import net.ImageLoader;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.model.entity.user.User;
import listener.UserProfileClickListener;

import java.util.List;

public class WarmerListAdapter extends BaseAdapter {

    /**
     * View type ids; they must stay below getViewTypeCount() for ListView's recycler.
     */
    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_CHANGE = 1;

    private Context context;

    private LayoutInflater inflater;

    private List<User> userList;

    /**
     * Receives taps on the last row; the adapter passes no data with them, so the owner decides
     * what to load.
     */
    private OnListChangeClickListener listener;

    public WarmerListAdapter(Context context,
                             @NonNull List<User> userList,
                             @NonNull OnListChangeClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.userList = userList;
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the change row, so 4 users give 5 rows: positions 0 to 3 are users
        // and position 4 is the change row.
        return position == getCount() - 1 ? TYPE_CHANGE : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // An empty list shows nothing, not even the change row.
        return userList.size() == 0 ? 0 : userList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The bound is the list size, which for the change row equals getCount() - 1, so that row
        // gets null.
        return position < userList.size() ? userList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view comes only from a row of the same view type, so casting its tag gives
        // the matching holder.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_CHANGE:
                    convertView = inflater.inflate(R.layout.activity_warmer_list_item_change, parent, false);
                    holder = new ChangeViewHolder(convertView);
                    break;
                default:
                    convertView = inflater.inflate(R.layout.activity_warmer_list_item, parent, false);
                    holder = new NormalViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows, so a recycled row is rebound; the change holder keeps the
        // no-op base update.
        holder.update(position);
        return convertView;
    }

    protected abstract class ViewHolder {

        protected void update(int position) {

        }
    }

    protected class NormalViewHolder extends ViewHolder {

        @Bind(R.id.warmer_list_item_img_avatar)
        protected ImageView imgAvatar;

        @Bind(R.id.warmer_list_item_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.warmer_list_item_icon_sex)
        protected View iconSex;

        @Bind(R.id.warmer_list_item_tv_age_range)
        protected TextView tvAgeRange;

        @Bind(R.id.warmer_list_item_tv_field)
        protected TextView tvField;

        /**
         * The last user bound by update, so the click handler opens the user this recycled row
         * currently shows.
         */
        protected User user;

        protected NormalViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void update(int position) {
            user = userList.get(position);
            ImageLoader.getInstance(context).display(user.getAvatar(),
                    R.drawable.icon_image_default, imgAvatar);
            tvNickname.setText(user.getNickname());
            // Anything other than male, null included, falls to the female icon and badge.
            if (Sex.male.equals(user.getSex())) {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_male_age);
            } else {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_female_age);
            }
            tvAgeRange.setText(user.getAgeRange().toString());

            // Skills are joined after the label with the Chinese enumeration comma, so [A, B, C]
            // gives the label followed by "A、B、C"; a null or empty list shows the not-filled-in
            // text.
            if (user.getSkillNames() != null && user.getSkillNames().size() != 0) {
                String str = "擅长领域：";
                for (int i = 0; i < user.getSkillNames().size(); i++) {
                    str += user.getSkillNames().get(i);
                    if (i != user.getSkillNames().size() - 1) {
                        str += "、";
                    }
                }
                tvField.setText(str);
            } else {
                tvField.setText("擅长领域：暂未填写");
            }
        }

        @OnClick(R.id.warmer_list_item_btn_item)
        protected void onBtnItemClick(View view) {
            new UserProfileClickListener(context, user.getId()).onClick(view);
        }
    }

    protected class ChangeViewHolder extends ViewHolder {

        protected ChangeViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.warmer_list_item_change_btn_item)
        protected void onBtnItemClick(View view) {
            // Passes no position or user, only the fact of the tap.
            listener.onListChangeClick();
        }
    }

    public interface OnListChangeClickListener {

        void onListChangeClick();
    }
}
