/*
 * Fills a MainMeFragment's view fields from its inflated layout and attaches click handlers that
 * call the fragment's own methods. Bind must run before the fragment touches those fields, and
 * unbind afterwards clears them. Each lookup uses findRequiredView, so a missing id stops binding
 * with the quoted field or method name in the error.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

/**
 * Binds the user views and the notice badge, and wires each entry button to its handler. The
 * listeners are debounced, so a rapid double tap opens a screen once.
 */
public class MainMeFragment$$ViewBinder<T extends MainMeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each cast or listener must come right after its
        // own find call.
        View view;
        // The view is found first, then cast to the field's declared type, here the level avatar
        // widget.
        view = finder.findRequiredView(source, R.id.main_me_ula_avatar, "field 'ulaAvatar'");
        target.ulaAvatar = finder.castView(view, R.id.main_me_ula_avatar, "field 'ulaAvatar'");
        view = finder.findRequiredView(source, R.id.main_me_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.main_me_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.main_me_tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.main_me_tv_introduce, "field 'tvIntroduce'");
        // The badge is kept as a plain View, since the fragment only toggles its visibility.
        view = finder.findRequiredView(source, R.id.main_me_badger_notice, "field 'badgerNotice'");
        target.badgerNotice = finder.castView(view, R.id.main_me_badger_notice, "field 'badgerNotice'");
        // Buttons are looked up only to attach listeners and are never stored on the target, which
        // is why unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.main_me_btn_my_detail, "method 'onBtnMyDetailClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Target is final so this anonymous listener can capture it, and the click calls
                // the fragment method that starts the detail screen.
                target.onBtnMyDetailClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_following, "method 'onBtnFollowingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnFollowingClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_wallet, "method 'onBtnWalletClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnWalletClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_score, "method 'onBtnScoreClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnScoreClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_diary, "method 'onBtnDiaryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnDiaryClick();
            }
        });
        // The notice entry opens the notice list. The badge bound above is updated separately by
        // the fragment.
        view = finder.findRequiredView(source, R.id.main_me_btn_notice, "method 'onBtnNoticeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNoticeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_session_record, "method 'onBtnSessionRecordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSessionRecordClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_setting, "method 'onBtnSettingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSettingClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_me_btn_product, "method 'onBtnProductClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnProductClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four stored views are nulled. The listeners stay on the buttons and keep a
        // reference to target for as long as those views live.
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvIntroduce = null;
        target.badgerNotice = null;
    }
}
