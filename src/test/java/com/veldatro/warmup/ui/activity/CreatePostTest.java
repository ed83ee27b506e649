/*
 * Exercises the two post editors opened from the forum tab's Post menu, through the Forum helpers.
 * Each test fills an editor, checks its refusal toast, submits through Forum.confirm and follows
 * the PostActivity the editor starts. The mood-post test also checks the draft kept across a
 * destroyed editor and the new post's place in the refreshed feed. The essay test returns a picked
 * image file as an activity result and compares the uploaded bytes with that file.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvelia.android.animricheditor.RichEditText;
import com.veldatro.warmup.FileBitmapFactory;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.ui.fragment.MainForumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import json.GsonProvider;

import static com.veldatro.warmup.ui.activity.Forum.confirm;
import static com.veldatro.warmup.ui.activity.Forum.row;
import static com.veldatro.warmup.ui.activity.Forum.tap;
import static com.veldatro.warmup.ui.activity.Forum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mood post with its draft and event tags, and an essay with an uploaded image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileBitmapFactory.class)
public class CreatePostTest {

    @Test
    public void aMoodPostKeepsItsDraftTakesAnEventTagAndShowsInTheFeed() throws Exception {
        MainActivity main = Forum.openForumTab();
        // Waits for the feed to fill before anything else is done on the forum tab.
        Host.settle(10000, () -> ((ListView) main.findViewById(R.id.main_forum_list_view)).getCount() > 3);
        // The Post menu takes the events that the forum tab holds when it opens.
        Object forum = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainForumFragment).findFirst().get();
        // The fragment's events field is polled by reflection until it is set, and only then is
        // the Post menu opened.
        Host.settle(10000, () -> ReflectionHelpers.getField(forum, "events") != null);
        CreatePostTextActivity first = Forum.openCreateMenuItem(main, main.findViewById(R.id.main_forum_btn_post),
                R.id.dialog_create_post_menu_btn_mood_state, CreatePostTextActivity.class);
        Intent opened = first.getIntent();
        ViewGroup tags = (ViewGroup) first.findViewById(R.id.create_post_text_layout_forum_event_content);
        // Two tag views are expected, and the first must carry the tag name that the post text
        // later ends with.
        assertEquals(2, tags.getChildCount());
        assertEquals("#晒晒今天的小确幸#", text(tags.getChildAt(0), R.id.create_post_text_tag_tv_name));

        // Under ten characters is refused.
        EditText content = (EditText) first.findViewById(R.id.create_post_text_edt_content);
        content.setText("太短了");
        tap(first.findViewById(R.id.create_post_text_btn_submit));
        assertEquals(first.getString(R.string.create_post_text_content_not_enough_tip), ShadowToast.getTextOfLatestToast());

        // Left unsent, the text comes back the next time.
        ActivityController<CreatePostTextActivity> draft = Robolectric.buildActivity(CreatePostTextActivity.class, opened).setup();
        ((EditText) draft.get().findViewById(R.id.create_post_text_edt_content)).setText("终于把拖了很久的事情做完了，");
        draft.pause().stop().destroy();
        CreatePostTextActivity create = Host.start(CreatePostTextActivity.class, opened);
        content = (EditText) create.findViewById(R.id.create_post_text_edt_content);
        assertEquals("终于把拖了很久的事情做完了，", content.getText().toString());

        ViewGroup tagsNow = (ViewGroup) create.findViewById(R.id.create_post_text_layout_forum_event_content);
        // Tapping the first tag adds its name to the content, so the posted text is the draft
        // followed by the tag.
        tap(tagsNow.getChildAt(0));
        tap(create.findViewById(R.id.create_post_text_btn_submit));
        confirm();
        assertTrue(Host.settle(10000, create::isFinishing));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The result intent carries the post as JSON in the post extra, and it must parse to a
        // TextPost.
        TextPost post = (TextPost) GsonProvider.gson.fromJson(
                shadowOf(create).getResultIntent().getStringExtra("post"), ForumPost.class);
        assertEquals("终于把拖了很久的事情做完了，#晒晒今天的小确幸#", post.getContent());
        Intent page = shadowOf(create).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), page.getComponent().getClassName());
        // The editor also opens PostActivity for the new post, passing its id as postId.
        assertEquals(post.getId(), page.getStringExtra("postId"));

        // Refreshed (a second tap on the tab), the feed has it right after the pinned post.
        tap(main.findViewById(R.id.main_tab_bar_tab_forum));
        tap(main.findViewById(R.id.main_tab_bar_tab_forum));
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View newRow = row(list, o -> o instanceof TextPost && post.getId().equals(((TextPost) o).getId()));
        // Forum.position finds the first ForumPost row, the pinned one, so the new post must sit
        // exactly one row below it.
        assertEquals(Forum.position(list, o -> o instanceof ForumPost) + 1, list.getPositionForView(newRow));
        // Once the post is sent the draft is gone, so a fresh editor on the same intent starts
        // empty.
        assertEquals("", ((EditText) Host.start(CreatePostTextActivity.class, opened)
                .findViewById(R.id.create_post_text_edt_content)).getText().toString());
    }

    @Test
    public void anEssayUploadsItsImageThenPostsWithIt() throws Exception {
        MainActivity main = Forum.openForumTab();
        CreatePostEssayActivity create = Forum.openCreateMenuItem(main, main.findViewById(R.id.main_forum_btn_post),
                R.id.dialog_create_post_menu_btn_life_story, CreatePostEssayActivity.class);
        RichEditText editor = (RichEditText) create.findViewById(R.id.create_post_essay_redt_content);
        editor.getLastDataTextView().setText("出发那天下着小雨。");
        // The cursor is moved to the end so the image goes after the first paragraph, as the
        // expected HTML shows.
        editor.getLastDataTextView().setSelection(editor.getLastDataTextView().length());

        // No title: refused.
        tap(create.findViewById(R.id.create_post_essay_btn_submit));
        assertEquals(create.getString(R.string.create_post_essay_title_not_enough_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_post_essay_edt_title)).setText("一次远行");

        tap(create.findViewById(R.id.create_post_essay_btn_insert_photo));
        Intent pick = Forum.startedForResult(create);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A one-colour 40x30 PNG is written to the cache dir and handed back by file uri as the
        // picker's result.
        File picture = new File(create.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(Host.settle(10000, () -> editor.toHtml().contains("<img")));
        // The regex pulls out the src of the img tag; (?s) lets the dots match across line breaks.
        String url = editor.toHtml().replaceAll("(?s).*<img src=\"([^\"]*)\".*", "$1");
        try (InputStream served = new URL(url).openStream()) {
            // The served bytes must equal the file's bytes, so the image was uploaded unchanged.
            assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), served.readAllBytes()));
        }
        // Text set after the image becomes the paragraph that follows it.
        editor.getLastDataTextView().setText("山里的空气很好。");

        tap(create.findViewById(R.id.create_post_essay_btn_submit));
        confirm();
        assertTrue(Host.settle(10000, create::isFinishing));
        PostActivity page = Host.start(PostActivity.class, shadowOf(create).getNextStartedActivity());
        // The post is read straight from PostActivity's post field.
        EssayPost essay = (EssayPost) page.post;
        assertEquals("一次远行", essay.getTitle());
        assertEquals("<p>出发那天下着小雨。</p><p><img src=\"" + url + "\"></p><p>山里的空气很好。</p>", essay.getContentHtml());

        // In a list the essay shows its first image.
        MainActivity feed = Forum.openForumTab();
        View essayRow = row((ListView) feed.findViewById(R.id.main_forum_list_view),
                o -> o instanceof EssayPost && essay.getId().equals(((EssayPost) o).getId()));
        // The row shows its picture layout because this essay holds an image.
        assertEquals(View.VISIBLE, essayRow.findViewById(R.id.forum_post_item_essay_layout_pic).getVisibility());
    }
}
