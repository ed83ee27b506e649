/*
 * Connects MainActivity to its layout. It stores the view pager, the four badge views and the list
 * of tab buttons; it forwards page selection to onPageSelected, tab check changes to onTabChecked,
 * tab taps to onTabClick and add-button taps to onBtnAddClick. All listeners are attached during
 * bind, so they are already live when MainActivity checks its first tab in onCreate. unbind clears
 * the stored fields but leaves the listeners on the views.
 */
package com.veldatro.warmup.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The looked-up view is both stored and given the page listener; the cast to ViewPager
        // relies on the layout using that type for this id.
        view = finder.findRequiredView(source, R.id.main_view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = finder.castView(view, R.id.main_view_pager, "field 'viewPager'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        view = finder.findRequiredView(source, R.id.main_badger_service, "field 'badgerService'");
        // Only the service badge is cast to a TextView, because it shows a count; the other three
        // badges are stored as plain views and only have their visibility switched.
        target.badgerService = finder.castView(view, R.id.main_badger_service, "field 'badgerService'");
        view = finder.findRequiredView(source, R.id.main_badger_feature, "field 'badgerFeature'");
        target.badgerFeature = view;
        view = finder.findRequiredView(source, R.id.main_badger_forum, "field 'badgerForum'");
        target.badgerForum = view;
        view = finder.findRequiredView(source, R.id.main_badger_me, "field 'badgerMe'");
        target.badgerMe = view;
        // Each of the four tabs gets two listeners. The check listener reports both checking and
        // unchecking with the tab itself, and the click listener reports taps. The casts require
        // every tab to be a RadioButton.
        view = finder.findRequiredView(source, R.id.main_tab_bar_tab_service, "method 'onTabChecked' and method 'onTabClick'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChecked((RadioButton) p0, p1);
            }
        });
        // Click taps pass through the debouncing listener, while check changes are forwarded
        // without filtering.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick((RadioButton) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_bar_tab_feature, "method 'onTabChecked' and method 'onTabClick'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChecked((RadioButton) p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick((RadioButton) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_bar_tab_forum, "method 'onTabChecked' and method 'onTabClick'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChecked((RadioButton) p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick((RadioButton) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_bar_tab_me, "method 'onTabChecked' and method 'onTabClick'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChecked((RadioButton) p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick((RadioButton) p0);
            }
        });
        // The add button has no field; it is found only to attach its click listener.
        view = finder.findRequiredView(source, R.id.main_btn_add, "method 'onBtnAddClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAddClick();
            }
        });
        // The list holds the tabs in the order service, feature, forum, me. This order gives each
        // tab its index, which MainActivity uses as the pager position, so reordering the ids here
        // changes which page each tab shows.
        target.tabList = ButterKnife.Finder.listOf((RadioButton) finder.findRequiredView(source, R.id.main_tab_bar_tab_service, "field 'tabList'"), (RadioButton) finder.findRequiredView(source, R.id.main_tab_bar_tab_feature, "field 'tabList'"), (RadioButton) finder.findRequiredView(source, R.id.main_tab_bar_tab_forum, "field 'tabList'"), (RadioButton) finder.findRequiredView(source, R.id.main_tab_bar_tab_me, "field 'tabList'"));
    }

    @Override
    public void unbind(T target) {
        // Nulling the references does not remove the listeners attached in bind.
        target.viewPager = null;
        target.badgerService = null;
        target.badgerFeature = null;
        target.badgerForum = null;
        target.badgerMe = null;
        target.tabList = null;
    }
}
