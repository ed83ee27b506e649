/*
 * A fragment screen that, on each onUpdate, sends authorised GET requests and fills three areas
 * from the replies: a column of sample problem texts, three randomly picked consultant avatars,
 * and a list of reply cards. User info, QQ and WEIBO OAuth info and the consultant list are
 * fetched only until a success handler sets their sync flag. The service summary, the waiting-help
 * count and the reply activity list are fetched on every update. Each reply card can play a
 * downloaded voice reply, and at most one player runs at a time, tracked by currentPlayer,
 * currentBtnPlay and currentEvaluateBoard. Rating a reply posts the rating, then deletes the
 * activity, then asks MainActivity to animate the card away; onReplyCardViewAnimationCompletion
 * hides the card and lowers afhActCount.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.dialog.VoiceHelpDisplayDialog;
import com.veldatro.warmup.http.DownloadUtil;
import com.veldatro.warmup.http.DownloadWithDialogListener;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.media.MediaUtil;
import com.veldatro.warmup.model.AFHActivity;
import com.veldatro.warmup.model.AFHelp;
import com.veldatro.warmup.model.ConServe;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.OAuthInfo;
import com.veldatro.warmup.model.TextForHelp;
import com.veldatro.warmup.model.VTReply;
import com.veldatro.warmup.model.VoiceForHelp;
import com.veldatro.warmup.shared.AFHActivityShared;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.SampleEnvShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ConsultantInfoClickListener;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;

public class MainServiceFragment extends ActionBarFragment {

    /**
     * Sync flags are set to true only inside the success handlers. A false flag makes the next
     * onUpdate send that request again, and a new fragment instance starts with all four flags
     * false.
     */
    private boolean syncFlagUserInfo = false;
    private boolean syncFlagOAuthQQ = false;
    private boolean syncFlagOAuthWeibo = false;
    private boolean syncFlagConsultant = false;

    /**
     * Service summary from the last successful fetch, or null if none has arrived yet; the
     * ask-for-help button decides from this whether to fetch first.
     */
    private ConServe conServe;
    /**
     * Server-reported count of reply activities; each removed card lowers it by one, and it
     * decides whether the info board shows replies or sample problems.
     */
    private int       afhActCount = 0;

    /**
     * Playback state, assigned together only after a voice starts; stopCurrentReplyVoice clears
     * all three, and currentBtnPlay lets a second tap on the same button stop playback.
     */
    private MediaPlayer currentPlayer;
    private Button      currentBtnPlay;
    private View        currentEvaluateBoard;

    @ViewInject(R.id.main_service_tv_float_box)
    private TextView     tvFloatBox;
    @ViewInject(R.id.main_service_linlay_avatar)
    private LinearLayout linlayAvatar;
    @ViewInject(R.id.main_service_tv_info_board)
    private TextView     tvInfoBoard;
    @ViewInject(R.id.main_service_linlay_problem_simple)
    private LinearLayout linlayProblemSimple;
    @ViewInject(R.id.main_service_linlay_help_reply)
    private LinearLayout linlayHelpReply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes of the layout's root element are
        // not applied against the container.
        return inflater.inflate(R.layout.old_activity_main_service, null); // no container here
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before updateProblemSimpleView, which reads the injected
        // linlayProblemSimple and would throw while it is still null.
        ViewUtils.inject(this, view);
        // Shows the examples that SampleEnvShared holds before any network reply arrives;
        // getConServeInfoAsyncTask later overwrites both the stored array and the rows.
        updateProblemSimpleView(SampleEnvShared.getArray());
    }

    @Override
    public void onUpdate() {
        // 未同步成功时，向服务器请求同步用户信息与OAuth信息
        if (!syncFlagUserInfo) {
            // Each flagged request is skipped once it has succeeded; the three unflagged requests
            // below run on every update.
            syncUserInfoAsyncTask();
        }
        if (!syncFlagOAuthQQ) {
            syncOAuthAsyncTask("QQ");
        }
        if (!syncFlagOAuthWeibo) {
            syncOAuthAsyncTask("WEIBO");
        }

        // 同步心理咨询师列表
        if (!syncFlagConsultant) {
            syncConsultantListAsyncTask();
        }

        // 获取通用诊所概要信息
        getConServeInfoAsyncTask();
        // 获取待回复救助个数信息
        getWaitForReplyHelpCountAsyncTask();
        // 获取回复列表
        getConserveActivityAsyncTask();
    }

    @Override
    public void onHide() {
        // Stops and releases any playing voice and lifts the audio-focus mute, so playback does
        // not go on while the fragment is hidden.
        stopCurrentReplyVoice();
    }

    /**
     * GET 请求通用诊所概要信息
     */
    private void getConServeInfoAsyncTask() {

        // Background refresh of the summary: it caches conServe and updates the sample rows, but
        // does not navigate.
        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/info",
                UserShared.getAuthHeader(), null,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        // The examples are stored before the rows are rebuilt, so the next
                        // onViewCreated starts from this same array.
                        conServe = ModelUtil.fromJson(response, ConServe.class);
                        SampleEnvShared.setArray(conServe.getSampleEnv());
                        updateProblemSimpleView(conServe.getSampleEnv());
                        return true;
                    }
                }
        );
    }

    /**
     * GET 请求通用诊所概要信息，之后跳转到发起救助页面
     */
    private void getConServeInfoWithDialogAsyncTask() {

        // The same request as getConServeInfoAsyncTask but through HttpWithDialogListener, and
        // success also opens the ask-for-help page; it is used only when the button is tapped
        // while conServe is still null.
        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/info",
                UserShared.getAuthHeader(), null,
                new HttpWithDialogListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        conServe = ModelUtil.fromJson(response, ConServe.class);
                        SampleEnvShared.setArray(conServe.getSampleEnv());
                        updateProblemSimpleView(conServe.getSampleEnv());
                        // Navigation runs only after conServe is assigned, so a later tap goes
                        // straight to goToAskForHelpPage without a request.
                        goToAskForHelpPage(conServe);
                        return true;
                    }
                }
        );
    }

    /**
     * 刷新问题样例板块，添加环境样例
     *
     * @param examples 环境样例列表
     */
    public synchronized void updateProblemSimpleView(String[] examples) {
        // An empty array leaves the current rows unchanged; a null array would throw here.
        if (examples.length > 0) {

            // 删去多余部分
            if (linlayProblemSimple.getChildCount() > examples.length) {
                // Surplus rows are removed from the front so that existing views can be reused.
                // Example: 5 children and 3 examples removes the first 2 and reuses the remaining
                // 3 at indices 0 to 2.
                linlayProblemSimple.removeViews(0, linlayProblemSimple.getChildCount() - examples.length);
            }

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < examples.length; ++i) {
                // getChildAt returns null past the last child, so any missing rows are inflated
                // and appended. Example: 1 child and 3 examples reuses index 0 and inflates rows 1
                // and 2.
                View view = linlayProblemSimple.getChildAt(i);

                if (view == null) {
                    view = inflater.inflate(R.layout.activity_main_service_item_problem_simple, null);
                    linlayProblemSimple.addView(view);
                }

                TextView tv;
                // A row may be a layout with a nested TextView or a bare TextView; when the id
                // lookup finds nothing, the row itself is cast.
                tv = (TextView) view.findViewById(R.id.main_service_item_problem_simple_tv);
                if (tv == null)
                    tv = (TextView) view;
                tv.setText(examples[i]);
            }
        }
    }

    /**
     * 点击诊所按钮事件监听器方法，进入救助页面
     *
     * @param view 被点击的View对象
     */
    @OnClick(R.id.main_service_btn_ask_for_help)
    public void onBtnAskForHelpClick(View view) {
        // No summary yet, so fetch it first; that request opens the page itself on success.
        if (conServe == null) {
            getConServeInfoWithDialogAsyncTask();
        }
        else
            goToAskForHelpPage(conServe);
    }

    /**
     * 进入救助页面
     *
     * @param conServe 当前通用诊所概要
     */
    private void goToAskForHelpPage(ConServe conServe) {
        Intent intent = new Intent(getActivity(), AskForHelpActivity.class);
        // The summary is passed as a JSON string under the "json" extra.
        intent.putExtra("json", ModelUtil.toJson(conServe));
        startActivity(intent);
    }

    /**
     * 点击事件监听，打开救助列表页面视图
     *
     * @param view 浮动盒基底视图
     */
    @OnClick(R.id.main_service_btn_float_box)
    public void onBtnFloatBoxClick(View view) {
        startActivity(new Intent(getActivity(), HelpRecordActivity.class));
    }

    /**
     * GET 请求待回复求助数量，刷新浮动盒
     */
    private void getWaitForReplyHelpCountAsyncTask() {

        RequestParams params = new RequestParams();
        // Only "total" is read from the reply, so zero items per page are requested and the count
        // is filtered to status "wfreply".
        params.put("per_page", 0);
        params.put("status", "wfreply");

        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/",
                UserShared.getAuthHeader(), params,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {

                        int count = response.getIntValue("total");
                        // A count of zero or less hides the float box rather than showing "0".
                        if (count > 0) {
                            tvFloatBox.setVisibility(View.VISIBLE);
                            tvFloatBox.setText(count + "条求助待回复");
                        }
                        else
                            tvFloatBox.setVisibility(View.GONE);
                        return true;
                    }
                }
        );
    }

    /**
     * 获取用户信息，写入本地存储区
     */
    private void syncUserInfoAsyncTask() {
        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/user/~me",
                UserShared.getAuthHeader(), null,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        MeUser me = ModelUtil.fromJson(response, MeUser.class);
                        UserShared.setUserInfo(me);
                        // The flag is set only after the user info is saved, so a failed request
                        // leaves it false and the next onUpdate retries.
                        syncFlagUserInfo = true;
                        return true;
                    }
                }
        );
    }

    /**
     * GET 请求 OAuth 信息
     *
     * @param type OAuth 类型
     */
    private void syncOAuthAsyncTask(final String type) {
        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/user/~me/oauth/" + type,
                UserShared.getAuthHeader(), null,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        OAuthInfo oauthInfo = ModelUtil.fromJson(response, OAuthInfo.class);
                        UserShared.setOAuthInfo(oauthInfo);
                        // The captured type decides which flag is set; any other type still saves
                        // the info but sets no flag.
                        if ("QQ".equals(type))
                            syncFlagOAuthQQ = true;
                        else if ("WEIBO".equals(type))
                            syncFlagOAuthWeibo = true;
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // A 404 is handled by deleting the stored info for this type, and the flag
                        // stays false, so the next update asks again. Returning false leaves other
                        // errors to HttpListener's default handling.
                        if (statusCode == 404) {
                            UserShared.deleteOAuthInfo(type);
                            return true;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * GET 同步心理咨询师列表
     */
    private void syncConsultantListAsyncTask() {
        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/consultant/",
                UserShared.getAuthHeader(), null,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {

                        // The "list" field is parsed with a Gson TypeToken because the element
                        // type of a generic List cannot be given as a plain class.
                        List<Consultant> consuList = ModelUtil.fromJson(
                                response.getString("list"),
                                new TypeToken<List<Consultant>>() {
                                }.getType()
                        );

                        // 保存心理咨询师信息列表
                        ConsultantShared.setConsultantList(consuList);
                        // Set after storing the list, so the list is not fetched again during this
                        // fragment's life.
                        syncFlagConsultant = true;

                        // 随机选取 3 个心理咨询师信息
                        List<Consultant> hotConsuList = new ArrayList<>();
                        Random random = new Random();
                        // Picks up to 3 consultants, and removing each pick from consuList keeps
                        // them distinct; with fewer than 3 consultants, all of them are taken.
                        while (hotConsuList.size() < 3 && consuList.size() > 0) {
                            // nextInt() % size lies strictly between -size and size, and abs maps
                            // it into 0 to size-1. Example: -7 % 3 is -1, so index 1.
                            int positon = Math.abs(random.nextInt() % consuList.size());
                            hotConsuList.add(consuList.get(positon));
                            consuList.remove(positon);
                        }

                        // 显示在程序 3 个抽样热荐心理咨询师板块
                        updateAvatarView(hotConsuList);
                        return true;
                    }
                }
        );
    }

    /**
     * 刷新心理咨询师头像板块
     *
     * @param consuList 心理咨询师列表
     */
    private void updateAvatarView(List<Consultant> consuList) {
        // Consultant i goes to child i of linlayAvatar, so the layout must hold an ImageView at
        // each index used, up to 3; a missing child would throw here.
        for (int i = 0; i < consuList.size(); ++i) {
            Consultant consu = consuList.get(i);
            ImageView img = (ImageView) linlayAvatar.getChildAt(i);
            // An empty avatar URL leaves the image as it was, but the click listener is still
            // attached.
            if (!TextUtils.isEmpty(consu.getAvatar()))
                ImageUtil.display(img, consu.getAvatar());
            img.setOnClickListener(
                    new ConsultantInfoClickListener(
                            MainServiceFragment.this,
                            consu
                    )
            );
        }
    }

    /**
     * 浏览心理咨询师列表点击事件监听器
     *
     * @param view 被点击按钮
     */
    @OnClick(R.id.main_service_btn_more_consultant)
    public void onBtnMoreConsultantClick(View view) {
        startActivity(new Intent(getActivity(), ConsultantListActivity.class));
    }

    /**
     * GET 请求服务集合
     */
    private void getConserveActivityAsyncTask() {

        //  {
        //      "list": [服务集合]
        //      "total": 总数
        //  }

        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/activity/",
                UserShared.getAuthHeader(), null,
                new HttpListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {

                        // The total is applied before the list is parsed, so the info board
                        // changes even when no list is read.
                        afhActCount = response.getIntValue("total");
                        updateInfoBoardView(afhActCount);

                        // With a total of 0 the list is not parsed and the old cards stay, but
                        // updateInfoBoardView has already hidden linlayHelpReply.
                        if (afhActCount > 0) {
                            List<AFHActivity> afhActList = ModelUtil.fromJson(
                                    response.getString("list"),
                                    new TypeToken<List<AFHActivity>>() {
                                    }.getType()
                            );
                            updateHelpReplyView(afhActList);
                        }
                        return true;
                    }
                }
        );
    }

    /**
     * 刷新样例与回复板块
     */
    private void updateInfoBoardView(int count) {
        // A positive count swaps the sample-problem rows for the reply cards; zero or a negative
        // count shows the samples and the default prompt instead.
        if (count > 0) {
            linlayProblemSimple.setVisibility(View.GONE);
            linlayHelpReply.setVisibility(View.VISIBLE);
            tvInfoBoard.setText(count + "条回复待处理");
        }
        else {
            linlayProblemSimple.setVisibility(View.VISIBLE);
            linlayHelpReply.setVisibility(View.GONE);
            tvInfoBoard.setText(R.string.people_who_are_burdened_with_these_problems_is_talling_to_consultant);
        }
    }

    /**
     * 刷新常规回复版块
     *
     * @param afhActList 回复列表
     */
    public synchronized void updateHelpReplyView(List<AFHActivity> afhActList) {
        // 删去多余部分
        if (linlayHelpReply.getChildCount() > afhActList.size()) {
            // Surplus cards are removed from the front, as in updateProblemSimpleView; there is no
            // empty check here, so an empty list removes every card.
            linlayHelpReply.removeViews(0, linlayHelpReply.getChildCount() - afhActList.size());
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < afhActList.size(); ++i) {

            View view = linlayHelpReply.getChildAt(i);
            if (view == null) {
                view = inflater.inflate(R.layout.activity_main_service_item_help_reply, null);
                linlayHelpReply.addView(view);
            }
            // Reused cards may have been set to GONE by onReplyCardViewAnimationCompletion, so
            // each one is made visible again.
            view.setVisibility(View.VISIBLE);

            AFHActivity afhAct = afhActList.get(i);
            AFHelp afHelp = afhAct.getHelp();
            // The reply is cast to VTReply, so any other reply type throws ClassCastException
            // here.
            VTReply vtReply = (VTReply) afHelp.getReply();

            // 刷新心理咨询师头像
            String consultantId = vtReply.getConsultantId();
            Consultant consu = ConsultantShared.getConsultant(consultantId);
            // If the consultant is not in ConsultantShared, for example before the consultant list
            // has synced, the avatar, nickname and click listener keep whatever the reused card
            // held.
            if (consu != null) {
                String avatar = ConsultantShared.getAvatar(consultantId);
                ImageView imgAvatar = (ImageView) view.findViewById(R.id.main_service_item_help_reply_img_avatar);
                imgAvatar.setOnClickListener(
                        new ConsultantInfoClickListener(
                                MainServiceFragment.this,
                                consu
                        )
                );
                if (!TextUtils.isEmpty(avatar))
                    ImageUtil.display(imgAvatar, avatar);

                // 刷新心理咨询师昵称
                String nickname = ConsultantShared.getNickname(consultantId);
                if (!TextUtils.isEmpty(nickname)) {
                    TextView tvNickname = (TextView) view.findViewById(R.id.main_service_item_help_reply_tv_nickname);
                    tvNickname.setText(nickname);
                }
            }

            // 刷新回复类型板块
            TextView tvReplyType = (TextView) view.findViewById(R.id.main_service_item_help_reply_tv_reply_type);
            // The reply label follows the runtime class of the help; any other help type gets a
            // fixed fallback text.
            if (afHelp instanceof TextForHelp) {
                tvReplyType.setText(R.string.reply_your_text_help);
            }
            else if (afHelp instanceof VoiceForHelp) {
                tvReplyType.setText(R.string.reply_your_voice_help);
            }
            else
                tvReplyType.setText("回复了您不知道神马类型的求助");

            // 刷新回复时长板块
            TextView tvLength = (TextView) view.findViewById(R.id.main_service_item_help_reply_tv_length);
            // getVoiceLen is shown in seconds, with the 秒 suffix.
            tvLength.setText(vtReply.getVoiceLen() + "秒");

            // 浏览求助按钮
            View btnViewHelp = view.findViewById(R.id.main_service_item_help_reply_btn_view_help);
            btnViewHelp.setOnClickListener(new ViewHelpClickListener(afHelp));

            // 评价板块显示与事件监听
            View evaluateBoard = view.findViewById(R.id.main_service_item_help_reply_evaluate_board);
            // The rating board shows at once only for activities already marked read; otherwise it
            // appears when playback stops or fails.
            evaluateBoard.setVisibility(
                    AFHActivityShared.isRead(afhAct.getId()) ? View.VISIBLE : View.GONE
            );
            View btnFeelBetter = view.findViewById(R.id.main_service_item_help_reply_btn_feel_better);
            View btnFeelNormal = view.findViewById(R.id.main_service_item_help_reply_btn_feel_normal);
            View btnIgnore = view.findViewById(R.id.main_service_item_help_reply_btn_ignore);
            // One listener serves all three buttons and tells them apart by view id; it holds the
            // whole card so that the card can be removed later.
            View.OnClickListener listener = new ReplyEvaluateBtnClickListener(afhAct, view);
            btnFeelBetter.setOnClickListener(listener);
            btnFeelNormal.setOnClickListener(listener);
            btnIgnore.setOnClickListener(listener);

            View btnPlay = view.findViewById(R.id.main_service_item_help_reply_btn_play);
            btnPlay.setOnClickListener(new ReplyPlayBtnClickListener(afhAct, evaluateBoard));
        }
    }

    /**
     * 播放回复
     *
     * @param btnPlay        播放按钮
     * @param evaluateBoard  评价板块
     */
    private void playReplyVoice(final AFHActivity afhAct, final Button btnPlay, final View evaluateBoard) {

        // 已打开同一个播放器，则点击后应关闭播放器
        if (btnPlay.equals(currentBtnPlay)) {
            stopCurrentReplyVoice();
            return;
        }

        // 销毁之前的资源
        stopCurrentReplyVoice();

        // getVoiceUri is a path appended to the API base URL.
        final String voiceUri = NetworkInfo.SERVICE_URL_API + ((VTReply) afhAct.getHelp().getReply()).getVoiceUri();

        DownloadUtil.downloadCacheWithDialog(
                voiceUri,
                new DownloadWithDialogListener(getActivity()) {
                    @Override
                    public void onSuccess(File file) {
                        try {
                            // prepare() blocks until the file is ready. The state fields are
                            // assigned only after start() succeeds, so after an exception
                            // currentBtnPlay and currentEvaluateBoard are still null.
                            currentPlayer = new MediaPlayer();
                            currentPlayer.setDataSource(file.getAbsolutePath());
                            currentPlayer.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            // Natural completion takes the same path as a manual
                                            // stop: reset the icon, release the player and reveal
                                            // the rating board.
                                            stopCurrentReplyVoice();
                                        }
                                    }
                            );
                            currentPlayer.prepare();
                            MediaUtil.muteAudioFocus(true);
                            currentPlayer.start();

                            btnPlay.setBackgroundResource(R.drawable.main_service_icon_btn_stop_image);
                            currentBtnPlay = btnPlay;
                            currentEvaluateBoard = evaluateBoard;
                            // Marking the activity read makes the next updateHelpReplyView show
                            // this card's rating board straight away.
                            AFHActivityShared.markRead(afhAct.getId());
                        }
                        catch (Exception e) {
                            // currentEvaluateBoard was never set on this path, so the board is
                            // revealed here directly, and the activity is marked read so it can
                            // still be rated.
                            if (currentPlayer != null)
                                currentPlayer.release();
                            currentPlayer = null;
                            ToastUtil.showMessage("音频文件加载失败");

                            if (evaluateBoard.getVisibility() != View.VISIBLE) {
                                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.main_service_evaluate_board_show);
                                evaluateBoard.setVisibility(View.VISIBLE);
                                evaluateBoard.startAnimation(animation);
                                AFHActivityShared.markRead(afhAct.getId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // A failed download leaves all playback state unchanged.
                        ToastUtil.showMessage("音频文件下载失败，请检查网络");
                    }
                }
        );
    }

    /**
     * 销毁当前播放器
     * 回复未评价则打开评价板块
     */
    private void stopCurrentReplyVoice() {
        // Each step checks for null, so the call does nothing when no voice is playing.
        if (currentBtnPlay != null) {
            currentBtnPlay.setBackgroundResource(R.drawable.main_service_icon_btn_play_image);
            currentBtnPlay = null;
        }
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.release();
            currentPlayer = null;
            // The audio-focus mute is lifted only when a player existed, which pairs it with the
            // muteAudioFocus(true) call made before start().
            MediaUtil.muteAudioFocus(false);
        }
        if (currentEvaluateBoard != null) {
            // The show animation runs only when the board is hidden; an already visible board is
            // left as it is.
            if (currentEvaluateBoard.getVisibility() != View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.main_service_evaluate_board_show);
                currentEvaluateBoard.setVisibility(View.VISIBLE);
                currentEvaluateBoard.startAnimation(animation);
            }
            currentEvaluateBoard = null;
        }
    }

    /**
     * POST 评论回复
     *
     * @param cardView 待删除卡片视图
     * @param afhAct   待评论回复
     * @param evaluate 评论
     */
    private void evaluateReplyAsyncTask(final View cardView, final AFHActivity afhAct, final String evaluate) {
        // The rating is posted under the help's id, while the deletion that follows uses the
        // activity's id.
        AFHelp afhelp = afhAct.getHelp();

        RequestParams params = new RequestParams();
        params.put("evaluate", evaluate);

        HttpUtil.post(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/" + afhelp.getId() + "/reply/evaluate",
                UserShared.getAuthHeader(), params,
                new HttpWithDialogListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        deleteAfhActAsyncTask(cardView, afhAct);
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // A body code of 1003 is handled the same as success and goes on to delete
                        // the activity; other errors return false and are left to the listener's
                        // default handling.
                        if (errorResponse != null && errorResponse.getIntValue("code") == 1003) {
                            deleteAfhActAsyncTask(cardView, afhAct);
                            return true;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * DELETE 将回复从回复列表中删除
     *
     * @param cardView 待删除卡片视图
     * @param afhAct   待删除回复
     */
    private void deleteAfhActAsyncTask(final View cardView, final AFHActivity afhAct) {

        // Deletion removes the activity from the server list; only after it succeeds does the card
        // leave the screen.
        HttpUtil.delete(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/activity/" + afhAct.getId(),
                UserShared.getAuthHeader(), null,
                new HttpWithDialogListener((BaseActivity) getActivity()) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        AFHelp afhelp = afhAct.getHelp();
                        ((MainActivity) getActivity()).playReplyCardViewAnimation(cardView, afhelp);
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // A 404 means the activity is already gone on the server, so the card is
                        // still animated away.
                        if (statusCode == 404) {
                            AFHelp afHelp = afhAct.getHelp();
                            ((MainActivity) getActivity()).playReplyCardViewAnimation(cardView, afHelp);
                            return true;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * 回复卡片动画播放完毕回调方法
     * 将卡片基底视图从回复视图中隐藏
     *
     * @param view 基底视图
     */
    public synchronized void onReplyCardViewAnimationCompletion(View view) {
        // Hides the card and passes the decremented count. Example: 2 becomes 1 and shows
        // "1条回复待处理"; reaching 0 switches the board back to the sample problems.
        view.setVisibility(View.GONE);
        updateInfoBoardView(--afhActCount);
    }

    /**
     * 回复评价按钮点击事件监听器
     */
    private class ReplyEvaluateBtnClickListener implements View.OnClickListener {

        private AFHActivity afhAct;
        private View        cardView;

        public ReplyEvaluateBtnClickListener(AFHActivity afhAct, View cardView) {
            this.afhAct = afhAct;
            this.cardView = cardView;
        }

        @Override
        public void onClick(View view) {
            // Playback is stopped first, so no player keeps running while the card is rated or
            // removed.
            stopCurrentReplyVoice();
            switch (view.getId()) {
                case R.id.main_service_item_help_reply_btn_feel_better:
                    // "good" and "bad" are the rating values posted; ignore skips rating and only
                    // deletes. Views with any other id do nothing.
                    evaluateReplyAsyncTask(cardView, afhAct, "good");
                    break;
                case R.id.main_service_item_help_reply_btn_feel_normal:
                    evaluateReplyAsyncTask(cardView, afhAct, "bad");
                    break;
                case R.id.main_service_item_help_reply_btn_ignore:
                    deleteAfhActAsyncTask(cardView, afhAct);
                    break;
            }
        }
    }

    /**
     * 回复播放按钮点击监听事件
     */
    private class ReplyPlayBtnClickListener implements View.OnClickListener {

        private AFHActivity afhAct;
        private View        evaluateBoard;

        public ReplyPlayBtnClickListener(AFHActivity afhAct, View evaluateBoard) {
            this.afhAct = afhAct;
            this.evaluateBoard = evaluateBoard;
        }

        @Override
        public void onClick(View view) {
            // The play view is cast to Button, so its layout element must be a Button.
            Button btnPlay = (Button) view;
            playReplyVoice(afhAct, btnPlay, evaluateBoard);
        }
    }

    /**
     * 求助浏览点击监听事件
     */
    private class ViewHelpClickListener implements View.OnClickListener {

        private AFHelp afHelp;

        public ViewHelpClickListener(AFHelp afHelp) {
            this.afHelp = afHelp;
        }

        @Override
        public void onClick(View view) {
            // Any playing reply is stopped before a help dialog opens.
            stopCurrentReplyVoice();

            // Text help and voice help each open their own dialog; any other help type does
            // nothing on click.
            if (afHelp instanceof TextForHelp)
                new TextHelpDisplayDialog(
                        getActivity(),
                        ((TextForHelp) afHelp).getText()
                ).show();
            else if (afHelp instanceof VoiceForHelp)
                new VoiceHelpDisplayDialog(
                        getActivity(),
                        NetworkInfo.SERVICE_URL_API + ((VoiceForHelp) afHelp).getVoiceUri(),
                        UserShared.getAvatar()
                ).show();
        }
    }
}
