/*
 * Tracks one-time hints with boolean flags in a single preferences file shared by all users. A
 * flag reads true until its mark method writes false, and the named pairs below wrap get and mark
 * for fixed keys. No method here sets a flag back to true.
 */
package com.veldatro.warmup.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.veldatro.warmup.app.App;

public class FirstTipShared {

    private static final String SP_NAME = "first_tip_shared";

    /**
     * Each key names one hint; renaming a key loses its stored state and shows the hint again.
     */
    private static final String KEY_LOCK_SCREEN_SHOW = "lock_screen_show";
    private static final String KEY_FIRST_ASK_FOR_HELP = "first_ask_for_help";
    private static final String KEY_FIRST_UGC = "first_ugc";
    private static final String KEY_FIRST_LEARN_SERVICE_RULES = "first_learn_service_rules";
    private static final String KEY_FIRST_SHOW_PASS_DIARY_EXCHANGE = "first_show_pass_diary_exchange";
    private static final String KEY_FIRST_DIARY_EXCHANGE = "first_diary_exchange";

    private static SharedPreferences getSharedPreferences() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * Keys that were never marked return true, so any new key starts as a first-time hint.
     */
    public static boolean get(String key) {
        return getSharedPreferences().getBoolean(key, true);
    }

    /**
     * Stores false and commits synchronously; repeated calls leave the flag false.
     */
    public static void mark(String key) {
        Editor editor = getEditor();
        editor.putBoolean(key, false);
        editor.commit();
    }

    /**
     * True until markShowLockScreenBadger has been called.
     */
    public static boolean isShowLockScreenBadger() {
        return get(KEY_LOCK_SCREEN_SHOW);
    }

    public static void markShowLockScreenBadger() {
        mark(KEY_LOCK_SCREEN_SHOW);
    }

    /**
     * Typical use: check isFirstAskForHelp, show the hint, then call markFirstAskForHelp so later
     * checks return false.
     */
    public static boolean isFirstAskForHelp() {
        return get(KEY_FIRST_ASK_FOR_HELP);
    }

    public static void markFirstAskForHelp() {
        mark(KEY_FIRST_ASK_FOR_HELP);
    }

    public static boolean isFirstUGC() {
        return get(KEY_FIRST_UGC);
    }

    public static void markFirstUGC() {
        mark(KEY_FIRST_UGC);
    }

    public static boolean isFirstLearnServiceRules() {
        return get(KEY_FIRST_LEARN_SERVICE_RULES);
    }

    public static void markFirstLearnServiceRules() {
        mark(KEY_FIRST_LEARN_SERVICE_RULES);
    }

    public static boolean isFirstShowPassDiaryExchange() {
        return get(KEY_FIRST_SHOW_PASS_DIARY_EXCHANGE);
    }

    public static void markFirstShowPassDiaryExchange() {
        mark(KEY_FIRST_SHOW_PASS_DIARY_EXCHANGE);
    }

    public static boolean isFirstDiaryExchange() {
        return get(KEY_FIRST_DIARY_EXCHANGE);
    }

    public static void markFirstDiaryExchange() {
        mark(KEY_FIRST_DIARY_EXCHANGE);
    }

}
