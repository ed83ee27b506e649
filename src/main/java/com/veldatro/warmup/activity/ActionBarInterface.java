/*
 * Declares the action bar contract shared by the activity and fragment bases: click hooks, plus
 * text getters and setters with string and resource-id overloads.
 */
package com.veldatro.warmup.activity;

public interface ActionBarInterface {
    
    /**
     * Intent extra key that carries the starting screen's title into the next screen.
     */
    public static final String PREVIOUS_PAGE_TITLE = "previous_page_title";
    
    public void onActionBarBtnLeftClick();
    
    public void onActionBarBtnRightClick();
    
    public String getActionBarTitleText();
    
    public String getActionBarBtnLeftText();
    
    public String getActionBarBtnRightText();
    
    public void setActionBarTitleText(CharSequence text);
    
    public void setActionBarTitleText(int textId);
    
    public void setActionBarBtnLeftText(CharSequence text);
    
    public void setActionBarBtnLeftText(int textId);
    
    public void setActionBarBtnRightText(CharSequence text);
    
    public void setActionBarBtnRightText(int textId);
}
