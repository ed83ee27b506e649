package com.veldatro.warmup.ui.activity;

import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.prefs.DiaryTagStore;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.diary.Diary;
import com.veldatro.warmup.ui.fragment.MeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice diary recorded, tagged and saved from the Me tab, listed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @Test
    public void aVoiceDiaryIsRecordedTaggedListedAndDeleted() throws Exception {
        // The falling leaves of DiaryInputActivity never stop: frames are drawn only as the clock
        // moves on, in steps, never by idling the looper until it is empty.
        ShadowChoreographer.setPaused(true);
        DiaryRecordActivity record = MeTab.tap(MeTab.open(), R.id.main_me_btn_diary);
        DiaryTagStore.addTag(record, "开心");
        ListView list = record.listView;
        DiaryInputActivity input = MeTab.tap(record, R.id.diary_record_fab_mood_input);

        // Record for a second.
        input.btnPlay.performClick();
        assertTrue(Host.settle(5000, input.btnPlay::isEnabled));
        Host.settle(1000);
        input.btnPlay.performClick();
        assertTrue(Host.settle(5000, () -> shadowOf(input).peekNextStartedActivity() != null));
        DiaryTagActivity tag = MeTab.next(input);

        // Robolectric's microphone records nothing: one second of AMR takes its place in the file.
        try (FileOutputStream out = new FileOutputStream(tag.getIntent().getStringExtra("path"))) {
            out.write(amrSecond());
        }
        // The tag saved last is offered first.
        tag.findViewById(R.id.diary_tag_btn_tag_0).performClick();
        Host.settle(0);
        tag.findViewById(R.id.diary_tag_btn_finish).performClick();
        assertTrue(Host.settle(5000, () -> shadowOf(tag).peekNextStartedActivity() != null));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(record,
                shadowOf(tag).getNextStartedActivity());

        assertTrue(Host.settle(5000, () -> list.getCount() > list.getHeaderViewsCount()));
        Diary diary = (Diary) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("开心", diary.getTag());
        assertEquals(1.0f, diary.getVoice().getDuration(), 0.01f);

        Host.settle(100);
        list.findViewById(R.id.diary_record_item_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menu_item_btn).performClick();
        assertTrue(Host.settle(5000, () -> list.getCount() == list.getHeaderViewsCount()));
        record.listView.startRefresh();
        Host.settle(1000);
        assertEquals(list.getHeaderViewsCount(), list.getCount());
    }

    /** Fifty 20 ms frames of AMR-NB 12.2 kbit/s silence. */
    private static byte[] amrSecond() {
        ByteArrayOutputStream amr = new ByteArrayOutputStream();
        amr.writeBytes("#!AMR\n".getBytes());
        for (int i = 0; i < 50; i++) {
            amr.write(0x3C);
            amr.writeBytes(new byte[31]);
        }
        return amr.toByteArray();
    }
}
