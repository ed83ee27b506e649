/*
 * Keeps a custom action bar in step with the activity's content. Each setContentView overload lets
 * the superclass install the layout and then looks up the title and back views in it. setTitle
 * mirrors titles into that title view once it is found, and a click on the back view reaches
 * onBackClick through ActionBarBackListener.
 */
package com.veldatro.warmup.ui.base;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.veldatro.warmup.R;

public abstract class ActionBarActivity extends StatusBarActivity {

    /**
     * Stays null until a setContentView call finds the view, so titles set earlier only reach the
     * window title.
     */
    private TextView titleView;

    /**
     * Package-private so that ActionBarBackListener can call it. ActivityCompat runs the
     * activity's exit transition where the platform supports one and finishes plainly otherwise.
     */
    @SuppressWarnings("UnusedDeclaration")
    void onBackClick() {
        ActivityCompat.finishAfterTransition(this);
    }

    private void initActionBar() {
        // These lookups go through findViewById, so a subclass override such as the
        // SwipeBackActivity fallback applies here too. A layout without the back view skips the
        // listener and the entry animation.
        titleView = (TextView) findViewById(R.id.action_bar_title);
        View back = findViewById(R.id.action_bar_btn_backword);
        if (back != null) {
            back.setOnClickListener(new ActionBarBackListener(this));
            back.startAnimation(AnimationUtils.loadAnimation(this, R.anim.action_bar_backword_in));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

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

}
