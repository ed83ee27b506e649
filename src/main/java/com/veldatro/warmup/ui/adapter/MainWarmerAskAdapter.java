/*
 * Supplies a RecyclerView with up to five ask cards followed by one "more" card. Each card shows
 * the asker's avatar and content on a background color taken from colorList at the same position,
 * and its button opens a reply-type dialog hosted by the fragment. The more card starts
 * AskListActivity from the fragment, passing the whole ask list as JSON, not only the shown five.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import net.ImageLoader;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.gson.GsonWrapper;
import com.veldatro.warmup.ui.activity.AskListActivity;
import com.veldatro.warmup.ui.dialog.AskReplyTypeSelectDialog;

import java.util.List;

public class MainWarmerAskAdapter extends RecyclerView.Adapter<MainWarmerAskAdapter.ViewHolder> {

  private static final int TYPE_NORMAL = 0;
  private static final int TYPE_MORE = 1;

  private Context context;
  private Fragment fragment;
  private LayoutInflater inflater;

  private List<OHAsk> askList;
  private List<Integer> colorList;

  public MainWarmerAskAdapter(Context context, Fragment fragment, @NonNull List<OHAsk> askList,
      @NonNull List<Integer> colorList) {
    this.context = context;
    this.fragment = fragment;
    inflater = LayoutInflater.from(context);
    this.askList = askList;
    this.colorList = colorList;
  }

  @Override
  public int getItemCount() {
    // An empty list shows nothing, not even the more card.
    if (askList.size() == 0) {
      return 0;
    } else {
      // With 8 asks this returns 6: positions 0-4 are asks and 5 is the more card; with 2 asks it
      // returns 3.
      return (askList.size() > 5 ? 5 : askList.size()) + 1; // 显示不超过5个询问
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The view type is derived from the capped count, so the more card is always last.
    if (position == getItemCount() - 1) {
      return TYPE_MORE;
    } else {
      return TYPE_NORMAL;
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder holder;
    // Each type inflates its own layout; RecyclerView recycles holders within a type, so update
    // runs on a holder of the right kind.
    switch (viewType) {
      case TYPE_MORE:
        holder = new MoreViewHolder(
            inflater.inflate(R.layout.activity_main_warmer_ask_item_more, parent, false));
        break;
      case TYPE_NORMAL:
      default:
        holder = new NormalViewHolder(
            inflater.inflate(R.layout.activity_main_warmer_ask_item_normal, parent, false));
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.update(position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    protected ViewHolder(View itemView) {
      super(itemView);
    }

    protected void update(int position) {

    }
  }

  public class NormalViewHolder extends ViewHolder {

    protected OHAsk ask;

    @Bind(R.id.main_warmer_ask_item_normal_layout_bg)
    protected ViewGroup layoutBg;
    @Bind(R.id.main_warmer_ask_item_normal_img_avatar)
    protected ImageView imgAvatar;
    @Bind(R.id.main_warmer_ask_item_normal_tv_content)
    protected TextView tvContent;

    protected NormalViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    protected void update(int position) {
      super.update(position);

      // Normal positions run from 0 to at most 4 and stay below the ask count; colorList needs an
      // entry for each of them, since the same position indexes it below.
      ask = askList.get(position);

      // 设置用户头像
      ImageLoader.getInstance(context).display(
          ask.getUser().getAvatar(),
          R.drawable.icon_image_default,
          imgAvatar
      );

      // 格式化设置用户请求内容
      tvContent.setText(ask.getRequireAndText());

      // 设置背景
      layoutBg.setBackgroundColor(colorList.get(position));

    }

    @OnClick(R.id.main_warmer_ask_item_normal_btn_item)
    protected void onBtnItemClick() {
      new AskReplyTypeSelectDialog(fragment, ask).show();
    }

  }

  public class MoreViewHolder extends ViewHolder {

    protected MoreViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.main_warmer_ask_item_more_btn_item)
    protected void onBtnItemClick() {
      // 更多 按钮 跳转
      Intent intent = new Intent(context, AskListActivity.class);
      // The receiving activity reads the list as a JSON string under the "askList" key.
      intent.putExtra("askList", GsonWrapper.gson.toJson(askList));
      // Starting from the fragment with request code 0 routes the result to the fragment's
      // onActivityResult.
      fragment.startActivityForResult(intent, 0);
    }

  }

}
