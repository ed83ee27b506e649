/*
 * Binds CreatePostVoteFragment's content field and item container, and routes clicks on the add
 * button to onBtnAddClick. Unbind clears only the two fields; the click listener stays on the
 * button.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class CreatePostVoteFragment$$ViewBinder<T extends CreatePostVoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_post_vote_edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.create_post_vote_edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.create_post_vote_item_board, "field 'itemBoard'");
    target.itemBoard = finder.castView(view, R.id.create_post_vote_item_board, "field 'itemBoard'");
    // The add button is required too, although no field keeps it.
    view = finder.findRequiredView(source, R.id.create_post_vote_btn_add, "method 'onBtnAddClick'");
    // The debouncing listener drops a second click that arrives too quickly, which keeps a double
    // tap from adding two items at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnAddClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edtContent = null;
    target.itemBoard = null;
  }
}
