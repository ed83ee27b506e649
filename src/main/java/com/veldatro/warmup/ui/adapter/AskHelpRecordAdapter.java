/*
 * Backs a list of OHAskMine records, one row per entry. Each row shows the time, the status, the
 * requirement, the text and a block of replies. getView recycles row views and hands binding to
 * ViewHolder, which grows and reuses its own set of child reply views, each driven by an
 * ItemViewHolder. Tapping a reply opens AskReplyDisplayDialog. If that reply is unread, the tap
 * also sends a read mark through ApiServices with the session token, and the callback receives
 * both the adapter and the reply's holder.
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
import com.veldatro.warmup.model.entity.openhelp.OHAskMine;
import com.veldatro.warmup.model.entity.ohask.OHAReply;
import com.veldatro.warmup.ui.dialog.AskReplyDisplayDialog;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import android.support.annotation.NonNull;
import net.ApiServices;
import app.prefs.LoginSession;

import java.util.List;

public class AskHelpRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Held by reference as passed in, so the count and rows follow whatever the caller keeps in
     * this list; it must be non-null because getCount reads its size directly.
     */
    private List<OHAskMine> asks;

    public AskHelpRecordAdapter(Context context, @NonNull List<OHAskMine> asks) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // ViewHolder is cached in the tag. A recycled row reuses that holder, which must be
        // rebound because it may still show another position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_ask_help_record_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(position);

        return convertView;
    }

    /**
     * Sends the read request without waiting for it; the callback gets the reply id and the holder
     * so it can act on that exact reply view, and context supplies the login token.
     */
    private void markReplyRead(String replyId, final ItemViewHolder itemViewHolder) {
        ApiServices.ohAskApi.markReplyRead(LoginSession.getLoginToken(context), replyId,
                new ReplyReadCallback(this, context, replyId, itemViewHolder));
    }

    protected class ViewHolder {

        protected @Bind(R.id.ask_help_record_item_tv_time)
        TextView tvTime;
        protected @Bind(R.id.ask_help_record_item_tv_status)
        TextView tvStatus;
        protected @Bind(R.id.ask_help_record_item_tv_require)
        TextView tvRequire;
        protected @Bind(R.id.ask_help_record_item_tv_content)
        TextView tvContent;
        protected @Bind(R.id.ask_help_record_item_layout_reply)
        ViewGroup layoutReply;

        private OHAskMine ask;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(int position) {
            // All row content is overwritten here, since the view may have been showing a
            // different ask.
            ask = asks.get(position);

            tvTime.setText(ask.getCreateAt().toString("MM月dd日 HH:mm"));
            // Only waiting and closed have a label; any other status clears the text so a recycled
            // row never keeps a stale label.
            switch (ask.getStatus()) {
                case waiting:
                    tvStatus.setText("等待回复");
                    break;
                case closed:
                    tvStatus.setText("已过回复期");
                    break;
                default:
                    tvStatus.setText(null);
            }
            tvRequire.setText(ask.getRequire());
            tvContent.setText(ask.getText());

            // A null or empty reply list hides the whole reply block but leaves its child views in
            // place for later reuse.
            if (ask.getReplies() != null && ask.getReplies().size() != 0) {
                layoutReply.setVisibility(View.VISIBLE);

                // Child views are only ever added, never removed. For example, a recycled row
                // holding 2 reply views and an ask with 4 replies inflates 2 more, while an ask
                // with 1 reply inflates none.
                if (ask.getReplies().size() > layoutReply.getChildCount()) {
                    int dif = ask.getReplies().size() - layoutReply.getChildCount();
                    for (int i = 0; i < dif; i++) {
                        View itemView = inflater.inflate(R.layout.activity_ask_help_record_item_reply, layoutReply, false);
                        itemView.setTag(new ItemViewHolder(itemView));
                        layoutReply.addView(itemView);
                    }
                }

                // Every child is visited: the first replies.size() are shown and bound in order,
                // and the rest are set GONE. With 5 children and 3 replies, children 3 and 4 are
                // hidden.
                for (int i = 0; i < layoutReply.getChildCount(); i++) {
                    View itemView = layoutReply.getChildAt(i);
                    if (i < ask.getReplies().size()) {
                        itemView.setVisibility(View.VISIBLE);
                        ItemViewHolder itemViewHolder = (ItemViewHolder) itemView.getTag();
                        itemViewHolder.bindReply(ask.getReplies().get(i));
                    } else {
                        itemView.setVisibility(View.GONE);
                    }
                }
            } else {
                layoutReply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for one reply child view. It is created once when the child is inflated, stored in
     * the child's tag, and rebound every time its parent row is bound.
     */
    protected class ItemViewHolder {

        protected @Bind(R.id.ask_help_record_item_reply_ula_avatar)
        UserLevelAvatar ulaAvatar;
        protected @Bind(R.id.ask_help_record_item_reply_tv_content)
        TextView tvContent;
        protected @Bind(R.id.ask_help_record_item_reply_badger)
        View badger;

        OHAReply reply;

        protected ItemViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bindReply(OHAReply reply) {
            this.reply = reply;

            ulaAvatar.setUser(reply.getUser());
            // The unread badge is visible exactly when the bound reply is not marked read.
            badger.setVisibility(reply.isRead() ? View.GONE : View.VISIBLE);

            // Text replies show their text and voice replies a fixed placeholder label; any other
            // type clears the field so recycled views hold no old content.
            switch (reply.getType()) {
                case text:
                    tvContent.setText(reply.getText());
                    break;
                case voice:
                    tvContent.setText("[语音消息]");
                    break;
                default:
                    tvContent.setText(null);
            }
        }

        @OnClick(R.id.ask_help_record_item_reply_btn_item)
        protected void onBtnItemClick() {
            // Only unread replies trigger the read request, and the dialog opens either way
            // without waiting for it. Both use the reply last passed to bindReply.
            if (!reply.isRead()) {
                markReplyRead(reply.getId(), this);
            }

            AskReplyDisplayDialog popDialog = new AskReplyDisplayDialog(context, reply);
            popDialog.show();
        }
    }
}
