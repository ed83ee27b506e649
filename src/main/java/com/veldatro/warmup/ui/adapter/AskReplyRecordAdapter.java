/*
 * Backs a list of OHReplyMine records, showing each reply's time, a thanked marker, and either its
 * text or a play/stop button for voice replies. The adapter holds at most one MediaPlayer plus the
 * id of the reply being played. ViewHolder.bind reads that id to choose the button icon, and
 * stopPlayback releases the player, gives up audio focus and redraws all rows. A play tap stops
 * anything current, requests audio focus and hands the voice URL to DownloadManager with a
 * callback that receives the holder.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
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
import com.veldatro.warmup.model.entity.openhelp.OHReplyMine;
import com.veldatro.warmup.model.entity.openhelp.OHReplyType;
import com.veldatro.warmup.ui.dialog.AskHelpDisplayDialog;

import android.support.annotation.NonNull;
import media.AudioFocus;
import net.DownloadManager;

import java.util.List;

public class AskReplyRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;

    private List<OHReplyMine> replies;

    /**
     * player and playingId are cleared together by stopPlayback; a null playingId makes every
     * voice row show the play icon.
     */
    MediaPlayer player;
    String playingId;

    /**
     * 停止播放语音
     */
    public void stopPlayback() {
        // The null check matters because stopPlayback also runs when nothing is playing, for
        // example before every new play. release frees the player, and nulling the field keeps the
        // released instance from being used again.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playingId = null;
        // Focus is dropped and all rows are redrawn even when no player existed, so a stop icon
        // never lingers after playingId is cleared.
        AudioFocus.setAudioFocus(context, false);
        notifyDataSetChanged();
    }

    public AskReplyRecordAdapter(Context context, @NonNull List<OHReplyMine> replies) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
            convertView = inflater.inflate(R.layout.activity_ask_reply_record_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(position);

        return convertView;
    }

    protected class ViewHolder {

        protected @Bind(R.id.ask_reply_record_item_tv_time)
        TextView tvTime;
        protected @Bind(R.id.ask_reply_record_item_icon_is_thank)
        View iconIsThank;
        protected @Bind(R.id.ask_reply_record_item_tv_text_content)
        TextView tvTextContent;
        protected @Bind(R.id.ask_reply_record_item_btn_play)
        ImageView btnPlay;

        OHReplyMine reply;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Lets code that receives only this holder, as the download callback does, reach the
         * enclosing adapter.
         */
        AskReplyRecordAdapter adapter() {
            return AskReplyRecordAdapter.this;
        }

        protected void bind(int position) {
            reply = replies.get(position);

            tvTime.setText(reply.getCreateAt().toString("MM月dd日 HH:mm"));
            // The thanked icon, text, button and icon are all set on every bind because the row
            // may be recycled from a different reply.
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
                    // The stop icon shows only for the reply whose id equals playingId; equals is
                    // called on the reply id, so a null playingId simply gives the play icon.
                    btnPlay.setImageResource(reply.getId().equals(playingId) ? R.drawable.diary_input_icon_btn_stop_image : R.drawable.diary_input_icon_btn_play_image);
                    break;
                default:
                    tvTextContent.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ask_reply_record_item_btn_play)
        protected void onBtnPlayClick() {
            // Taps on non-voice rows do nothing, and bind also hides the button for them.
            if (reply.getType() == OHReplyType.voice) {
                if (reply.getId().equals(playingId)) {
                    // Tapping the reply that is already playing works as a stop toggle.
                    stopPlayback();
                } else {
                    // Stopping first releases any other reply's player and resets its icon.
                    // Because stopPlayback gives up audio focus, focus must be requested after it,
                    // not before.
                    stopPlayback();
                    AudioFocus.setAudioFocus(context, true);
                    DownloadManager.getInstance(context).download(reply.getVoice().getUrl(), new ReplyVoiceDownloadCallback(this, context));
                }
            }
        }

        @OnClick(R.id.ask_reply_record_item_btn_view_ask)
        protected void onBtnViewAskClick() {
            // Opens the ask this reply belongs to, using the reply from the last bind.
            AskHelpDisplayDialog popDialog = new AskHelpDisplayDialog(context, reply.getAsk());
            popDialog.show();
        }
    }
}
