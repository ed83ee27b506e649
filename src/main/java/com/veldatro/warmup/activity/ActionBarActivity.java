/*
 * Gives activities an optional custom action bar: a title and two side text buttons, looked up by
 * fixed ids whenever content is set. Every setContentView overload calls initActionBar after the
 * parent has set the layout, so the bar views exist only if the layout contains them, and every
 * getter and setter copes with their absence. Each startActivity and startActivityForResult
 * overload writes the current title into the intent, and the started screen shows it as its left
 * button text, so the back label names the screen below. By default the left button finishes the
 * activity and the right one does nothing.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatro.warmup.R;

public abstract class ActionBarActivity extends BaseActivity implements
        ActionBarInterface {
    
    /**
     * These stay null until a setContentView overload runs, and they stay null if the layout lacks
     * the matching id.
     */
    private TextView tvTitle, tvBtnLeft, tvBtnRight;
    
    /**
     * Each view is optional, and listeners go only on buttons that are found; those buttons then
     * call the overridable click hooks.
     */
    private void initActionBar() {
        tvTitle = (TextView) findViewById(R.id.action_bar_title);
        tvBtnLeft = (TextView) findViewById(R.id.action_bar_btn_left);
        tvBtnRight = (TextView) findViewById(R.id.action_bar_btn_right);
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
        // The starting screen put its title under PREVIOUS_PAGE_TITLE. For example, if screen A
        // titled "Settings" starts this one, the left button here reads "Settings". An empty or
        // absent extra keeps the layout's own left text.
        String preTitle = getIntent().getStringExtra(PREVIOUS_PAGE_TITLE);
        if (!TextUtils.isEmpty(preTitle)) {
            setActionBarBtnLeftText(preTitle);
        }
    }
    
    @Override
    public void onActionBarBtnLeftClick() {
        // Default back behaviour: closing this activity returns to whichever screen started it.
        finish();
    }
    
    @Override
    public void onActionBarBtnRightClick() {
        // to be override
    }
    
    @Override
    public String getActionBarTitleText() {
        // Returns an empty string, not null, when there is no title view, so callers can test it
        // with TextUtils.isEmpty.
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
     * All three overloads must reinitialise the bar, because a new layout replaces the old views
     * and any cached references.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initActionBar();
    }
    
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initActionBar();
    }
    
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initActionBar();
    }
    
    @Override
    public void startActivity(Intent intent) {
        // No extra is added for an empty title, so the next screen keeps its layout's default left
        // text.
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivity(intent);
    }
    
    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivity(intent, options);
    }
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode,
            Bundle options) {
        if (!TextUtils.isEmpty(getActionBarTitleText())) {
            intent.putExtra(PREVIOUS_PAGE_TITLE, getActionBarTitleText());
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
