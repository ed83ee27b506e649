/*
 * Wires a shared action bar (title, left button, right button) into any fragment whose layout
 * contains those view ids. After onViewCreated finds the views, the getters and setters go through
 * them, and each becomes a no-op or returns an empty string when a view is absent. Starting an
 * activity from here attaches the current title, so the next page can show where the user came
 * from.
 */
package com.veldatro.warmup.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;

public abstract class ActionBarFragment extends Fragment implements ActionBarInterface {

    private TextView tvTitle;
    private TextView tvBtnLeft;
    private TextView tvBtnRight;

    /**
     * Subclasses that override this must call super, or the action bar fields stay null and every
     * setter silently does nothing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initActionBar(view);
    }

    /**
     * The lookups are by id, so a layout without an action bar is allowed; the null checks below
     * cover each missing view separately.
     */
    private void initActionBar(View view){
        tvTitle = (TextView) view.findViewById(R.id.action_bar_title);
        tvBtnLeft = (TextView) view.findViewById(R.id.action_bar_btn_left);
        tvBtnRight = (TextView) view.findViewById(R.id.action_bar_btn_right);

        if(tvBtnLeft != null) {
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionBarBtnLeftClick();
                }
            });
        }

        if(tvBtnRight != null) {
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionBarBtnRightClick();
                }
            });
        }
    }

    /**
     * Empty defaults; subclasses override only the buttons they use.
     */
    @Override
    public void onActionBarBtnLeftClick() { }

    @Override
    public void onActionBarBtnRightClick() { }

    @Override
    public String getActionBarTitleText() {
        // Returns "" rather than null, which lets startActivity test the title with
        // TextUtils.isEmpty.
        return tvTitle != null ? tvTitle.getText().toString() : "";
    }

    @Override
    public String getActionBarBtnLeftText() {
        return tvBtnLeft != null ? tvBtnLeft.getText().toString() : "";
    }

    @Override
    public String getActionBarBtnRightText() {
        return tvBtnRight != null ? tvBtnRight.getText().toString() : "";
    }

    @Override
    public void setActionBarTitleText(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setActionBarTitleText(int titleResId) {
        if(tvTitle != null) {
            tvTitle.setText(titleResId);
        }
    }

    @Override
    public void setActionBarBtnLeftText(CharSequence text) {
        if(tvBtnLeft != null) {
            tvBtnLeft.setText(text);
        }
    }

    @Override
    public void setActionBarBtnLeftText(int textResId) {
        if(tvBtnLeft != null) {
            tvBtnLeft.setText(textResId);
        }
    }

    @Override
    public void setActionBarBtnRightText(CharSequence text) {
        if(tvBtnRight != null) {
            tvBtnRight.setText(text);
        }
    }

    @Override
    public void setActionBarBtnRightText(int textResId) {
        if(tvBtnRight != null) {
            tvBtnRight.setText(textResId);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The extra is added only for a non-empty title; for example, a fragment without a title
        // view sends no PREVIOUS_PAGE_TITLE.
        if(!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same rule as startActivity, so both launch paths carry the title the same way.
        if(!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivityForResult(intent, requestCode);
    }
}
