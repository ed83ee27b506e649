/*
 * Shows a list of voice diary entries as rows with creation time, tag and voice length, and lets
 * the user play or delete an entry. getView reuses one ViewHolder per row view. The holder's
 * buttons call back into the adapter, which keeps a single MediaPlayer and the id of the playing
 * entry, shared by all rows. Starting playback always calls stopPlayback first, and stopPlayback
 * redraws every row so the play and stop icons follow playingId.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.diary.Diary;
import com.veldatro.warmup.ui.dialog.MenuDialog;

import media.AudioFocus;
import net.ApiServices;
import net.DownloadManager;
import app.prefs.LoginSession;

import java.util.List;

public class DiaryRecordAdapter extends BaseAdapter {

    Context context;
    RecordChangeListener listener;
    MediaPlayer mediaPlayer;
    /**
     * Compared with each row's diary id in bindDiary to choose the stop icon; stopPlayback resets
     * it to null, so afterwards no row shows as playing.
     */
    String playingId;

    private LayoutInflater inflater;

    List<Diary> diaries;

    public DiaryRecordAdapter(Context context, @android.support.annotation.NonNull List<Diary> diaries, RecordChangeListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.diaries = diaries;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return diaries.size();
    }

    @Override
    public Object getItem(int position) {
        return diaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view gets its holder stored as its tag and a recycled one keeps it; bindDiary
        // then overwrites every shown value, so nothing from the previous entry remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_diary_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindDiary(diaries.get(position));
        return convertView;
    }

    /**
     * 删除该条日记
     */
    final void deleteDiary(Diary diary) {
        // Sends the delete request with the current login token and the diary id; the outcome is
        // handled by DeleteDiaryCallback, which is given this adapter, the context and the diary.
        ApiServices.diaryApi.deleteDiary(
                LoginSession.getLoginToken(context),
                diary.getId(),
                new DeleteDiaryCallback(this, context, diary)
        );
    }

    public interface RecordChangeListener {
        void onRecordChanged();
    }

    /**
     * Leaves the player alone when none exists, but still releases audio focus and redraws all
     * rows, so it can be called at any time.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Release frees the player, and nulling it afterwards keeps later calls from touching
            // the released instance.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingId = null;
        AudioFocus.setAudioFocus(context, false);
        notifyDataSetChanged();
    }

    protected class ViewHolder {

        final DiaryRecordAdapter adapter = DiaryRecordAdapter.this;

        @Bind(R.id.diary_record_item_tv_time)
        protected TextView tvTime;

        @Bind(R.id.diary_record_item_tv_tag)
        protected TextView tvTag;

        @Bind(R.id.diary_record_item_btn_play)
        protected TextView btnPlay;

        protected Diary diary;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindDiary(Diary diary) {
            this.diary = diary;
            tvTime.setText(diary.getCreateAt().toString("yyyy-MM-dd HH:mm"));
            tvTag.setText(diary.getTag());
            tvTag.setVisibility(TextUtils.isEmpty(diary.getTag()) ? View.INVISIBLE : View.VISIBLE);
            // The length is cast to int and a result of 0 is shown as 1, so a row never reads 0';
            // a length of 12 becomes the text 12'.
            int duration = (int) diary.getVoice().getDuration();
            if (duration == 0) {
                duration = 1;
            }
            btnPlay.setText(duration + "'");
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    diary.getId().equals(playingId) ? R.drawable.ic_stop_white_24dp : R.drawable.ic_play_arrow_white_24dp,
                    0,
                    0
            );
        }

        @OnClick(R.id.diary_record_item_btn_play)
        protected void onBtnPlayClick() {
            if (diary.getId().equals(playingId)) {
                stopPlayback();
                return;
            }
            // Stops any other playback before asking for audio focus, because stopPlayback gives
            // up focus and would undo the request if it ran afterwards.
            stopPlayback();
            AudioFocus.setAudioFocus(context, true);
            DownloadManager.getInstance(context).download(
                    diary.getVoice().getUrl(),
                    new AudioDownloadCallback(this, context)
            );
        }

        @OnClick(R.id.diary_record_item_btn_delete)
        protected void onBtnDeleteClick() {
            // Playback is stopped before the confirmation menu opens; the menu's single option is
            // handled by DiaryDeleteMenuListener, which is given this holder.
            stopPlayback();
            new MenuDialog(
                    context,
                    "您要删除这条心事日记吗？",
                    new String[]{"删除"},
                    new DiaryDeleteMenuListener(this)
            ).show();
        }
    }

}
