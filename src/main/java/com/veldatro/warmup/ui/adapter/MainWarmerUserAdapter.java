/*
 * Feeds a ListView with at most ten users from the given list, followed by one trailing button
 * row. getView inflates or reuses a row by view type, keeps its holder in the view's tag and calls
 * the holder's update for the position. Tapping a user row opens that user's profile. Tapping the
 * button row fetches the field list and, on success, starts WarmerListActivity from the fragment
 * with all users and fields as JSON.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ProgressCallback;
import net.ImageLoader;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.model.gson.GsonWrapper;
import app.prefs.LoginSession;
import com.veldatro.warmup.ui.activity.WarmerListActivity;
import listener.UserProfileClickListener;

import java.util.List;

import retrofit.client.Response;

public class MainWarmerUserAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; they must stay in the range 0 to
     * getViewTypeCount() - 1 for ListView's recycler.
     */
    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_MORE = 1;

    private Context context;

    private LayoutInflater inflater;

    private Fragment fragment;

    /**
     * Kept by reference; openWarmerList sends every user in it, not only the ten rows shown.
     */
    private List<User> userList;

    public MainWarmerUserAdapter(Context context,
                                 Fragment fragment,
                                 @NonNull List<User> userList) {
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.userList = userList;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 15 users getCount is 11, so positions 0 to 9 are user rows and
        // position 10 is the button row.
        return position == getCount() - 1 ? TYPE_MORE : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        int count;
        // An empty list yields no rows at all, so the button row is hidden too; otherwise the
        // count is min(size, 10) + 1, so 3 users give 4 rows.
        if (userList.size() == 0) {
            // 没有用户时不显示
            count = 0;
        } else {
            // 显示前面10个即可
            int maxCount = 10;
            count = userList.size() > maxCount ? maxCount : userList.size();
            // 额外的一个组件作为「查看所有」按钮
            count += 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The button row has no user behind it, so it returns null.
        return position < getCount() - 1 ? userList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ListView offers a recycled view only from a row of the same view type, so the tag cast
        // below yields the matching holder kind.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_MORE:
                    convertView = inflater.inflate(R.layout.activity_main_warmer_user_item_more, parent, false);
                    holder = new MoreViewHolder(convertView);
                    break;
                default:
                    convertView = inflater.inflate(R.layout.activity_warmer_list_item, parent, false);
                    holder = new NormalViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so a reused row is refilled for its new
        // position; the button holder keeps the empty base update.
        holder.update(position);
        return convertView;
    }

    private void openWarmerList() {
        // Nothing opens unless the field request succeeds; deliverSuccess then turns both lists
        // into string extras with the shared Gson instance.
        ApiClient.field.getFieldList(LoginSession.getLoginToken(context), new ProgressCallback<List<Field>>(context) {
            @Override
            public void deliverSuccess(List<Field> fieldList, Response response) {
                Intent intent = new Intent(context, WarmerListActivity.class);
                intent.putExtra("userList", GsonWrapper.gson.toJson(userList));
                intent.putExtra("fieldList", GsonWrapper.gson.toJson(fieldList));
                // Started from the fragment with request code 1, so the result comes back to the
                // fragment's onActivityResult.
                fragment.startActivityForResult(intent, 1);
            }
        });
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
         * The user last bound by update; the click handler reads it so that a recycled row opens
         * the user it currently shows.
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
            // Any sex other than male, null included, gets the female icon and age badge
            // background.
            if (Sex.male.equals(user.getSex())) {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_male_age);
            } else {
                iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
                tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_female_age);
            }
            tvAgeRange.setText(user.getAgeRange().toString());

            // Joins skill names after the label with the Chinese enumeration comma, so skills [A,
            // B] give the label followed by "A、B"; a null or empty list shows the label with the
            // not-filled-in text.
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

    protected class MoreViewHolder extends ViewHolder {

        protected MoreViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.main_warmer_user_item_more_btn_item)
        protected void onBtnItemClick(View view) {
            openWarmerList();
        }
    }

}
