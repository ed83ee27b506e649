/*
 * Keeps the logged-in user's data in a store named after this class: uid and tokens, a cached
 * MeUser, the lock-screen password and its remaining tries, one-time tip flags, IM sessions, badge
 * unread counts, score and wallet. login writes the uid and both tokens, then deletes any
 * lock-screen password. Most profile getters read MeUser and fall back to a fixed default when
 * none is cached. The skill and OAuth edits read MeUser, change it in memory and write the whole
 * object back.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.veldatro.warmup.model.entity.im.IMHome;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.model.entity.ws.WSBadgerResponse;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.storage.shared.SharedWrapper;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.util.ArrayList;
import java.util.List;

import app.ApiConstants;
import net.ResponseHeaders;
import retrofit.client.Response;

/***
 * 存储 (用户) 登录相关
 */
public final class LoginSession {

    /**
     * Tries granted whenever a password is set; tryLockScreen counts down from here to 0.
     */
    private static final int DEFAULT_LOCK_SCREEN_TRY_COUNT = 5;
    private static final String TAG = LoginSession.class.getSimpleName();
    /**
     * Stored in place of a deleted password, so a deleted one reads back as null while one never
     * set reads as the fixed default string.
     */
    private static final String LOCK_SCREEN_PWD_NULL = "lockScreenPwdNull";
    private static final String KEY_LOCK_SCREEN_PWD = "lockScreenPwd";
    /**
     * Tries left on the lock screen; reads 0 both after a delete and when never set.
     */
    private static final String KEY_LOCK_SCREEN_TRY_COUNT = "lockScreenTryCount";
    private static final String KEY_SET_MAIN_TAB_FEATURE = "setMainTabFeature";
    private static final String KEY_SHOW_FILL_IN_FIELD_TIP_HEADER = "showFillInFieldTipHeader";
    private static final String KEY_UID = "uid";
    private static final String KEY_LOGIN_TOKEN = "loginToken";
    private static final String KEY_QIU_TOKEN = "qiuToken";
    private static final String KEY_IM_SESSIONS = "imSessions";
    /**
     * Prefix for badge counts; saveBadgerUnread appends "channel.event" after it.
     */
    private static final String KEY_BADGER_UNREAD = "badgerUnread:";
    private static final String KEY_SCORE = "score";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_SHOW_MAIN_FEATURE_WARMER_TIP = "showMainFeatureWarmerTip";
    private static final String KEY_SHOW_MAIN_FEATURE_ASK_TIP = "showMainFeatureAskTip";
    private static final String KEY_SHOW_FOLLOW_FIRST_TOP = "showFollowFirstTop";
    private static final String KEY_ME_USER = "meUser";
    private static final String KEY_ENABLE_NOTIFICATION = "enableNotification";
    private static final String KEY_MAIN_ME_BADGER_ASK_HELP_RECORD_COUNT = "mainMeBadgerAskHelpRecordCount";

    /***
     * 私有构造
     */
    private LoginSession() {
    }

    /***
     * 注入 session
     * @param context 上下文
     * @param loginInfo 当前登录用户的相关信息
     */
    public static void login(Context context, LoginInfo loginInfo) {
        // This uid also names the per-user stores of DiaryTagStore and ImHomeShared. Until login
        // runs, those read the store keyed by "null".
        SharedWrapper.with(context, TAG).setString(KEY_UID, loginInfo.getUid());
        SharedWrapper.with(context, TAG).setString(KEY_LOGIN_TOKEN, loginInfo.getLoginToken());
        SharedWrapper.with(context, TAG).setString(KEY_QIU_TOKEN, loginInfo.getQiuToken());
        // 登录时清除锁屏密码
        deleteLockScreenPwd(context);
    }

    //-----------------
    // logout
    //-----------------

    /***
     * 销毁 session
     * @param context 上下文
     */
    public static void logout(Context context) {
        // Empties the store under the LoginSession name. The touch time is kept under
        // ThrottleTimestamps's name, so it has to be reset on its own.
        SharedWrapper.with(context, TAG).clear();
        // 清空 上次 touch 时间
        ThrottleTimestamps.clearPostAppTouchTime(context);
    }

    //-----------------
    // query data
    //-----------------

    /***
     * 获取当前登录用户唯一ID
     * @param context 上下文
     * @return 登录用户ID
     */
    public static String getUid(Context context) {
        // Null until login has stored a uid.
        return SharedWrapper.with(context, TAG).getString(KEY_UID, null);
    }

    /***
     * 获取当前登录 session token
     * @param context 上下文
     * @return session token
     */
    public static String getLoginToken(Context context) {
        // Null until login has stored a token.
        return SharedWrapper.with(context, TAG).getString(KEY_LOGIN_TOKEN, null);
    }

    /***
     * 获取当前登录用户与小球会话的 token (Client-Token)
     * @param context 上下文
     * @return qiu token
     */
    public static String getQiuToken(Context context) {
        return SharedWrapper.with(context, TAG).getString(KEY_QIU_TOKEN, null);
    }

    /***
     * 获取当前登录用户的完整信息
     * @param context 上下文
     * @return 当前登录用户的完整信息
     */
    public static MeUser getMeUser(Context context) {
        // Null until setMeUser has cached a user; the getters below use this null to pick their
        // defaults.
        return SharedWrapper.with(context, TAG).getObject(KEY_ME_USER, MeUser.class);
    }

    /***
     * 缓存当前登录用户的信息
     * @param context 上下文
     * @param meUser 当前登录用户的信息
     */
    public static void setMeUser(Context context, MeUser meUser) {
        SharedWrapper.with(context, TAG).setObject(KEY_ME_USER, meUser);
    }

    //--------------------
    // query particular info
    //--------------------

    /***
     * 判断 当前登录用户 是否是本人
     * @param context 当前上下文
     * @param otherUserId 所判断用户身份的主键
     * @return {@code true} 是本人<br/>
     *         {@code false} 不是本人
     */
    public static boolean isMe(Context context, String otherUserId) {
        // A null or empty id is never "me", and with no login getUid is null, so no id can match.
        return !TextUtils.isEmpty(otherUserId) && otherUserId.equals(getUid(context));
    }

    public static Image getAvatar(Context context) {
        MeUser meUser = getMeUser(context);
        return meUser != null ? meUser.getAvatar() : null;
    }

    public static String getNickname(Context context) {
        MeUser meUser = getMeUser(context);
        // Unlike the other text getters this never returns null: no user and an empty nickname
        // both give "".
        return meUser != null ? (TextUtils.isEmpty(meUser.getNickname()) ? "" : meUser.getNickname()) : "";
    }

    public static Sex getSex(Context context) {
        MeUser meUser = getMeUser(context);
        // No user or no stored sex gives male.
        return meUser != null && meUser.getSex() != null ? meUser.getSex() : Sex.male;
    }

    public static AgeRange getAgeRange(Context context) {
        MeUser meUser = getMeUser(context);
        // No user or no stored age range gives after80s.
        return meUser != null && meUser.getAgeRange() != null ? meUser.getAgeRange() : AgeRange.after80s;
    }

    public static String getIntroduce(Context context) {
        MeUser meUser = getMeUser(context);
        // Unlike getNickname, this passes a null introduction through unchanged.
        return meUser != null ? meUser.getIntroduce() : null;
    }

    /** 名片二维码的内容, "u:" 加上用户ID, 由 QRCodeActivity 识别 */
    public static String getLink(Context context) {
        // With no login the uid is null and Java concatenation gives "u:null".
        return "u:" + getUid(context);
    }

    /** 注册时间, 没有缓存的用户时为 null */
    public static DateTime getCreateAt(Context context) {
        MeUser meUser = getMeUser(context);
        return meUser != null ? meUser.getCreateAt() : null;
    }

    /**
     * Counts the day of registration as day 1, so a user created yesterday is on day 2. Without a
     * registration time it is 0.
     */
    public static int getRegisteredDays(Context context) {
        DateTime createAt = getCreateAt(context);
        if (createAt == null) {
            return 0;
        }
        // Days are counted between the starts of both days, so the time of day does not matter:
        // created at 23:59 yesterday and read at 00:01 today still gives 1 + 1 = 2.
        return Days.daysBetween(createAt.withTimeAtStartOfDay(), DateTime.now().withTimeAtStartOfDay()).getDays() + 1;
    }

    public static String getPhone(Context context) {
        MeUser meUser = getMeUser(context);
        return meUser != null ? meUser.getPhone() : null;
    }

    public static List<String> getSkillNameList(Context context) {
        MeUser meUser = getMeUser(context);
        // With no user or no names this is a fresh empty list that is not attached to any stored
        // object; getSkillList does the same.
        return meUser != null && meUser.getSkillNames() != null ? meUser.getSkillNames() : new ArrayList<String>();
    }

    public static List<SCSkill> getSkillList(Context context) {
        MeUser meUser = getMeUser(context);
        return meUser != null && meUser.getSkillList() != null ? meUser.getSkillList() : new ArrayList<SCSkill>();
    }

    /** 替换ID相同的人生经验, 没有则添加到末尾 */
    public static void updateSkill(Context context, SCSkill skill) {
        MeUser meUser = getMeUser(context);
        // With no cached user nothing is stored at all, not even the new skill.
        if (meUser != null) {
            // The edited list is set back on meUser and the whole user is saved below; without
            // setMeUser the change would stay in memory only.
            List<SCSkill> skillList = getSkillList(context);
            boolean replaced = false;
            // Only the first skill with a matching id is replaced; the break stops the scan there.
            for (int i = 0; i < skillList.size(); i++) {
                if (TextUtils.equals(skillList.get(i).getId(), skill.getId())) {
                    skillList.set(i, skill);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                skillList.add(skill);
            }
            meUser.setSkillList(skillList);
            setMeUser(context, meUser);
        }
    }

    public static void removeSkill(Context context, String skillId) {
        MeUser meUser = getMeUser(context);
        if (meUser != null) {
            List<SCSkill> skillList = getSkillList(context);
            // Removes only the first skill with that id. The break right after remove ends the
            // loop before the iterator is used again, so the for-each does not throw
            // ConcurrentModificationException.
            for (SCSkill skill : skillList) {
                if (TextUtils.equals(skill.getId(), skillId)) {
                    skillList.remove(skill);
                    break;
                }
            }
            meUser.setSkillList(skillList);
            setMeUser(context, meUser);
        }
    }

    public static OAuth getOAuthInfo(Context context, OAuth.Type type) {
        MeUser meUser = getMeUser(context);

        if (meUser != null) {
            // The first OAuth of the requested type wins; null when none matches or no user is
            // cached.
            for (OAuth oAuth : meUser.getOAuths()) {
                if (oAuth.getType() == type) {
                    return oAuth;
                }
            }
        }

        return null;
    }

    public static void setOAuthInfo(Context context, OAuth authInfo) {
        MeUser meUser = getMeUser(context);

        if (meUser != null) {
            // Appended at the end; since getOAuthInfo returns the first entry of a type, an
            // earlier entry of the same type is found before this one.
            meUser.getOAuths().add(authInfo);
            setMeUser(context, meUser);
        }
    }

    public static void deleteOAuthInfo(Context context, OAuth.Type type) {
        MeUser meUser = getMeUser(context);
        if (meUser != null) {
            boolean removedOne = true;
            // Removing inside a for-each and then going on would throw
            // ConcurrentModificationException. So each pass removes one match, breaks and starts a
            // new scan, and the loop ends after a pass that finds none, which removes every entry
            // of that type.
            while (removedOne) {
                removedOne = false;
                for (OAuth oAuth : meUser.getOAuths()) {
                    if (oAuth.getType() == type) {
                        meUser.getOAuths().remove(oAuth);
                        removedOne = true;
                        break;
                    }
                }
            }

            setMeUser(context, meUser);
        }
    }

    /** 获取保存的锁屏密码, 已删除时返回 null */
    public static String getLockScreenPwd(Context context) {
        String lockScreenPwd = SharedWrapper.with(context, TAG).getString(KEY_LOCK_SCREEN_PWD, "12345678987654321");
        // Compares against the string written by deleteLockScreenPwd; only that value becomes
        // null, and any other stored string is returned as it is.
        if (LOCK_SCREEN_PWD_NULL.equals(lockScreenPwd)) {
            lockScreenPwd = null;
        }
        return lockScreenPwd;
    }

    public static void setLockScreenPwd(Context context, String pwd) {
        SharedWrapper.with(context, TAG).setString(KEY_LOCK_SCREEN_PWD, pwd);
        // Each new password restarts the countdown at five tries.
        resumeLockScreenTryCount(context);
    }

    public static void deleteLockScreenPwd(Context context) {
        SharedWrapper.with(context, TAG).setString(KEY_LOCK_SCREEN_PWD, LOCK_SCREEN_PWD_NULL);
        // The tries drop to 0 together with the password; because login calls this, every login
        // starts with no password and 0 tries.
        SharedWrapper.with(context, TAG).setInt(KEY_LOCK_SCREEN_TRY_COUNT, 0);
    }

    /** 锁屏尝试次数 */
    public static int getLockScreenTryCount(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_LOCK_SCREEN_TRY_COUNT, 0);
    }

    /** 更新锁屏尝试次数 */
    public static void tryLockScreen(Context context) {
        int tryCount = SharedWrapper.with(context, TAG).getInt(KEY_LOCK_SCREEN_TRY_COUNT, 0);
        // Counts down one per call and stops at 0: 5, 4, 3, 2, 1, 0, 0.
        tryCount = tryCount > 0 ? tryCount - 1 : 0;
        SharedWrapper.with(context, TAG).setInt(KEY_LOCK_SCREEN_TRY_COUNT, tryCount);
    }

    /** 恢复锁屏尝试次数 */
    public static void resumeLockScreenTryCount(Context context) {
        SharedWrapper.with(context, TAG).setInt(KEY_LOCK_SCREEN_TRY_COUNT, DEFAULT_LOCK_SCREEN_TRY_COUNT);
    }

    public static boolean isSetMainTabFeature(Context context) {
        // One-time flag: reads true until markSetMainTabFeature writes false. The other show flags
        // below work the same way with their own mark or disable methods.
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SET_MAIN_TAB_FEATURE, true);
    }

    public static void markSetMainTabFeature(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SET_MAIN_TAB_FEATURE, false);
    }

    public static boolean isShowFillInFieldTipHeader(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_FILL_IN_FIELD_TIP_HEADER, true);
    }

    public static void markShowFillInFieldTipHeader(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_FILL_IN_FIELD_TIP_HEADER, false);
    }

    public static boolean isEnableNotification(Context context) {
        // Notifications count as on until setEnableNotification stores false.
        return SharedWrapper.with(context, TAG).getBoolean(KEY_ENABLE_NOTIFICATION, true);
    }

    public static void setEnableNotification(Context context, boolean isEnable) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_ENABLE_NOTIFICATION, isEnable);
    }

    public static int getMainMeBadgerAskHelpRecordCount(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_MAIN_ME_BADGER_ASK_HELP_RECORD_COUNT, 0);
    }

    public static void setMainMeBadgerAskHelpRecordCount(Context context, int count) {
        SharedWrapper.with(context, TAG).setInt(KEY_MAIN_ME_BADGER_ASK_HELP_RECORD_COUNT, count);
    }

    /** 会话列表: 对话, 邀请, 总结 (顺序如此), 未保存时为空列表 */
    public static List<IMSession> getImSessions(Context context) {
        // The anonymous TypeToken subclass carries the full List<IMSession> type, so Gson can
        // rebuild the elements as IMSession rather than as generic maps.
        List<IMSession> sessionList = SharedWrapper.with(context, TAG).getObject(KEY_IM_SESSIONS, new TypeToken<List<IMSession>>() {
        }.getType());
        return sessionList != null ? sessionList : new ArrayList<IMSession>();
    }

    public static void saveImHome(Context context, IMHome imHome) {
        // Builds the whole list from scratch in conversation, invite, summary order, so the saved
        // list replaces the earlier one; a null group is skipped.
        List<IMSession> sessionList = new ArrayList<>();
        if (imHome.getConversationList() != null) {
            sessionList.addAll(imHome.getConversationList());
        }
        if (imHome.getInviteList() != null) {
            sessionList.addAll(imHome.getInviteList());
        }
        if (imHome.getSummarieList() != null) {
            sessionList.addAll(imHome.getSummarieList());
        }
        SharedWrapper.with(context, TAG).setObject(KEY_IM_SESSIONS, sessionList);
    }

    /** 按 "频道.事件" 保存徽章未读数, 如 "oh-ask.unread-change" */
    public static void saveBadgerUnread(Context context, WSBadgerResponse badger) {
        // Example: channel "forum" and event "notice-unread-change" are stored under
        // "badgerUnread:forum.notice-unread-change", the key getForumNoticeUnreadChange reads.
        SharedWrapper.with(context, TAG).setInt(KEY_BADGER_UNREAD + badger.getChannel() + "." + badger.getBody().getEvent(), badger.getBody().getUnread());
    }

    public static int getOhAskUnreadChange(Context context) {
        // Reads the key saveBadgerUnread writes for channel "oh-ask" and event "unread-change"; 0
        // before any badge has been saved.
        return SharedWrapper.with(context, TAG).getInt(KEY_BADGER_UNREAD + "oh-ask.unread-change", 0);
    }

    public static void setOhAskUnreadChange(Context context, int unread) {
        // Writes that same key directly, so a later badge for this channel and event overwrites
        // the value.
        SharedWrapper.with(context, TAG).setInt(KEY_BADGER_UNREAD + "oh-ask.unread-change", unread);
    }

    public static int getForumNoticeUnreadChange(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_BADGER_UNREAD + "forum.notice-unread-change", 0);
    }

    public static int getNoticeUnreadChange(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_BADGER_UNREAD + "notice.unread-change", 0);
    }

    /** 积分总数, 未保存时为 0 */
    public static int getScore(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_SCORE, 0);
    }

    public static void setScore(Context context, int score) {
        SharedWrapper.with(context, TAG).setInt(KEY_SCORE, score);
    }

    /**
     * Reads the gain from the X-Score-Gain header and adds it to the stored score. A missing or
     * non-numeric header counts as 0.
     * @return 本次获得的积分
     */
    public static int applyScoreGain(Context context, Response response) {
        int scoreGain = 0;
        try {
            // parseInt also throws NumberFormatException for null, which is how a missing header
            // ends up as 0 here.
            scoreGain = Integer.parseInt(ResponseHeaders.getHeaderValue(response, ApiConstants.scoreGainHeader));
        } catch (NumberFormatException e) {
        }
        // Only a positive gain changes the stored score; a zero or negative one is returned but
        // not applied. Example: a score of 10 and a header of "5" store 15 and return 5.
        if (scoreGain > 0) {
            setScore(context, getScore(context) + scoreGain);
        }
        return scoreGain;
    }

    /** 钱包余额 (暖贝, 以分计), 未保存时为 0 */
    public static int getWallet(Context context) {
        return SharedWrapper.with(context, TAG).getInt(KEY_WALLET, 0);
    }

    public static void setWallet(Context context, int wallet) {
        SharedWrapper.with(context, TAG).setInt(KEY_WALLET, wallet);
    }

    public static boolean isShowMainFeatureWarmerTip(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_MAIN_FEATURE_WARMER_TIP, true);
    }

    public static void disableMainFeatureWarmerTip(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_MAIN_FEATURE_WARMER_TIP, false);
    }

    public static boolean isShowMainFeatureAskTip(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_MAIN_FEATURE_ASK_TIP, true);
    }

    public static void disableMainFeatureAskTip(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_MAIN_FEATURE_ASK_TIP, false);
    }

    public static boolean isShowFollowFirstTop(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_FOLLOW_FIRST_TOP, true);
    }

    public static void disableFollowFirstTop(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_FOLLOW_FIRST_TOP, false);
    }

}
