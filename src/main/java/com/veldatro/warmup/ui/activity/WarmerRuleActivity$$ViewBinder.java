/*
 * ButterKnife binder for WarmerRuleActivity: it fills listView and iconNoData from required views
 * and routes refresh-button clicks to a debounced listener; unbind clears the two fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class WarmerRuleActivity$$ViewBinder<T extends WarmerRuleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.warmer_rule_list_view, "field 'listView'"), R.id.warmer_rule_list_view, "field 'listView'");
        // iconNoData stays a plain View, so no castView step is needed.
        target.iconNoData = (View) finder.findRequiredView(source, R.id.warmer_rule_icon_no_data, "field 'iconNoData'");
        ((View) finder.findRequiredView(source, R.id.warmer_rule_btn_refresh, "method 'onBtnRefreshClick'")).setOnClickListener(new WarmerRuleRefreshClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
