/*
 * Shows users in a list view, one row for each entry of the list passed to the constructor. Row
 * views are reused through a ViewHolder kept in each view's tag and are rebound on every getView.
 * The adapter keeps the caller's list reference, so changes the caller makes to that list appear
 * after notifyDataSetChanged. Tapping a row opens that user's detail screen by id.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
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
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

import java.util.List;

public class MyFollowingAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<User> users;

    /**
     * The context is used both for inflating rows and for launching the detail screen.
     */
    public MyFollowingAdapter(@NonNull Context context, @NonNull List<User> users) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the id is not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when the list view has no recycled one; otherwise the existing
        // holder is read from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_my_following_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindItem(position);
        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.my_following_item_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.my_following_item_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.my_following_item_tv_introduce)
        protected TextView tvIntroduce;

        /**
         * Replaced on every bindItem; the click handler opens whichever user was bound last.
         */
        private User user;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bindItem(int position) {
            this.user = users.get(position);
            // The whole user is handed to the avatar widget, not just an image address.
            ulaAvatar.setUser(user);
            tvNickname.setText(user.getNickname());
            UserViewHelper.setBioText(user.getIntroduce(), tvIntroduce);
        }

        @OnClick(R.id.my_following_item_btn_item)
        protected void onBtnItemClick() {
            UserDetailActivity.start(context, user.getId());
        }
    }
}
