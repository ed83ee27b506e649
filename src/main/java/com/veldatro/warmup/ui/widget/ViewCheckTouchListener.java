package com.veldatro.warmup.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * this.view must be a RadioButton or the cast fails. Every touch event is consumed, and only the
 * release of a gesture checks and notifies.
 */
class ViewCheckTouchListener implements View.OnTouchListener{

    final RadioGroup group;
    final View view;

    ViewCheckTouchListener(RadioGroup group,View view) {
        this.group = group;
        this.view = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        ((RadioButton) this.view).setChecked(true);
        group.setCheckedButton((RadioButton) this.view);
        if (group.onCheckedChangeListener != null) {
            group.onCheckedChangeListener.onCheckedChanged(this.group, this.view.getId());
        }
        return true;
    }
}
