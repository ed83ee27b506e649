/*
 * Lists asks in a list view, one row for each entry of the list passed in, showing the asker's
 * avatar and nickname along with the ask's text and requirement. Rows are recycled through a
 * ViewHolder kept in the view tag and rebound on each getView. A tap on the row opens a three-item
 * menu dialog whose listener is given the holder. A tap on the user area opens that user's detail
 * screen. reportAsk sends a report for an ask id with the current session token.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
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
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.dialog.MenuDialog;

import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;

import java.util.List;

public class OHAskItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<OHRAsk> asks;
    /**
     * Package-visible, so the holder and helpers in this package can use it for dialogs, image
     * loading and launching screens.
     */
    final Activity activity;

    public OHAskItemAdapter(@NonNull Activity activity,
                            @NonNull List<OHRAsk> asks) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.asks = asks;
    }

    @Override
    public int getCount() {
        return asks.size();
    }

    @Override
    public Object getItem(int position) {
        return asks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the id follows the list order rather than the ask.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_oh_ask_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every call rebinds, because a recycled row still shows the ask it held before.
        holder.bindItem(position);
        return convertView;
    }

    protected class ViewHolder {

        /**
         * Gives code that holds only the holder, such as the menu listener, a path back to this
         * adapter and its reportAsk.
         */
        final OHAskItemAdapter adapter = OHAskItemAdapter.this;

        @Bind(R.id.oh_ask_item_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.oh_ask_item_tv_content)
        protected TextView tvContent;

        @Bind(R.id.oh_ask_item_tv_require)
        protected TextView tvRequire;

        @Bind(R.id.oh_ask_item_img_avatar)
        protected ImageView imgAvatar;

        /**
         * The ask from the last bind; both click handlers act on it.
         */
        protected OHRAsk ask;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bindItem(int position) {
            ask = asks.get(position);
            ImageLoader.getInstance(activity).display(ask.getUser().getAvatar(),
                    R.drawable.icon_image_default, imgAvatar);
            tvNickname.setText(ask.getUser().getNickname());
            tvContent.setText(ask.getText());
            tvRequire.setText(ask.getRequire());
        }

        @OnClick(R.id.oh_ask_item_btn_item)
        protected void onBtnItemClick() {
            // The title and the menu entries are literal strings, and the entries are passed to
            // the dialog in this order.
            String title = "如何帮助这位暖友";
            String[] menu = {"文字回复", "语音回复", "举报"};
            OHAskItemMenuListener listener = new OHAskItemMenuListener(this);
            MenuDialog dialog = new MenuDialog(activity, title, menu, listener);
            dialog.show();
        }

        @OnClick(R.id.oh_ask_item_btn_user)
        protected void onBtnUserClick() {
            // Opens the detail screen of the user who posted the bound ask.
            UserDetailActivity.start(activity, ask.getUser().getId());
        }
    }

    /**
     * Reports the ask with the session token. OHAskReportCallback receives this adapter and
     * the activity to handle the result.
     */
    final void reportAsk(String askId) {
        // The token is read on each call rather than stored, so the current session is used.
        String token = LoginSession.getLoginToken(activity);
        ApiServices.ohReplyApi.reportAsk(token, askId, new OHAskReportCallback(this, activity));
    }
}
