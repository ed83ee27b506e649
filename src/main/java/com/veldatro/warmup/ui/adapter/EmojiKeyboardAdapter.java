/*
 * Feeds a two-page pager of emoji buttons that edit an EditText chosen through setTargetInput.
 * Both pages are inflated from one layout on the first instantiateItem call and kept for the
 * adapter's lifetime. Each page gets a ViewHolder that labels its twenty buttons from one of two
 * fixed shortcode arrays. Button taps insert the label at the cursor, and backspace removes either
 * the selection or the one code point before the cursor.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.rockerhieu.emojicon.EmojiconUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiKeyboardAdapter extends PagerAdapter {

    /**
     * Null until setTargetInput is called; both click handlers do nothing while it is null.
     */
    private EditText targetInput;

    private LayoutInflater inflater;

    /**
     * Built once, holding page 0 and then page 1, so a list index equals its pager position.
     */
    private List<View> pages;

    public EmojiKeyboardAdapter(Context context    ) {
        inflater = LayoutInflater.from(context);
    }

    public void setTargetInput(EditText targetInput) {
        this.targetInput = targetInput;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two emoji arrays and the two pages built in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (null == pages) {
            pages = new ArrayList<>();
            View firstPage = inflater.inflate(R.layout.activity_emoji_keyboard_page, container, false);
            View secondPage = inflater.inflate(R.layout.activity_emoji_keyboard_page, container, false);
            firstPage.setTag(new ViewHolder(firstPage, 0));
            secondPage.setTag(new ViewHolder(secondPage, 1));
            pages.add(firstPage);
            pages.add(secondPage);
        }
        View view = pages.get(position);
        // Because destroyItem leaves pages in the container, a cached page may still be attached;
        // removing it first keeps addView from failing on a view that already has a parent.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are cached and stay attached
    }

    /**
     * Holds twenty shortcodes per page, one per button; the ViewHolder indexes these arrays by
     * btnList position, so each array needs at least as many entries as btnList.
     */
    private static final String[] firstPageEmojis = {
            ":smile:",
            ":smirk:",
            ":heart_eyes:",
            ":kissing_heart:",
            ":flushed:",
            ":pensive:",
            ":wink:",
            ":grin:",
            ":stuck_out_tongue_winking_eye:",
            ":stuck_out_tongue_closed_eyes:",
            ":worried:",
            ":expressionless:",
            ":sweat:",
            ":unamused:",
            ":joy:",
            ":weary:",
            ":sob:",
            ":sunglasses:",
            ":mask:",
            ":smiling_imp:"
    };

    private static final String[] secondPageEmojis = {
            ":heart:",
            ":+1:",
            ":ok_hand:",
            ":v:",
            ":speak_no_evil:",
            ":see_no_evil:",
            ":hear_no_evil:",
            ":ghost:",
            ":clap:",
            ":sunny:",
            ":sunflower:",
            ":gift_heart:",
            ":pray:",
            ":muscle:",
            ":dog:",
            ":monkey:",
            ":hatching_chick:",
            ":panda_face:",
            ":coffee:",
            ":tea:"
    };

    protected class ViewHolder {

        @Bind({
                R.id.emoji_keyboard_page_btn_1,
                R.id.emoji_keyboard_page_btn_2,
                R.id.emoji_keyboard_page_btn_3,
                R.id.emoji_keyboard_page_btn_4,
                R.id.emoji_keyboard_page_btn_5,
                R.id.emoji_keyboard_page_btn_6,
                R.id.emoji_keyboard_page_btn_7,
                R.id.emoji_keyboard_page_btn_8,
                R.id.emoji_keyboard_page_btn_9,
                R.id.emoji_keyboard_page_btn_10,
                R.id.emoji_keyboard_page_btn_11,
                R.id.emoji_keyboard_page_btn_12,
                R.id.emoji_keyboard_page_btn_13,
                R.id.emoji_keyboard_page_btn_14,
                R.id.emoji_keyboard_page_btn_15,
                R.id.emoji_keyboard_page_btn_16,
                R.id.emoji_keyboard_page_btn_17,
                R.id.emoji_keyboard_page_btn_18,
                R.id.emoji_keyboard_page_btn_19,
                R.id.emoji_keyboard_page_btn_20
        })
        protected List<TextView> btnList;


        public ViewHolder(View view, int pageIndex) {
            ButterKnife.bind(this, view);

            // pageIndex 0 takes labels from firstPageEmojis and any other value takes them from
            // secondPageEmojis. Each shortcode is passed through EmojiconUtils.decode and the
            // result becomes the button text; for example, button 1 on page 1 shows the decoded
            // form of the first entry in secondPageEmojis.
            for (int i = 0; i < btnList.size(); i++) {
                btnList.get(i).setText(EmojiconUtils.decode(pageIndex == 0 ? firstPageEmojis[i] : secondPageEmojis[i]));
            }

        }

        @OnClick({
                R.id.emoji_keyboard_page_btn_1,
                R.id.emoji_keyboard_page_btn_2,
                R.id.emoji_keyboard_page_btn_3,
                R.id.emoji_keyboard_page_btn_4,
                R.id.emoji_keyboard_page_btn_5,
                R.id.emoji_keyboard_page_btn_6,
                R.id.emoji_keyboard_page_btn_7,
                R.id.emoji_keyboard_page_btn_8,
                R.id.emoji_keyboard_page_btn_9,
                R.id.emoji_keyboard_page_btn_10,
                R.id.emoji_keyboard_page_btn_11,
                R.id.emoji_keyboard_page_btn_12,
                R.id.emoji_keyboard_page_btn_13,
                R.id.emoji_keyboard_page_btn_14,
                R.id.emoji_keyboard_page_btn_15,
                R.id.emoji_keyboard_page_btn_16,
                R.id.emoji_keyboard_page_btn_17,
                R.id.emoji_keyboard_page_btn_18,
                R.id.emoji_keyboard_page_btn_19,
                R.id.emoji_keyboard_page_btn_20
        })
        protected void onBtnClick(TextView text) {
            if (targetInput != null) {
                // Inserts at the selection start without removing selected text, so when a range
                // is selected the emoji goes before it and the range stays.
                targetInput.getText().insert(targetInput.getSelectionStart(), text.getText());
            }
        }

        @OnClick(R.id.emoji_keyboard_page_btn_backspace)
        protected void onBtnBackspaceClick() {
            // Backspace does nothing when there is no target or the field is empty.
            if(targetInput != null && targetInput.getText().length() > 0) {
                if (targetInput.getSelectionStart() == targetInput.getSelectionEnd()) {
                    // No Selection
                    if (targetInput.getSelectionStart() > 0) {
                        // codePointBefore reads a whole surrogate pair and charCount returns 2 for
                        // it, so an emoji outside the basic plane is removed whole; with the
                        // cursor at 5 after such an emoji, chars 3 to 5 are deleted.
                        int codePoint = Character.codePointBefore(targetInput.getText(), targetInput.getSelectionStart());
                        targetInput.getText().delete(targetInput.getSelectionStart() - Character.charCount(codePoint), targetInput.getSelectionStart());
                    }
                } else {
                    // min and max put the ends in order, because the selection start can exceed
                    // the end when the user selects backwards.
                    targetInput.getText().delete(Math.min(targetInput.getSelectionStart(), targetInput.getSelectionEnd()), Math.max(targetInput.getSelectionStart(), targetInput.getSelectionEnd()));
                }
            }
        }
    }

}
