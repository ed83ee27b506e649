/*
 * Fragment counterpart of the activity action bar. The same three views are looked up in the
 * fragment's own view tree in onViewCreated, so they are null before that, and after it too if the
 * layout lacks them. Getters return empty strings and setters do nothing while a view is missing.
 * Both button clicks, onUpdate and onHide are empty hooks for subclasses; unlike the activity
 * version, the left button closes nothing by default. Starting an activity passes the fragment's
 * title on as the previous-page title, but no incoming title is read here.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;

public abstract class ActionBarFragment extends Fragment implements
        ActionBarInterface {
    
    private TextView tvTitle, tvBtnLeft, tvBtnRight;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view, so the lookups search only this
        // fragment's layout, not the host activity's.
        initActionBar(view);
    }
    
    /**
     * A missing button simply gets no listener, so its hook can never fire.
     */
    private void initActionBar(View view) {
        tvTitle = (TextView) view.findViewById(R.id.action_bar_title);
        tvBtnLeft = (TextView) view.findViewById(R.id.action_bar_btn_left);
        tvBtnRight = (TextView) view.findViewById(R.id.action_bar_btn_right);
        if (tvBtnLeft != null) {
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    onActionBarBtnLeftClick();
                }
            });
        }
        if (tvBtnRight != null) {
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    onActionBarBtnRightClick();
                }
            });
        }
    }
    
    @Override
    public void onActionBarBtnLeftClick() {
        // to be override
    }
    
    @Override
    public void onActionBarBtnRightClick() {
        // to be override
    }
    
    /**
     * Hooks with no caller in this class; a subclass or host has to invoke them.
     */
    public void onUpdate() {
        // to be override
    }
    
    public void onHide() {
        // to be override
    }
    
    @Override
    public String getActionBarTitleText() {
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
    public void setActionBarTitleText(CharSequence text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }
    
    @Override
    public void setActionBarTitleText(int textId) {
        if (tvTitle != null) {
            tvTitle.setText(textId);
        }
    }
    
    @Override
    public void setActionBarBtnLeftText(CharSequence text) {
        if (tvBtnLeft != null) {
            tvBtnLeft.setText(text);
        }
    }
    
    @Override
    public void setActionBarBtnLeftText(int textId) {
        if (tvBtnLeft != null) {
            tvBtnLeft.setText(textId);
        }
    }
    
    @Override
    public void setActionBarBtnRightText(CharSequence text) {
        if (tvBtnRight != null) {
            tvBtnRight.setText(text);
        }
    }
    
    @Override
    public void setActionBarBtnRightText(int textId) {
        if (tvBtnRight != null) {
            tvBtnRight.setText(textId);
        }
    }
    
    /**
     * Only the two overloads without an options bundle are intercepted, so a start with options
     * from a fragment carries no title.
     */
    @Override
    public void startActivity(Intent intent) {
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivity(intent);
    }
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivityForResult(intent, requestCode);
    }
}
