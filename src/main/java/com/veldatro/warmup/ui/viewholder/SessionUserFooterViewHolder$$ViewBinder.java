/*
 * Binds the single time label of the session user footer into its holder for ButterKnife and
 * clears it on unbind. A layout without that id fails at bind time.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionUserFooterViewHolder$$ViewBinder<T extends SessionUserFooterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.session_user_footer_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.session_user_footer_tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
    }
}
