/*
 * Takes over touch handling for a RadioButton in a RadioGroup. Every event is consumed, so the
 * button's own click handling never runs, and only on release does it check the button, record it
 * in the group and notify the group's listener with the button id.
 */
package com.veldatro.warmup.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * RadioButton Touch事件优先
 */
class RadioButtonTouchListener implements View.OnTouchListener{

    final RadioGroup group;
    final RadioButton button;

    RadioButtonTouchListener(RadioGroup group,RadioButton button) {
        this.group = group;
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        button.setChecked(true);
        group.setCheckedButton(button);
        if (group.onCheckedChangeListener != null) {
            group.onCheckedChangeListener.onCheckedChanged(group, button.getId());
        }
        return true;
    }
}
