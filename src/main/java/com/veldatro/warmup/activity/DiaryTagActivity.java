/*
 * Last step of writing a voice diary: the recording passed in as the "path" extra can be replayed,
 * and a tag can be picked from saved tags or typed. The finish button uploads the temp recording
 * file with its length and tag. A successful upload saves a non-blank tag, plays a card-hide
 * animation, and when it ends opens DiaryExchangeActivity with the new record and closes this
 * screen. Back and "record again" both return to DiaryInputActivity, and one MediaPlayer field
 * holds the playback.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.FileInfo;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.media.MediaUtil;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.RecordInfo;
import com.veldatro.warmup.shared.DiaryTagShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.apache.http.Header;
import org.apmem.tools.layouts.FlowLayout;

public class DiaryTagActivity extends ActionBarActivity {

    @ViewInject(R.id.diary_tag_edt_tag)
    private EditText edtTag;
    @ViewInject(R.id.diary_tag_flow_layout)
    private FlowLayout flowLayout;
    @ViewInject(R.id.diary_tag_card_view)
    private View cardView;
    @ViewInject(R.id.diary_tag_btn_play)
    private Button btnPlay;

    /**
     * Non-null only while a clip plays; onBtnPlayClick checks it to decide between starting and
     * stopping.
     */
    private MediaPlayer player;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_diary_tag);
        ViewUtils.inject(this);

        // load diary tag flow layout child views
        initTagView();
    }

    private void initTagView() {
        // Saved tags fill the flow layout's preset buttons by position. Tags beyond the last
        // button are not shown, and buttons beyond the last tag keep their layout text.
        List<String> tagList = DiaryTagShared.getTagList();
        for (int n = 0; n < tagList.size(); n++) {
            Button btnTag = (Button) flowLayout.getChildAt(n);
            if (btnTag != null) {// the layout may hold fewer buttons than saved tags
                btnTag.setText(tagList.get(n));
            }
        }

        // The '#' filter goes in front of the first filter already on the field, which is kept,
        // and any further filters are dropped. The field must already have at least one filter, or
        // indexing [0] throws.
        edtTag.setFilters(new InputFilter[] {
                new EditTextInputFilter(), edtTag.getFilters()[0]
        });
    }

    @OnClick(R.id.diary_tag_btn_recording_again)
    public void onBtnRecordingAgain(View view) {
        backToDiaryInputPage();
    }

    @Override
    public void onBackPressed() {
        backToDiaryInputPage();
    }

    /**
     * Opens a new DiaryInputActivity and finishes this one, with a slide-down transition.
     */
    private void backToDiaryInputPage() {
        // back to DiaryInputActivity page
        startActivity(new Intent(this, DiaryInputActivity.class));
        finish();
        overridePendingTransition(R.anim.diary_page_push_down_in, R.anim.diary_page_push_down_out);
    }

    /* when user click diary tag button */
    public void onTagClick(View view) {
        // Copies the tapped tag into the field and moves the cursor to its end, so that typing
        // continues after the tag.
        Button tag = (Button) view;
        edtTag.setText(tag.getText());
        edtTag.setSelection(tag.getText().length());
    }

    @OnClick(R.id.diary_tag_btn_play)
    public void onBtnPlayClick(View view) {
        // A failure anywhere from setDataSource to start releases the half-built player and shows
        // a toast, leaving the play icon in place.
        if (player == null) {// if start play voice, here
            try {
                player = new MediaPlayer();
                player.setDataSource(getIntent().getStringExtra("path"));
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlay();
                    }
                });
                player.prepare();
                MediaUtil.muteAudioFocus(true);
                player.start();

                btnPlay.setBackgroundResource(R.drawable.diary_tag_icon_btn_stop_image);
            } catch (Exception e) {
                if (player != null) {
                    player.release();
                }
                player = null;
                ToastUtil.showMessage("录音播放失败，请重试");
            }
        } else {
            stopPlay();// if stop play voice, here
        }
    }

    /**
     * Releases the player and restores audio focus only if a player exists, but always resets the
     * icon, so it also works as a plain reset.
     */
    private void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            MediaUtil.muteAudioFocus(false);
        }

        btnPlay.setBackgroundResource(R.drawable.diary_tag_icon_btn_play_image);
    }

    @Override
    protected void onPause() {
        stopPlay();
        super.onPause();
    }

    @OnClick(R.id.diary_tag_btn_finish)
    public void onBtnFinishClick(View view) {
        // Stopping first releases the player before the upload begins.
        stopPlay();// next step please stop play
        submitDiaryAsyncTask();
    }

    private void submitDiaryAsyncTask() {
        RequestParams params = new RequestParams();
        try {
            // Uploads the fixed temp recording file, not the "path" extra used for playback; a
            // missing file aborts with a toast.
            params.put("voice", new File(FileInfo.getDiaryTempFilePath()));
        } catch (FileNotFoundException e) {
            ToastUtil.showMessage("录音文件获取失败，请重试");
            return;
        }
        // A missing "length" extra is sent as 5.
        params.put("voice_len", getIntent().getIntExtra("length", 5));
        // A tag is sent only if it is non-empty once spaces are removed, and it is then sent as
        // typed: "  " is dropped, while " sad day" goes with its spaces.
        if (!TextUtils.isEmpty(edtTag.getText().toString().replace(" ", ""))) {
            params.put("tag", edtTag.getText().toString());
        }

        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/record/", UserShared.getAuthHeader(), params,
                new HttpWithDialogListener(DiaryTagActivity.this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        // parse response json
                        RecordInfo recordInfo = ModelUtil.fromJson(response, RecordInfo.class);
                        // record tag
                        if (!TextUtils.isEmpty(edtTag.getText().toString().replace(" ", ""))) {
                            // Checked again against the field's current text, so the saved tag is
                            // whatever the field holds when the reply arrives.
                            DiaryTagShared.addTag(edtTag.getText().toString());
                        }
                        // play finish animation and go to the exchange page
                        playFinishAnimation(recordInfo);

                        return true;
                    }

                });
    }

    private void playFinishAnimation(RecordInfo recordInfo) {
        // Disabled so playback can't restart while the card animates out.
        btnPlay.setEnabled(false);

        Animation anima = AnimationUtils.loadAnimation(this, R.anim.diary_tag_card_view_hide);
        anima.setAnimationListener(new FinishAnimationListener(recordInfo));
        cardView.startAnimation(anima);
    }

    // when finish animation listener
    private class FinishAnimationListener implements Animation.AnimationListener {

        private RecordInfo recordInfo;

        public FinishAnimationListener(RecordInfo r) {
            recordInfo = r;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        /**
         * Runs once the hide animation ends. It hides the card but keeps its space, passes the
         * record's id and its JSON to DiaryExchangeActivity, then finishes with a fade.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            cardView.setVisibility(View.INVISIBLE);

            Intent intent = new Intent(DiaryTagActivity.this, DiaryExchangeActivity.class);
            intent.putExtra("id", recordInfo.getId());
            intent.putExtra("json", ModelUtil.toJson(recordInfo));
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.diary_page_fade, R.anim.diary_page_hold);
        }

    }

    // Custom EditText InputFilter that strips '#'
    private class EditTextInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Strips '#' only when the input is a String, so "a#b" becomes "ab"; any other
            // CharSequence source, such as spanned text, passes through unchanged.
            return source instanceof String ? source.toString().replace("#", "") : source;
        }

    }

}
