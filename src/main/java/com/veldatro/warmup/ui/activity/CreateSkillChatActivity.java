/*
 * Lets the user request a paid skill chat with another user. startSkillChat checks that the
 * partner has skills and is online, asking for confirmation when the partner is offline.
 * checkExistingSession then looks for an earlier invite or two-person conversation with that
 * partner and asks before going on. launchSkillChat opens this screen with the partner serialized
 * as JSON. The screen shows up to three of the partner's skills, tracks the chosen one only by
 * which selection image is visible, and shows its hourly price. On commit it confirms the cost
 * before commitSkillChat sends a skill trade request to the wallet API.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import json.GsonProvider;
import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;
import app.util.FormatUtils;

public class CreateSkillChatActivity extends ActionBarActivity {

    /**
     * The partner is parsed from the "user" extra in onCreate, and every skill lookup below
     * indexes its skill list.
     */
    private User user;

    @Bind(R.id.create_skill_chat_tv_price)
    protected TextView tvPrice;
    @Bind(R.id.create_skill_chat_edt_text)
    protected EditText edtText;
    @Bind(R.id.create_skill_chat_scroll_view)
    protected ScrollView scrollView;
    /**
     * The four slot lists each hold three views in slot order, so one index addresses the icon,
     * border, selection mark and label of the same skill.
     */
    @Bind({
            R.id.create_skill_chat_img_field_0,
            R.id.create_skill_chat_img_field_1,
            R.id.create_skill_chat_img_field_2
    })
    protected List<ImageView> imgFieldList;
    @Bind({
            R.id.create_skill_chat_img_field_boder_0,
            R.id.create_skill_chat_img_field_boder_1,
            R.id.create_skill_chat_img_field_boder_2
    })
    protected List<ImageView> imgFieldBoderList;
    @Bind({
            R.id.create_skill_chat_img_field_select_0,
            R.id.create_skill_chat_img_field_select_1,
            R.id.create_skill_chat_img_field_select_2
    })
    protected List<ImageView> imgFieldSelectList;
    @Bind({
            R.id.create_skill_chat_tv_field_0,
            R.id.create_skill_chat_tv_field_1,
            R.id.create_skill_chat_tv_field_2
    })
    protected List<TextView> tvFieldList;

    /**
     * Start SkillChat Activity.
     *
     * @param activity Activity
     * @param user     SkillChat partner User
     */
    public static void startSkillChat(@NonNull Activity activity, @NonNull User user) {
        // Partners with a null or empty skill list stop here with a toast, so this method only
        // opens the screen when at least one skill exists.
        if (user.getSkillList() != null && user.getSkillList().size() > 0) {
            if (user.isOnline()) {
                // 用户在线
                checkExistingSession(activity, user);
            } else {
                // Offline partners are not refused outright: the dialog's positive button carries
                // a listener built from the activity and the user.
                AlertDialog dialog = new AlertDialog(activity);
                dialog.setMessage(R.string.create_skill_chat_but_user_is_not_online_tip);
                dialog.setPositiveButton(R.string.still_create_skill_chat, new CreateSkillChatOfflineConfirmListener(activity, user));
                dialog.show();
            }
        } else {
            ToastHelper.getInstance(activity).show("该用户没有填写人生经验");
        }
    }

    /**
     * 检查用户session列表里是否已经存在与该用户的对话或者邀请，如果存在，询问用户是否继续
     * 继续会取消之前的对话或者邀请，再次邀请；不存在则直接打开创建页面。
     */
    static void checkExistingSession(Activity activity, User user) {
        List<IMSession> sessionList = LoginSession.getImSessions(activity);
        // Stops at the first matching session, which shows one dialog and returns, so
        // launchSkillChat runs here only when no session matches.
        for (IMSession session : sessionList) {
            if (session instanceof IMInvite) {
                // 邀请
                IMInvite invite = (IMInvite) session;
                if (TextUtils.equals(invite.getInvitee().getId(), user.getId())) {
                    AlertDialog dialog = new AlertDialog(activity);
                    dialog.setMessage("您已经向该用户发送过邀请了，再次邀请会取消之前的邀请，您确定继续吗？");
                    dialog.setPositiveButton(R.string.still_create_skill_chat, new CreateSkillChatReinviteConfirmListener(activity, user));
                    dialog.show();
                    return;
                }
            } else if (session instanceof IMConversation) {
                // 会话
                IMConversation conversation = (IMConversation) session;
                // Conversations with any member count other than two are skipped. For two-member
                // ones, the peer of the logged-in uid is compared with the partner's id.
                if (conversation.getMemberList().size() == 2) {
                    if (TextUtils.equals(conversation.getFirstPeerMember(LoginSession.getUid(activity)).getUser().getId(), user.getId())) {
                        AlertDialog dialog = new AlertDialog(activity);
                        dialog.setMessage("您已经和该用户建立对话了，再次邀请会中断之前的对话，您确定继续吗？");
                        dialog.setPositiveButton(R.string.still_create_skill_chat, new CreateSkillChatReplaceConversationListener(activity, user));
                        dialog.show();
                        return;
                    }
                }
            }
        }
        launchSkillChat(activity, user);
    }

    static void launchSkillChat(Activity activity, User user) {
        Intent intent = new Intent(activity, CreateSkillChatActivity.class);
        // The partner travels as a JSON string under "user" and is parsed back with the same Gson
        // instance in onCreate.
        intent.putExtra("user", GsonProvider.gson.toJson(user));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_skill_chat);
        ButterKnife.bind(this);
        user = GsonProvider.gson.fromJson(getIntent().getStringExtra("user"), User.class);

        // For a partner with two skills, slots 0 and 1 are filled and shown, and slot 2 is made
        // INVISIBLE, which keeps its layout space. Skills past the third are never shown.
        for (int i = 0; i < imgFieldList.size(); ++i) {
            ImageView imgField = imgFieldList.get(i);
            ImageView imgFieldBorder = imgFieldBoderList.get(i);
            TextView tvField = tvFieldList.get(i);
            if (i < user.getSkillList().size()) {
                SCSkill skill = user.getSkillList().get(i);
                ImageLoader.getInstance(this).display(skill.getField().getImage(), R.drawable.icon_image_default_transparent, imgField);
                tvField.setText(skill.getField().getName());
                imgField.setVisibility(View.VISIBLE);
                imgFieldBorder.setVisibility(View.VISIBLE);
                tvField.setVisibility(View.VISIBLE);
            } else {
                imgField.setVisibility(View.INVISIBLE);
                imgFieldBorder.setVisibility(View.INVISIBLE);
                tvField.setVisibility(View.INVISIBLE);
            }
        }

        // Starts with the first skill marked; with an empty skill list, selectField does nothing.
        selectField(0);
    }

    private void selectField(int position) {
        // Positions past the end of the skill list are ignored, leaving the current mark and price
        // unchanged.
        if (position < user.getSkillList().size()) {
            for (int i = 0; i < imgFieldList.size(); ++i) {
                ImageView imgSelected = imgFieldSelectList.get(i);
                // Exactly one selection mark is left VISIBLE, and that is the state
                // getSelectedSkill reads back.
                if (i == position) {
                    SCSkill skill = user.getSkillList().get(i);
                    imgSelected.setVisibility(View.VISIBLE);

                    // A positive price shows the currency icon and the formatted amount per hour.
                    // Zero or below clears the icon and shows the free label.
                    if (skill.getPrice() > 0) {
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nuanbei_theme_18dp, 0, 0, 0);
                        tvPrice.setText(FormatUtils.formatPrice(skill.getPrice()) + " / 1小时");
                    } else {
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tvPrice.setText(R.string.price_free);
                    }

                } else {
                    imgSelected.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    // 返回当前选中的技能，没有选中时返回第一个
    private SCSkill getSelectedSkill() {
        // Returns the skill at the first slot whose selection mark is VISIBLE.
        for (int i = 0; i < imgFieldSelectList.size(); ++i) {
            if (imgFieldSelectList.get(i).getVisibility() == View.VISIBLE) {
                return user.getSkillList().get(i);
            }
        }
        return user.getSkillList().get(0);
    }

    @OnClick({
            R.id.create_skill_chat_img_field_boder_0,
            R.id.create_skill_chat_img_field_boder_1,
            R.id.create_skill_chat_img_field_boder_2,
    })
    protected void onBtnFieldClick(View v) {
        switch (v.getId()) {
            case R.id.create_skill_chat_img_field_boder_0:
                selectField(0);
                break;
            case R.id.create_skill_chat_img_field_boder_1:
                selectField(1);
                break;
            case R.id.create_skill_chat_img_field_boder_2:
                selectField(2);
                break;
        }
    }

    @OnClick(R.id.create_skill_chat_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.create_skill_chat_btn_commit)
    protected void onBtnCommitClick() {
        // length counts characters, so the description must have at least 20 before the cost
        // dialog appears.
        if (edtText.length() < 20) {
            ToastHelper.getInstance(this).show("描述不够20个字符");
        } else {
            final SCSkill skill = getSelectedSkill();

            AlertDialog dialog = new AlertDialog(this);
            // The confirmation quotes the selected skill's price. The trade is requested only
            // later, through the positive button's listener built with this activity and the
            // skill.
            dialog.setMessage("本次对话您需要支付对方 "
                    + FormatUtils.formatPrice(skill.getPrice()) + " 个暖贝，"
                    + "对方将在10分钟内回应您的申请，若10分钟内对方未予回应，系统将自动退款您支付的所有暖贝。"
                    + "是否继续提交申请？");

            dialog.setPositiveButton(R.string.continue_to_commit, new CreateSkillChatSendInviteListener(this, skill));
            dialog.show();

        }
    }

    final void commitSkillChat(SCSkill skill, String msgText) {
        // Sends the login token, the skillchat trade type, the chosen skill's id and the message
        // text. The result goes to the callback built with this activity and the skill.
        ApiServices.walletApi.createSkillTrade(LoginSession.getLoginToken(this), Trade.Type.skillchat, skill.getId(), msgText,
                new CreateSkillChatInviteCallback(this, this, skill));
    }

    @OnClick(R.id.create_skill_chat_edt_text)
    protected void onEdtTextClick() {
        // Scrolls the ScrollView to its bottom whenever the text field is tapped.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
