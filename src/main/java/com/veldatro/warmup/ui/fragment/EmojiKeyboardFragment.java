package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.adapter.EmojiKeyboardAdapter;

/**
 * Emoji panel of the chat screen: the pages of EmojiKeyboardAdapter, whose taps edit the input
 * set with setEditText.
 */
public class EmojiKeyboardFragment extends Fragment {

    @Bind(R.id.emoji_keyboard_view_pager) protected ViewPager viewPager;

    private EmojiKeyboardAdapter adapter;

    /**
     * Kept so an input set before the view exists still reaches the adapter.
     */
    private EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_emoji_keyboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new EmojiKeyboardAdapter(getActivity());
        adapter.setTargetInput(editText);
        viewPager.setAdapter(adapter);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        if (adapter != null) {
            adapter.setTargetInput(editText);
        }
    }
}
