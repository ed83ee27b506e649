/*
 * Action bar contract implemented by ActionBarFragment: click hooks, text getters, and setters
 * that take either a CharSequence or a string resource id.
 */
package com.veldatro.warmup.ui.base;

public interface ActionBarInterface {

    /**
     * Intent extra key under which the launching page's title is passed to the next activity.
     */
    String PREVIOUS_PAGE_TITLE = "previous_page_title";

    void onActionBarBtnLeftClick();
    void onActionBarBtnRightClick();

    String getActionBarTitleText();
    String getActionBarBtnLeftText();
    String getActionBarBtnRightText();

    void setActionBarTitleText(CharSequence title);
    void setActionBarTitleText(int titleResId);

    void setActionBarBtnLeftText(CharSequence text);
    void setActionBarBtnLeftText(int textResId);

    void setActionBarBtnRightText(CharSequence text);
    void setActionBarBtnRightText(int textResId);
}
