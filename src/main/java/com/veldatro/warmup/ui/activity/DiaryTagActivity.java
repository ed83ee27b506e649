/*
 * Lets the user pick or type a tag for a voice recording whose file path comes from the "path"
 * intent extra, play that recording, and finish by uploading it. The preset tag views are labelled
 * from DiaryTagStore, and tapping one copies its text into the edit field. Play toggles a single
 * MediaPlayer: a tap starts playback while the player is null and stops it otherwise. stopPlayback
 * releases the player, resets the button and drops audio focus; it runs on pause and before
 * upload. submitTag creates the diary from a record key and the typed tag.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import media.AudioFocus;
import app.prefs.DiaryTagStore;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class DiaryTagActivity extends ActionBarActivity {


  @Bind(R.id.diary_tag_flow_layout)
  protected ViewGroup flowLayout;
  @Bind(R.id.diary_tag_edt_tag)
  protected EditText edtTag;
  @Bind(R.id.diary_tag_btn_play)
  protected Button btnPlay;


  private MediaPlayer mediaPlayer;
  private String recordPath;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_diary_tag);
    ButterKnife.bind(this);
    loadTagLabels();
    recordPath = getIntent().getStringExtra("path");
  }

  private void loadTagLabels() {
    List<String> tags = DiaryTagStore.getTagList(this);
    // Labels fill the container's children in order. If there are more tags than children,
    // getChildAt returns null and the extra tags are skipped.
    for (int i = 0; i < tags.size(); i++) {
      TextView tagView = (TextView) flowLayout.getChildAt(i);
      if (tagView != null) tagView.setText(tags.get(i));
    }
    // The "#"-stripping filter goes first, and the field's first existing filter is kept after it.
    // Reading getFilters()[0] assumes the field already has at least one filter.
    edtTag.setFilters(new InputFilter[] {new HashTagInputFilter(), edtTag.getFilters()[0]});
  }

  @OnClick(R.id.diary_tag_btn_recording_again)
  protected void onBtnRecordingAgain() {
    returnToInput();
  }

  @Override
  public void onBackPressed() {
    returnToInput();
  }

  private void returnToInput() {
    startActivity(new Intent(this, DiaryInputActivity.class));
    // Back and record-again both open DiaryInputActivity and close this screen with a push-down
    // transition, instead of returning to whatever was below.
    finish();
    overridePendingTransition(R.anim.mood_page_push_down_in, R.anim.mood_page_push_down_out);
  }

  @OnClick({R.id.diary_tag_btn_tag_0, R.id.diary_tag_btn_tag_1, R.id.diary_tag_btn_tag_2,
    R.id.diary_tag_btn_tag_3, R.id.diary_tag_btn_tag_4, R.id.diary_tag_btn_tag_5, R.id.diary_tag_btn_tag_6,})
  public void onTagClick(TextView tag) {
    edtTag.setText(tag.getText());
    edtTag.setSelection(tag.getText().length());
  }

  @OnClick(R.id.diary_tag_btn_play)
  protected void onBtnPlayClick() {
    AudioFocus.setAudioFocus(this, true);
    // A null player means nothing is playing, so this tap starts playback.
    if (mediaPlayer == null) {
      try {
        mediaPlayer = new MediaPlayer();
        // The player reads the file through its descriptor, and the stream is closed right after,
        // even if setDataSource throws.
        FileInputStream recordStream = new FileInputStream(new File(recordPath));
        try {
          mediaPlayer.setDataSource(recordStream.getFD());
        } finally {
          recordStream.close();
        }
        mediaPlayer.setOnCompletionListener(new DiaryTagPlaybackCompletionListener(this));
        mediaPlayer.prepare();
        mediaPlayer.start();
        btnPlay.setBackgroundResource(R.drawable.diary_tag_icon_btn_stop_image);
      } catch (Exception e) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        ToastHelper.getInstance(this).show("录音播放失败，请重试");
      }
    } else {
      stopPlayback();
    }
  }

  /**
   * Also runs when nothing is playing: the player step is skipped, but the button icon and audio
   * focus are still reset.
   */
  final void stopPlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    btnPlay.setBackgroundResource(R.drawable.diary_tag_icon_btn_play_image);
    AudioFocus.setAudioFocus(this, false);
  }

  @Override
  protected void onPause() {
    stopPlayback();
    super.onPause();
  }

  @OnClick(R.id.diary_tag_btn_finish)
  protected void onBtnFinishClick() {
    stopPlayback();
    uploadRecording();
  }

  private void uploadRecording() {
    ApiServices.mediaApi.uploadVoice(
      LoginSession.getLoginToken(this), new TypedString("amr"),
      new TypedFile("application/octet-stream", new File(recordPath)), new DiaryTagVoiceCallback(this, this));
  }

  final void submitTag(String recordKey) {
    ApiServices.diaryApi.createDiary(
      LoginSession.getLoginToken(this), recordKey, edtTag.getText().toString(),
      new DiaryTagSaveCallback(this, this));
  }


  private class HashTagInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // Strips "#" only when the inserted text is a String; for example, typing "a#b" inserts
      // "ab". Other CharSequence types pass through unchanged.
      return (source instanceof String) ? source.toString().replace("#", "") : source;
    }
  }


}
