package com.veldatro.warmup.storage.shared;

import android.content.Context;

/***
 * 存储首次标记状态, 如 是否显示引导页
 */
public final class FirstShared {

    private static final String TAG = FirstShared.class.getSimpleName();
    private static final String KEY_SHOW_GUIDE_PAGE = "showGuidePage";
    private static final String KEY_SHOW_FIRST_UGC_TIP_DIALOG = "showFirstUgcTipDialog";

    private FirstShared() {
    }

    /**
     * Each flag reads true until its mark method runs. Marking writes false and nothing here sets
     * it back, so each prompt is shown once.
     */
    public static boolean isShowGuidePage(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_GUIDE_PAGE, true);
    }

    public static void markShowGuidePage(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_GUIDE_PAGE, false);
    }

    public static boolean isShowFirstUgcTipDialog(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_FIRST_UGC_TIP_DIALOG, true);
    }

    public static void markShowFirstUgcTipDialog(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_FIRST_UGC_TIP_DIALOG, false);
    }


}
