/*
 * Backs a list of the user's asks, showing each ask's time, status, requirement, text and received
 * replies. getView recycles rows through a ViewHolder kept in the tag, and bindPosition fills the
 * row and reuses a growing pool of nested reply rows, each with its own ItemViewHolder in the
 * child's tag. Tapping a reply opens a dialog for it and, if the reply is unread, first asks the
 * server through markRead to mark it read.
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

import app.prefs.LoginSession;
import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohask.OHAAsk;
import com.veldatro.warmup.model.entity.ohask.OHAReply;
import com.veldatro.warmup.ui.dialog.OHReplyDisplayDialog;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import java.util.List;

public class OHRecordAskAdapter extends BaseAdapter {

  private final Context context;
  private final LayoutInflater inflater;
  /**
   * Keeps the caller's list object itself, so changes to it show after notifyDataSetChanged.
   */
  private final List<OHAAsk> asks;

  public OHRecordAskAdapter(@NonNull Context context, @NonNull List<OHAAsk> asks) {
    this.context = context;
    inflater = LayoutInflater.from(context);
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
    // A row is inflated only when nothing is recycled, and its holder rides in the tag, so reuse
    // skips the view lookups.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.activity_oh_record_ask_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    viewHolder.bindPosition(position);
    return convertView;
  }

  protected class ViewHolder {

    private OHAAsk ask;

    @Bind(R.id.oh_record_ask_item_tv_time)
    protected TextView tvTime;
    @Bind(R.id.oh_record_ask_item_tv_status)
    protected TextView tvStatus;
    @Bind(R.id.oh_record_ask_item_tv_require)
    protected TextView tvRequire;
    @Bind(R.id.oh_record_ask_item_tv_content)
    protected TextView tvContent;
    @Bind(R.id.oh_record_ask_item_layout_reply)
    protected ViewGroup layoutReply;

    protected ViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    protected void bindPosition(int position) {
      ask = asks.get(position);
      tvTime.setText(ask.getCreateAt().toString("MM月dd日 HH:mm"));
      // Every branch writes tvStatus, so a recycled row never keeps the previous ask's label, and
      // statuses other than the two named ones clear it.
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
      if (ask.getReplyList() != null && ask.getReplyList().size() != 0) {
        layoutReply.setVisibility(View.VISIBLE);
        // Inflate extra reply rows only when the existing ones are not enough
        if (ask.getReplyList().size() > layoutReply.getChildCount()) {
          // Rows are only ever added, never removed. With 5 replies in a container holding 3 rows,
          // this adds 2; with 1 reply it adds none.
          int toAddCount = ask.getReplyList().size() - layoutReply.getChildCount();
          for (int i = 0; i < toAddCount; i++) {
            View reply = inflater.inflate(R.layout.activity_oh_record_ask_item_reply, layoutReply, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(reply);
            reply.setTag(itemViewHolder);
            layoutReply.addView(reply);
          }
        }
        // Bind the rows in use and hide the surplus ones
        for (int i = 0; i < layoutReply.getChildCount(); i++) {
          View reply = layoutReply.getChildAt(i);
          // Surplus rows stay as GONE children for later reuse. With 3 rows and 1 reply, row 0 is
          // bound and rows 1 and 2 are hidden.
          if (i < ask.getReplyList().size()) {
            reply.setVisibility(View.VISIBLE);
            ItemViewHolder itemViewHolder = (ItemViewHolder) reply.getTag();
            itemViewHolder.bindReply(ask.getReplyList().get(i));
          } else {
            reply.setVisibility(View.GONE);
          }
        }
      } else {
        // A null or empty reply list hides the whole container, including any rows built for an
        // earlier ask.
        layoutReply.setVisibility(View.GONE);
      }
    }
  }

  protected class ItemViewHolder {

    /**
     * Set by bindReply and read by the click handler, so a tap acts on the reply last bound to
     * this row.
     */
    OHAReply reply;

    @Bind(R.id.oh_record_ask_item_reply_ula_avatar)
    protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.oh_record_ask_item_reply_tv_content)
    protected TextView tvContent;
    @Bind(R.id.oh_record_ask_item_reply_badger)
    protected View badger;

    protected ItemViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    protected void bindReply(OHAReply reply) {
      this.reply = reply;
      ulaAvatar.setUser(reply.getUser());
      badger.setVisibility(reply.isRead() ? View.GONE : View.VISIBLE);
      // Only text replies show their own text; voice replies show a fixed label, and any other
      // type clears the view.
      switch (reply.getType()) {
        case text:
          tvContent.setText(reply.getText());
          break;
        case voice:
          tvContent.setText("[语音消息]");
          break;
        default:
          tvContent.setText(null);
          break;
      }
    }

    @OnClick(R.id.oh_record_ask_item_reply_btn_item)
    protected void onBtnItemClick() {
      // The read request does not block the dialog, which opens at once either way. Already-read
      // replies send no request.
      if (!reply.isRead()) {
        markRead(reply.getId(), this);
      }
      new OHReplyDisplayDialog(context, reply).show();
    }
  }

  /**
   * Uses the stored login token and gives the callback this adapter, the context, the reply id and
   * the row's holder to handle the response.
   */
  private void markRead(final String replyId, final ItemViewHolder itemViewHolder) {
    ApiServices.ohAskApi.markReplyRead(
        LoginSession.getLoginToken(context),
        replyId,
        new OHRecordAskMarkReadCallback(this, context, replyId, itemViewHolder)
    );
  }
}
