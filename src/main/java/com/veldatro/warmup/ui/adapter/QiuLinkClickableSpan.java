/*
 * Makes one URL span in a text message tappable. A tap hands the span's URL to LinkHandler with
 * the browser link style, using the adapter's activity as context.
 */
package com.veldatro.warmup.ui.adapter;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.util.LinkHandler;

class QiuLinkClickableSpan extends ClickableSpan {
  final SessionQiuAdapter.TextQiuViewHolder holder;
  final URLSpan span;
  QiuLinkClickableSpan(SessionQiuAdapter.TextQiuViewHolder holder, URLSpan span) {
    this.holder = holder;
    this.span = span;
  }
  @Override
  public void onClick(View view) {
    LinkHandler.handleLink(holder.adapter.activity, span.getURL(), LinkHandler.LinkStyle.browser);
  }
}
