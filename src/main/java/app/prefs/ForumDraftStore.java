/*
 * Keeps forum post drafts and a one-time prompt flag in a single store named after the class. The
 * store name does not include the uid and logout clears only the LoginSession store, so these
 * drafts stay across logout and a change of user. Titles and short text read "" when unsaved,
 * while long-draft content reads null, so callers must check it before use.
 */
package app.prefs;

import android.content.Context;

import com.dorvelia.android.animricheditor.EditData;
import com.google.gson.reflect.TypeToken;
import com.veldatro.warmup.storage.shared.SharedWrapper;

import java.util.List;

/***
 * 存储发帖草稿, 以及首次发帖提示的标记状态
 */
public final class ForumDraftStore {

    private static final String TAG = ForumDraftStore.class.getSimpleName();
    private static final String KEY_SHOW_FIRST_UGC_TIP_DIALOG = "showFirstUgcTipDialog";
    private static final String KEY_ESSAY_TITLE = "essayTitle";
    private static final String KEY_ESSAY_CONTENT = "essayContent";
    private static final String KEY_TEXT_CONTENT = "textContent";

    private ForumDraftStore() {
    }

    /**
     * The flag reads true until its mark method runs. Marking writes false and nothing here sets
     * it back, so the prompt is shown once.
     */
    public static boolean isShowFirstUgcTipDialog(Context context) {
        return SharedWrapper.with(context, TAG).getBoolean(KEY_SHOW_FIRST_UGC_TIP_DIALOG, true);
    }

    public static void markShowFirstUgcTipDialog(Context context) {
        SharedWrapper.with(context, TAG).setBoolean(KEY_SHOW_FIRST_UGC_TIP_DIALOG, false);
    }

    /** 长文草稿标题, 未保存时为 "" */
    public static String getEssayTitle(Context context) {
        return SharedWrapper.with(context, TAG).getString(KEY_ESSAY_TITLE, "");
    }

    /** null 清除草稿 */
    public static void setEssayTitle(Context context, String title) {
        SharedWrapper.with(context, TAG).setString(KEY_ESSAY_TITLE, title);
    }

    /** 长文草稿内容, 未保存时为 null */
    public static List<EditData> getEssayContent(Context context) {
        // The anonymous TypeToken subclass keeps the generic type List<EditData> at runtime; with
        // a plain class token Gson would lose the element type to erasure.
        return SharedWrapper.with(context, TAG).getObject(KEY_ESSAY_CONTENT, new TypeToken<List<EditData>>() {
        }.getType());
    }

    /** null 清除草稿 */
    public static void setEssayContent(Context context, List<EditData> content) {
        SharedWrapper.with(context, TAG).setObject(KEY_ESSAY_CONTENT, content);
    }

    /** 短文草稿内容, 未保存时为 "" */
    public static String getTextContent(Context context) {
        return SharedWrapper.with(context, TAG).getString(KEY_TEXT_CONTENT, "");
    }

    /** null 清除草稿 */
    public static void setTextContent(Context context, String content) {
        SharedWrapper.with(context, TAG).setString(KEY_TEXT_CONTENT, content);
    }

}
