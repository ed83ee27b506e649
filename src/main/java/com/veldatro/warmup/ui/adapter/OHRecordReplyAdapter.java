/*
 * Backs a list of the user's replies, each a text or voice message, with voice playback shared
 * across rows. The adapter holds one MediaPlayer and the id of the reply treated as playing. Each
 * ViewHolder reads that id while binding to pick a stop or play icon. Its play button either stops
 * playback, or stops it and then takes audio focus and downloads the voice file, handing the
 * result to a callback given the holder and the context.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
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

import media.AudioFocus;
import net.DownloadManager;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.dialog.OHAskDisplayDialog;

import java.util.List;

public class OHRecordReplyAdapter extends BaseAdapter {

  final Context context;
  private final LayoutInflater inflater;
  private final List<OHRReply> replies;
  /**
   * Package-private, so other classes in this package can reach it; null when no player is held.
   */
  MediaPlayer player;
  String playingId;

  /**
   * The player is stopped before it is released, and playingId is cleared so no row shows the stop
   * icon. Audio focus is then given up, and notifyDataSetChanged re-binds visible rows to refresh
   * their icons. A null player skips straight to those last steps.
   */
  public void stopPlaying() {
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
    playingId = null;
    AudioFocus.setAudioFocus(context, false);
    notifyDataSetChanged();
  }

  public OHRecordReplyAdapter(@NonNull Context context, @NonNull List<OHRReply> replies) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.replies = replies;
  }

  @Override
  public int getCount() {
    return replies.size();
  }

  @Override
  public Object getItem(int position) {
    return replies.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.activity_oh_record_reply_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    viewHolder.bindPosition(position);
    return convertView;
  }

  protected class ViewHolder {

    /**
     * Exposes the enclosing adapter to package-level code that receives this holder, such as the
     * audio callback.
     */
    final OHRecordReplyAdapter adapter = OHRecordReplyAdapter.this;

    OHRReply reply;

    @Bind(R.id.oh_record_reply_item_tv_time)
    protected TextView tvTime;
    @Bind(R.id.oh_record_reply_item_icon_is_thank)
    protected View iconIsThank;
    @Bind(R.id.oh_record_reply_item_tv_text_content)
    protected TextView tvTextContent;
    @Bind(R.id.oh_record_reply_item_btn_play)
    protected ImageView btnPlay;

    protected ViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    protected void bindPosition(int position) {
      reply = replies.get(position);
      tvTime.setText(reply.getCreateAt().toString("MM月dd日 HH:mm"));
      iconIsThank.setVisibility(reply.isThanked() ? View.VISIBLE : View.GONE);
      switch (reply.getType()) {
        case text:
          tvTextContent.setText(reply.getText());
          tvTextContent.setVisibility(View.VISIBLE);
          btnPlay.setVisibility(View.GONE);
          break;
        case voice:
          tvTextContent.setVisibility(View.GONE);
          btnPlay.setVisibility(View.VISIBLE);
          // A null playingId never equals a reply id, so every voice row shows the play icon when
          // nothing is marked as playing.
          btnPlay.setImageResource(
              reply.getId().equals(playingId) ? R.drawable.diary_input_icon_btn_stop_image : R.drawable.diary_input_icon_btn_play_image
          );
          break;
        default:
          tvTextContent.setVisibility(View.GONE);
          btnPlay.setVisibility(View.GONE);
          break;
      }
    }

    @OnClick(R.id.oh_record_reply_item_btn_play)
    protected void onBtnPlayClick() {
      // The button is hidden for non-voice rows, and this guard also ignores a click that still
      // reaches it.
      if (reply.getType() != OHRReply.Type.voice) {
        return;
      }
      // Tapping the reply marked as playing only stops it. Tapping another voice reply stops the
      // current one before requesting the new file.
      if (reply.getId().equals(playingId)) {
        stopPlaying();
      } else {
        stopPlaying();
        AudioFocus.setAudioFocus(context, true);
        DownloadManager.getInstance(context).download(
            reply.getVoice().getUrl(),
            new OHRecordReplyAudioCallback(this, context)
        );
      }
    }

    @OnClick(R.id.oh_record_reply_item_btn_view_ask)
    protected void onBtnViewAskClick() {
      new OHAskDisplayDialog(context, reply.getAsk()).show();
    }

  }
}
