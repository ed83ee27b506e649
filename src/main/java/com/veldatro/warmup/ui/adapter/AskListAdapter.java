/*
 * Feeds a list with one row per ask followed by a single trailing change row. Ask rows show the
 * asker's avatar, nickname, relative time, sex-colored age badge and content, and their button
 * opens a reply-type dialog for that ask; the trailing row's button calls the listener given to
 * the constructor. Rows are inflated once per view type and reused through a holder kept in the
 * view's tag.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import net.ImageLoader;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.ui.dialog.AskReplyTypeSelectDialog;
import com.veldatro.warmup.util.FormatUtils;

import java.util.List;

public class AskListAdapter extends BaseAdapter {

  private static final int TYPE_NORMAL = 0;
  private static final int TYPE_CHANGE = 1;

  private Activity activity;
  private LayoutInflater inflater;

  private List<OHAsk> askList;
  private OnListChangeClickListener listener;

  public AskListAdapter(Activity activity, @NonNull List<OHAsk> askList,
      @NonNull OnListChangeClickListener listener) {
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    this.askList = askList;
    this.listener = listener;
  }

  @Override
  public int getViewTypeCount() {
    // Two layouts exist, so recycled views are only handed to rows of the same kind.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // The last position is the change row; with 3 asks the count is 4, positions 0-2 are normal
    // and 3 is change.
    if (position == getCount() - 1) {
      return TYPE_CHANGE;
    } else {
      return TYPE_NORMAL;
    }
  }

  @Override
  public int getCount() {
    // No trailing row is added when the list is empty, so an empty list shows nothing.
    return askList.size() == 0 ? 0 : askList.size() + 1;
  }

  @Override
  public Object getItem(int position) {
    return askList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new view gets a holder matching its type; a recycled view already carries one of the same
    // type, because getViewTypeCount and getItemViewType keep the types apart.
    if (convertView == null) {
      switch (getItemViewType(position)) {
        case TYPE_CHANGE:
          convertView =
              inflater.inflate(R.layout.activity_ask_list_item_change, parent, false);
          holder = new ChangeViewHolder(convertView);
          break;
        case TYPE_NORMAL:
        default:
          convertView =
              inflater.inflate(R.layout.activity_ask_list_item, parent, false);
          holder = new NormalViewHolder(convertView);
          break;
      }
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The holder rebinds its views to the current position's data each time, since reused rows
    // still show old content.
    holder.update(position);
    return convertView;
  }

  public interface OnListChangeClickListener {
    void onListChangeClick();
  }

  protected abstract class ViewHolder {
    protected void update(int position) {

    }
  }

  protected class NormalViewHolder extends ViewHolder {

    protected OHAsk ask;

    @Bind(R.id.ask_list_item_img_avatar)
    protected ImageView imgAvatar;
    @Bind(R.id.ask_list_item_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.ask_list_item_tv_time)
    protected TextView tvTime;
    @Bind(R.id.ask_list_item_icon_sex)
    protected View iconSex;
    @Bind(R.id.ask_list_item_tv_age_range)
    protected TextView tvAgeRange;
    @Bind(R.id.ask_list_item_tv_content)
    protected TextView tvContent;

    protected NormalViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    @Override
    protected void update(int position) {
      super.update(position);

      // The ask is kept so the row's button opens the dialog for the ask shown now.
      ask = askList.get(position);

      // 设置用户头像
      ImageLoader.getInstance(activity).display(
          ask.getUser().getAvatar(),
          R.drawable.icon_image_default,
          imgAvatar
      );
      // 设置用户昵称
      tvNickname.setText(ask.getUser().getNickname());
      // 格式化并设置时间
      tvTime.setText(FormatUtils.getRecentlyTimeFormatText(ask.getCreateAt()));

      // 设置性别（SEX）
      if (Sex.male.equals(ask.getUser().getSex())) {
        iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_male);
        tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_male_age);
      } else {
        iconSex.setBackgroundResource(R.drawable.card_icon_symbol_sex_female);
        tvAgeRange.setBackgroundResource(R.drawable.card_icon_bg_female_age);
      }
      tvAgeRange.setText(ask.getUser().getAgeRange().toString());

      // 格式化并设置内容
      tvContent.setText(ask.getRequireAndText());
    }

    @OnClick(R.id.ask_list_item_btn_item)
    protected void onBtnItemClick(View view) {
      // Uses the activity given to the adapter as the dialog's host.
      new AskReplyTypeSelectDialog(activity, ask).show();
    }

  }

  protected class ChangeViewHolder extends ViewHolder {

    protected ChangeViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    @OnClick(R.id.ask_list_item_change_btn_item)
    protected void onBtnItemClick(View view) {
      listener.onListChangeClick();
    }

  }
}
