/*
 * Binds the footer's imgQiu image view and wires the qiu button to a listener that wraps the
 * binder and holder. unbind clears only imgQiu and leaves the button listener set.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WarmerRuleFooterViewHolder$$ViewBinder<T extends WarmerRuleFooterViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view that is not an ImageView fails at bind time with the quoted
    // description.
    target.imgQiu =
        finder.castView((View) finder.findRequiredView(source, R.id.warmer_rule_footer_img_qiu,
            "field 'imgQiu'"), R.id.warmer_rule_footer_img_qiu, "field 'imgQiu'");
    ((View) finder.findRequiredView(source, R.id.warmer_rule_footer_btn_qiu,
        "method 'onBtnQiuClick'")).setOnClickListener(new WarmerRuleQiuClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.imgQiu = null;
  }
}
