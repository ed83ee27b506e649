/*
 * Connects the views of the feature header layout to a MainFeatureHeaderViewHolder. bind looks up
 * each required view under the given source, stores the view or a list of views in the holder's
 * fields, and attaches click listeners that call the holder's handler methods. The nine field
 * button views are fetched twice: once to receive a listener, and once to fill btnFieldList in id
 * order 0 to 8. Because of this, the view a listener reports is the same object found in that
 * list. unbind clears the stored references, and bind must have run before the holder reads any of
 * its fields.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureHeaderViewHolder$$ViewBinder<T extends MainFeatureHeaderViewHolder> implements ViewBinder<T> {
  /**
   * Runs every lookup in a fixed sequence. If the source lacks any required id, findRequiredView
   * throws and bind stops partway, leaving the fields assigned so far set and the rest still null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field or method in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.main_feature_header_convenient_banner, "field 'convenientBanner'");
    // castView converts the found view to the type of convenientBanner and fails if the layout
    // holds a different widget type at that id.
    target.convenientBanner = finder.castView(view, R.id.main_feature_header_convenient_banner, "field 'convenientBanner'");
    // One lookup serves two purposes: the view is kept in btnFieldAll and also receives the
    // listener for onBtnFieldAllClick.
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_all, "field 'btnFieldAll' and method 'onBtnFieldAllClick'");
    target.btnFieldAll = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so a quick double tap calls onBtnFieldAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_tv_asks_count, "field 'tvAsksCount'");
    target.tvAsksCount = finder.castView(view, R.id.main_feature_header_tv_asks_count, "field 'tvAsksCount'");
    view = finder.findRequiredView(source, R.id.main_feature_header_layout_tip, "field 'layoutTip'");
    target.layoutTip = finder.castView(view, R.id.main_feature_header_layout_tip, "field 'layoutTip'");
    // Each of the nine field buttons gets its own listener, and all of them call
    // onBtnFieldItemClick with the tapped view. The handler tells the buttons apart only by that
    // view's position in btnFieldList.
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_0, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself, and it must be passed on because one handler serves all
        // nine buttons.
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_1, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_2, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_3, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_4, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_5, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_6, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_7, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_field_8, "method 'onBtnFieldItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnFieldItemClick(p0);
      }
    });
    // The remaining four buttons map one to one onto handlers that take no argument, and none of
    // these views is stored in a field.
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_ask, "method 'onBtnAskClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAskClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_college, "method 'onBtnCollegeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCollegeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_refresh, "method 'onBtnRefreshClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnRefreshClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_feature_header_btn_close_tip, "method 'onBtnCloseTipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCloseTipClick();
      }
    });
    // The nine image views become one list whose index i matches field slot i, which showFields
    // relies on to pair each image with the i-th field.
    target.imgFieldList = Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_0, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_1, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_2, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_3, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_4, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_5, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_6, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_7, "field 'imgFieldList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_feature_header_img_field_8, "field 'imgFieldList'"));
    // The same order rule holds for the nine label views: tvFieldList.get(i) is the label for
    // button i.
    target.tvFieldList = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_0, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_1, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_2, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_3, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_4, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_5, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_6, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_7, "field 'tvFieldList'"), 
        finder.<TextView>findRequiredView(source, R.id.main_feature_header_tv_field_8, "field 'tvFieldList'"));
    // Looks up the same nine button views that received listeners above. Keeping the ids in the
    // same 0 to 8 order is what makes indexOf in the click handler return the matching field
    // index.
    target.btnFieldList = Finder.listOf(
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_0, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_1, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_2, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_3, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_4, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_5, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_6, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_7, "field 'btnFieldList'"), 
        finder.<View>findRequiredView(source, R.id.main_feature_header_btn_field_8, "field 'btnFieldList'"));
  }

  /**
   * Drops the holder's references to the bound views and lists; the listeners set in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.btnFieldAll = null;
    target.tvAsksCount = null;
    target.layoutTip = null;
    target.imgFieldList = null;
    target.tvFieldList = null;
    target.btnFieldList = null;
  }
}
