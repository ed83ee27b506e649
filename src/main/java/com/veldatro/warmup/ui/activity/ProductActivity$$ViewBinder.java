/*
 * Binds ProductActivity's summary text view and attaches click listeners to the about, grade and
 * share buttons; unbind clears only the text view field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ProductActivity$$ViewBinder<T extends ProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_tv_about_xiaonuan, "field 'tvAboutXiaonuan'");
    target.tvAboutXiaonuan = finder.castView(view, R.id.product_tv_about_xiaonuan, "field 'tvAboutXiaonuan'");
    // These three buttons get no field, only a click listener that holds this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.product_btn_about, "method 'onBtnAboutClick'");
    view.setOnClickListener(new ProductAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.product_btn_grade, "method 'onBtnGradeClick'");
    view.setOnClickListener(new ProductGradeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.product_btn_share, "method 'onBtnShareClick'");
    view.setOnClickListener(new ProductShareClickListener(this, target));
  }

  /**
   * The listeners on the buttons stay attached.
   */
  @Override public void unbind(T target) {
    target.tvAboutXiaonuan = null;
  }
}
