/*
 * Lists open help asks and adds one final row that holds a change button. getCount adds that row,
 * getItemViewType marks the last position as TYPE_CHANGE, and getView inflates and caches a
 * ChangeViewHolder or a NormalViewHolder to match. Both holders share BaseViewHolder, so getView
 * can bind any recycled row. A normal row shows the asker and the ask text; tapping it opens a
 * three-option MenuDialog, and tapping the user area opens the asker's profile. The change row
 * calls OnChangeListener.onChange. Only one of the two constructors sets fragment and the other
 * sets activity, so one of those fields is always null.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.ui.dialog.MenuDialog;

import java.util.List;

import android.support.annotation.NonNull;
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ImageLoader;
import app.prefs.LoginSession;
import listener.UserProfileClickListener;

public class MainFeatureAskAdapter extends BaseAdapter {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CHANGE = 1;

    private LayoutInflater inflater;
    /**
     * Set by both constructors; with the Activity constructor it is the same object as activity.
     */
    Context context;
    Activity activity;

    Fragment fragment;

    private List<OHAsk> asks;
    private OnChangeListener listener;

    public MainFeatureAskAdapter(@NonNull Context context, @NonNull Fragment fragment,@NonNull List<OHAsk> asks, @NonNull OnChangeListener listener) {
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.asks = asks;
        this.listener = listener;
    }

    public MainFeatureAskAdapter(@NonNull Activity activity, @NonNull List<OHAsk> asks, @NonNull OnChangeListener listener) {
        this.context = activity;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.asks = asks;
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the ListView recycle change rows and normal rows separately, so the tag
        // cast in getView always finds the holder type that row was built with.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 asks getCount is 4, so position 3 is the change row and positions 0
        // to 2 are asks.
        return position == getCount() - 1 ? TYPE_CHANGE : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // One extra row at the end holds the change button
        return asks.size() == 0 ? 0 : asks.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return asks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The declared type is the shared base, so rows of either type can be bound through one
        // call.
        BaseViewHolder holder;
        if (v == null) {
            // Runs only when inflating; a recycled row keeps the holder of the type it was built
            // with.
            switch (getItemViewType(position)) {
                case TYPE_CHANGE:
                    v = inflater.inflate(R.layout.activity_main_feature_item_change, parent, false);
                    v.setTag(holder = new ChangeViewHolder(v));
                    break;
                default:
                    v = inflater.inflate(R.layout.activity_main_feature_ask_item_normal, parent, false);
                    v.setTag(holder = new NormalViewHolder(v));
                    break;
            }
        } else {
            holder = (BaseViewHolder) v.getTag();
        }
        holder.bind(position);
        return v;
    }

    /**
     * Requests one ask by id with the current login token and hands the result to AskLoadCallback
     * with this adapter.
     */
    final void loadAskDetail(String id) {
        ApiClient.openhelp.getAsk(LoginSession.getLoginToken(context), id, new AskLoadCallback(this, context));
    }

    /**
     * Base for both row holders; its empty bind is what the change row uses, since that row has no
     * per-item data.
     */
    protected abstract class BaseViewHolder {

        protected void bind(int position) {
        }

    }

    protected class ChangeViewHolder extends BaseViewHolder {

        protected ChangeViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.main_feature_item_change_btn_item)
        protected void onBtnItemClick(View v) {
            // The change row only notifies the listener passed to the constructor.
            listener.onChange();
        }

    }

    protected class NormalViewHolder extends BaseViewHolder {

        @Bind(R.id.main_feature_ask_item_normal_img_avatar)
        protected ImageView imgAvatar;

        @Bind(R.id.main_feature_ask_item_normal_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.main_feature_ask_item_normal_tv_content)
        protected TextView tvContent;

        @Bind(R.id.main_feature_ask_item_normal_tv_require)
        protected TextView tvRequire;

        protected OHAsk ask;

        protected NormalViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * Gives code that holds only the holder a way to reach the enclosing adapter.
         */
        MainFeatureAskAdapter adapter() {
            return MainFeatureAskAdapter.this;
        }

        @Override
        protected void bind(int position) {
            // Stored so the click handlers act on the ask shown now, even after the row is
            // recycled.
            ask = asks.get(position);
            // Uses the default image as the placeholder while the avatar loads.
            ImageLoader.getInstance(context).display(ask.getUser().getAvatar(), R.drawable.icon_image_default, imgAvatar);
            tvNickname.setText(ask.getUser().getNickname());
            tvContent.setText(ask.getText());
            tvRequire.setText(ask.getRequire());
        }

        @OnClick(R.id.main_feature_ask_item_normal_btn_item)
        protected void onBtnItemClick() {
            // The dialog gets a title and three option labels, and AskMenuItemListener receives
            // this holder to act on the choice.
            new MenuDialog(context, "如何处理这条求助", new String[]{"文字回复", "语音回复", "举报"}, new AskMenuItemListener(this)).show();
        }

        @OnClick(R.id.main_feature_ask_item_normal_btn_user)
        protected void onBtnUserClick() {
            // imgAvatar is passed as the clicked view even though the tap came from the user
            // button.
            new UserProfileClickListener(context, ask.getUser().getId()).onClick(imgAvatar);
        }

    }

    /**
     * Implemented by the screen that owns the list; it is called when the change row's button is
     * tapped.
     */
    public interface OnChangeListener {

        public void onChange();

    }

}
