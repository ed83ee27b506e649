/*
 * Shows a random motto and then lets the user exchange the voice diary whose ID arrives in the
 * "id" extra. A POST to the record's drift endpoint leads to updatePlayView, both on success and
 * on the "no avatar" error code. updatePlayView disables the exchange button, reveals the play
 * button and avatar, and starts playback at once. Playback downloads the record's drift audio and
 * plays it with a MediaPlayer held in the player field: null means idle and non-null means
 * playing. stopPlay releases the player and, the first time it runs, reveals the comfort button,
 * which opens a comfort dialog at most once successfully per screen instance.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.DriftComfortDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.DownloadUtil;
import com.veldatro.warmup.http.DownloadWithDialogListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.media.MediaUtil;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.RecordDrift;
import com.veldatro.warmup.shared.FirstTipShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.Random;

import org.apache.http.Header;

public class DiaryExchangeActivity extends ActionBarActivity {

    @ViewInject(R.id.diary_exchange_btn_skip)
    private TextView btnSkip;
    @ViewInject(R.id.diary_exchange_btn_comfort)
    private View btnComfort;
    @ViewInject(R.id.diary_exchange_btn_exchange)
    private Button btnExchange;
    @ViewInject(R.id.diary_exchange_btn_play)
    private Button btnPlay;
    @ViewInject(R.id.diary_exchange_tv_info)
    private TextView tvInfo;
    @ViewInject(R.id.diary_exchange_img_avatar)
    private ImageView imgAvatar;
    @ViewInject(R.id.diary_exchange_card_view)
    private View cardView;
    @ViewInject(R.id.diary_exchange_tv_motto_content)
    private TextView tvMottoContent;
    @ViewInject(R.id.diary_exchange_tv_motto_author)
    private TextView tvMottoAuthor;
    @ViewInject(R.id.diary_exchange_btn_tip_mask)
    private View iconTipMask;

    /**
     * Set only after the downloaded file is prepared and started, and reset to null by stopPlay or
     * by the load-failure path; the play button toggles on whether it is null.
     */
    private MediaPlayer player;
    /**
     * Taken from the "id" extra in onCreate and reused for the drift request, the audio URL and
     * the comfort dialog.
     */
    private String recordId;
    /**
     * Kept only in this instance, so a recreated screen allows comforting again.
     */
    private boolean isComforted = false;

    /**
     * Paired by index with mottoAuthors; both hold 13 entries, so one random index picks a
     * matching motto and author.
     */
    private static final int[] mottoContents = new int[] {
        R.string.motto_content_1,
        R.string.motto_content_2,
        R.string.motto_content_3,
        R.string.motto_content_4,
        R.string.motto_content_5,
        R.string.motto_content_6,
        R.string.motto_content_7,
        R.string.motto_content_8,
        R.string.motto_content_9,
        R.string.motto_content_10,
        R.string.motto_content_11,
        R.string.motto_content_12,
        R.string.motto_content_13,
    };

    private static final int[] mottoAuthors = new int[] {
        R.string.motto_author_1,
        R.string.motto_author_2,
        R.string.motto_author_3,
        R.string.motto_author_4,
        R.string.motto_author_5,
        R.string.motto_author_6,
        R.string.motto_author_7,
        R.string.motto_author_8,
        R.string.motto_author_9,
        R.string.motto_author_10,
        R.string.motto_author_11,
        R.string.motto_author_12,
        R.string.motto_author_13,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.activity_diary_exchange);
        // 注解注入
        ViewUtils.inject(this);
        // 初始化标题栏
        setActionBarBtnLeftText(R.string.me);
        // 随机格言
        Random random = new Random();
        // The index lies in 0..mottoContents.length - 1, so every motto pair can be picked.
        int n = random.nextInt(mottoContents.length);
        tvMottoContent.setText(mottoContents[n]);
        tvMottoAuthor.setText(mottoAuthors[n]);
        // 保存记录ID
        recordId = getIntent().getStringExtra("id");
        // 设置动画
        Animation anima = AnimationUtils.loadAnimation(this, R.anim.diary_exchange_card_view_show);
        // The card animation starts once per onCreate, before any exchange has been requested.
        cardView.startAnimation(anima);
        // 初始化引导
        iconTipMask.setVisibility(FirstTipShared.isFirstShowPassDiaryExchange() ? View.VISIBLE : View.GONE);
    }

    /**
     * 第一次进入显示引导，点击后标记为已显示
     */
    @OnClick(R.id.diary_exchange_btn_tip_mask)
    public void onBtnTipMaskClick(View v) {
        // Hides the guide overlay and records that it was seen, so it is not shown on later
        // visits.
        iconTipMask.setVisibility(View.GONE);
        FirstTipShared.markFirstShowPassDiaryExchange();
    }

    @Override
    protected void onDestroy() {
        // Makes the same mark call as the tip-mask tap, whether or not the mask was tapped, so the
        // guide is not shown again after leaving this screen.
        FirstTipShared.markFirstShowPassDiaryExchange();
        super.onDestroy();
    }

    @OnClick(R.id.diary_exchange_btn_skip)
    public void onBtnSkipClick(View v) {
        // 跳转页面
        startActivity(new Intent(this, DiaryListActivity.class));
        // Finishing here removes this screen from the back stack, so Back from the list does not
        // return to the exchange.
        finish();
    }

    @OnClick(R.id.diary_exchange_btn_exchange)
    public void onBtnExchangeClick(View v) {
        // Before the first exchange, the user must confirm. Cancel has a null listener, so it
        // closes the dialog without sending any request.
        if (FirstTipShared.isFirstDiaryExchange()) {
            TwoChoicesDialog dialog = new TwoChoicesDialog(this);
            dialog.setMessage(R.string.first_diary_exchange);
            dialog.setPositiveButton(R.string.authorize, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The mark is made before the request, so the confirmation is not shown again
                    // even if this exchange fails.
                    FirstTipShared.markFirstDiaryExchange();
                    createDriftAsyncTask(recordId);
                }
            });
            dialog.setNegativeButton(R.string.cancel, null);
            dialog.show();
        } else {
            createDriftAsyncTask(recordId);
        }
    }

    /**
     * 换心情
     */
    private void createDriftAsyncTask(String recordId) {
        // Sends a POST with the auth header and a null body. The path embeds recordId, so a null
        // extra would put the text "null" in the URL.
        HttpUtil.post(
                NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/drift",
                UserShared.getAuthHeader(),
                null,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        // 转化为Java对象
                        RecordDrift drift = ModelUtil.fromJson(response, RecordDrift.class);
                        // 更新View
                        updatePlayView(drift);
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // Only status 400 with a JSON body is handled here. Code 1003 is played
                        // like a success, with no avatar; code 1004 shows a ban message. Every
                        // other error returns false.
                        if (statusCode == 400 && errorResponse != null) {
                            if (errorResponse.getIntValue("code") == 1003) {
                                // 无头像数据，统一处理
                                updatePlayView(null);
                                return true;
                            } else if (errorResponse.getIntValue("code") == 1004) {
                                // 用户已被Ban
                                ToastUtil.showMessage("您的日记交换功能已被管理员禁用");
                                return true;
                            }
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * 更新播放项
     */
    private void updatePlayView(RecordDrift drift) {
        // 禁用按钮
        btnExchange.setEnabled(false);
        // 显示内容
        btnPlay.setVisibility(View.VISIBLE);
        // The avatar view is shown even without a URL. The call to onBtnPlayClick(null) then finds
        // player null and starts downloading and playing straight away.
        imgAvatar.setVisibility(View.VISIBLE);
        // 显示头像
        if (drift != null && !TextUtils.isEmpty(drift.getReceive().getUserAvatar())) {
            // The avatar is loaded only when drift is present and the URL is non-empty, for
            // example not for the 1003 error path, which passes null.
            ImageUtil.display(imgAvatar, drift.getReceive().getUserAvatar());
        }
        // 触发播放
        onBtnPlayClick(null);
    }

    /**
     * 播放
     */
    @OnClick(R.id.diary_exchange_btn_play)
    public void onBtnPlayClick(View v) {
        // 播放
        if (player == null) {
            // 播放音频
            String voiceUri = NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/drift/audio";
            // Downloads the audio through the cache-aware helper. The player is created only in
            // onSuccess, so tapping play during a download starts another download rather than
            // stopping anything.
            DownloadUtil.downloadCacheWithDialog(
                    voiceUri,
                    new DownloadWithDialogListener(this) {
                        @Override
                        public void onSuccess(File file) {
                            try {
                                // 初始化播放器
                                player = new MediaPlayer();
                                player.setDataSource(file.getAbsolutePath());
                                // Natural end of the audio goes through stopPlay, just like a
                                // manual stop, so the button resets and the comfort button
                                // appears.
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        stopPlay();
                                    }
                                });
                                // 准备完成后开始播放
                                player.prepare();
                                // Audio focus is taken only while playing and given back in stopPlay.
                                MediaUtil.muteAudioFocus(true);
                                // prepare() is synchronous, so start() can follow immediately. Any
                                // exception from setDataSource, prepare or start lands in the
                                // catch below.
                                player.start();
                                // 修改按钮样式
                                btnPlay.setBackgroundResource(R.drawable.diary_exchange_icon_btn_stop_image);
                            } catch (Exception e) {
                                // 清空资源
                                if (player != null) {
                                    // Releases a half-built player and resets it to null so the
                                    // next tap retries the download. It also gives back the audio
                                    // focus that may already have been taken.
                                    player.release();
                                }
                                player = null;
                                MediaUtil.muteAudioFocus(false);
                                // 提示错误
                                ToastUtil.showMessage("音频文件加载失败");
                            }
                        }
                        @Override
                        public void onFailure(HttpException error) {
                            // 提示错误
                            ToastUtil.showMessage("音频文件下载失败，请检查网络");
                        }
                    }
            );

        } else {
            stopPlay();
        }
    }

    /**
     * 结束播放
     */
    private void stopPlay() {
        // The player is stopped, then released, then nulled, so the next play tap takes the
        // download branch again.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            MediaUtil.muteAudioFocus(false);
        }
        // 修改按钮样式
        btnPlay.setBackgroundResource(R.drawable.diary_exchange_icon_btn_play_image);
        // 显示安慰文字
        if (btnComfort.getVisibility() != View.VISIBLE) {
            // The comfort button is revealed only while it is not yet visible, so only the first
            // stop shows the tip text and the animation. Later stops just reset the play icon.
            tvInfo.setText(R.string.drift_tip_2);
            Animation anima = AnimationUtils.loadAnimation(this, R.anim.diary_exchange_btn_comfort_show);
            btnComfort.startAnimation(anima);
            btnComfort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // 结束播放
        if (player != null) {
            // Playback is stopped when the screen pauses. This also reveals the comfort button if
            // it is still hidden.
            stopPlay();
        }
        super.onPause();
    }

    @OnClick(R.id.diary_exchange_btn_comfort)
    public void onBtnComfortClick(View v) {
        // After one successful comfort, further taps only show a message and open no dialog.
        if (isComforted) {
            ToastUtil.showMessage(R.string.diary_has_comforted);
        } else {
            // 显示安慰记录对话框
            DriftComfortDialog dialog = new DriftComfortDialog(this, recordId);
            dialog.setOnSuccessListener(new DriftComfortDialog.OnSuccessListener() {
                @Override
                public void onSuccess() {
                    ToastUtil.showMessage(R.string.diary_comfort_succeed_tip);
                    // After a successful comfort, the skip button text changes, but it still leads
                    // to the diary list.
                    btnSkip.setText(R.string.over);
                    // 防止重复安慰
                    isComforted = true;
                }
            });
            dialog.show();
        }
    }

}
