/*
 * Binds MainFeatureFragment's list, history badge and tip views by id, and attaches click
 * listeners to the tip close, tip setting, history and QR code buttons, each listener built from
 * this binder and the target. unbind clears the three view fields but leaves the listeners on
 * their views.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class MainFeatureFragment$$ViewBinder<T extends MainFeatureFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.main_feature_list_view, "field 'listView'"), R.id.main_feature_list_view, "field 'listView'");
        target.badgerHistory = (View) finder.findRequiredView(source, R.id.main_feature_badger_history, "field 'badgerHistory'");
        target.iconTip = (View) finder.findRequiredView(source, R.id.main_feature_icon_tip, "field 'iconTip'");
        ((View) finder.findRequiredView(source, R.id.main_feature_btn_tip_close, "method 'onBtnTipCloseClick'")).setOnClickListener(new MainFeatureTipCloseClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.main_feature_btn_tip_setting, "method 'onBtnTipSettingClick'")).setOnClickListener(new MainFeatureTipSettingClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.main_feature_btn_history, "method 'onBtnHistoryClick'")).setOnClickListener(new MainFeatureHistoryClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.main_feature_btn_qrcode, "method 'onBtnQrcodeClick'")).setOnClickListener(new MainFeatureQrcodeClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.badgerHistory = null;
        target.iconTip = null;
    }
}
