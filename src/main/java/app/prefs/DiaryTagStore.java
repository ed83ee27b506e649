/*
 * Holds a per-user list of recent diary tags, most recent first. Reads fall back to seven default
 * strings from the app's resources when nothing is stored, and those defaults are written only
 * once addTag saves the list. addTag keeps the list's length fixed by moving a repeated tag to the
 * front, or by dropping the last entry to make room for a new one.
 */
package app.prefs;

import android.content.Context;

import com.veldatro.warmup.R;
import com.google.gson.reflect.TypeToken;
import com.veldatro.warmup.storage.shared.SharedWrapper;

import java.util.ArrayList;
import java.util.List;

public class DiaryTagStore {

    private static final String TAG = DiaryTagStore.class.getSimpleName();
    private static final String KEY_LABEL_LIST = "labelList";

    /**
     * Tags are kept per user. The store name joins the class name and the current uid, so with no
     * login it becomes "DiaryTagStore-null" by Java string concatenation.
     */
    private static String storeName(Context context) {
        return TAG + "-" + LoginSession.getUid(context);
    }

    /** 默认标签 */
    private static List<String> getDefaultTagList(Context context) {
        List<String> tagList = new ArrayList<>();

        tagList.add(context.getResources().getString(R.string.tag_content_default_01));
        tagList.add(context.getResources().getString(R.string.tag_content_default_02));
        tagList.add(context.getResources().getString(R.string.tag_content_default_03));
        tagList.add(context.getResources().getString(R.string.tag_content_default_04));
        tagList.add(context.getResources().getString(R.string.tag_content_default_05));
        tagList.add(context.getResources().getString(R.string.tag_content_default_06));
        tagList.add(context.getResources().getString(R.string.tag_content_default_07));

        return tagList;
    }

    public static List<String> getTagList(Context context) {
        List<String> tagList = SharedWrapper.with(context, storeName(context)).getObject(KEY_LABEL_LIST, new TypeToken<List<String>>() {
        }.getType());

        // Nothing saved yet in this user's store, so the defaults are returned without being
        // stored.
        if (tagList == null) {
            tagList = getDefaultTagList(context);
        }

        return tagList;
    }

    /** 前置 & 去重 */
    public static void addTag(Context context, String tag) {
        List<String> tagList = getTagList(context);
        // Example: [a, b, c] plus b gives [b, a, c]; plus d drops c and gives [d, a, b], so the
        // length never changes.
        if (!tagList.remove(tag)) {
            tagList.remove(tagList.size() - 1);
        }
        tagList.add(0, tag);

        SharedWrapper.with(context, storeName(context)).setObject(KEY_LABEL_LIST, tagList);
    }

}
