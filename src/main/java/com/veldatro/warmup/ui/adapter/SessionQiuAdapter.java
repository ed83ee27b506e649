/*
 * Feeds a ListView with the messages of one chat session, reading the count and each message from
 * QiuImStore by position and caching messages under their position. getItemViewType sorts a
 * message into one of seven row kinds. getView inflates the matching layout once, keeps a holder
 * in the view's tag and reuses it, drawing the date header through bindTime and then the row
 * through bind. Choice rows let the user answer only the newest message; tapping an option
 * disables all options and sends its command through the API. New messages appear only after
 * notifyDataSetChanged re-reads the store count.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import net.ApiServices;
import net.ImageLoader;
import app.prefs.AppInfoStore;
import app.prefs.LoginSession;
import im.storage.QiuImStore;
import app.util.FormatUtils;
import app.util.LinkHandler;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.qiu.CommandRequest;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.veldatro.warmup.ui.activity.ImagePreviewActivity;
import com.veldatro.warmup.ui.activity.QiuSettingActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.dialog.ContextMenuPopup;
import com.veldatro.warmup.ui.viewholder.PositionViewHolder;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.rockerhieu.emojicon.EmojiconUtils;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The holders are inner classes, so they read activity, inflater, messageCount and getMessageAt
 * directly. Each holder is built once per inflated row and rebound by position.
 */
public class SessionQiuAdapter extends BaseAdapter {

    /**
     * These are the row kinds returned by getItemViewType. They must stay within 0..6 because
     * getViewTypeCount returns 7.
     */
    private static final int VIEW_TYPE_PEER_TEXT = 0;
    private static final int VIEW_TYPE_USER_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_LINK_NORMAL = 3;
    private static final int VIEW_TYPE_LINK_IMAGE = 4;
    private static final int VIEW_TYPE_CHOICE = 5;
    private static final int VIEW_TYPE_UNKNOWN = 6;

    /**
     * Keys are "POSITION:" plus the index, so an entry belongs to a position, not to a message id.
     * Nothing in this class removes entries.
     */
    private Map<String, QiuIMMessage> messageCache = new HashMap<String, QiuIMMessage>();

    /**
     * Row for text the logged-in user sent. Its avatar shows that user with level, and tapping it
     * opens that user's detail page.
     */
    protected class TextUserViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_qiu_user_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.session_item_qiu_user_text_tv_text)
        protected TextView tvText;

        /**
         * The message is kept from the last bind so that the long-press copy menu acts on the
         * message this recycled row currently shows.
         */
        private QiuIMMessage message;

        protected TextUserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            message = getMessageAt(position);
            // Unlike the other rows, this avatar uses setUser with the logged-in user instead of
            // the stored avatar without level.
            ulaAvatar.setUser(LoginSession.getMeUser(activity));
            tvText.setText(EmojiconUtils.decode(message.getText()));
        }

        @OnClick(R.id.session_item_qiu_user_text_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, LoginSession.getUid(activity));
        }

        @OnLongClick(R.id.session_item_qiu_user_text_tv_text)
        protected boolean onBtnTextLongClick() {
            showCopyMenu(tvText, message);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Row for plain text from the other side. URL spans in the text are swapped for the app's own
     * clickable spans.
     */
    protected class TextQiuViewHolder extends TimeViewHolder {

        final SessionQiuAdapter adapter = SessionQiuAdapter.this;

        @Bind(R.id.session_item_qiu_peer_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.session_item_qiu_peer_text_tv_text)
        protected TextView tvText;

        private QiuIMMessage message;

        protected TextQiuViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The mask is set once on the TextView and stays in effect for every later setText on
            // this recycled row.
            tvText.setAutoLinkMask(Linkify.WEB_URLS);
        }

        @Override
        public void bind(int position) {
            message = getMessageAt(position);
            ulaAvatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(activity));
            // FormatUtils.linkify output is parsed by Html.fromHtml into styled text with URLSpan
            // ranges. The builder copy is needed because the parsed Spanned cannot have spans
            // removed or added.
            Spanned spannedText = Html.fromHtml(FormatUtils.linkify(message.getText()));
            SpannableStringBuilder ssb = new SpannableStringBuilder(spannedText);
            URLSpan[] spans = ssb.getSpans(0, spannedText.length(), URLSpan.class);

            // replace each URL span with the app's own clickable span
            for (URLSpan span : spans) {
                // Start, end and flags are read before removal so the new span covers exactly the
                // same characters with the same behaviour; for example, a link on characters 6 to
                // 20 stays on 6 to 20.
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                int flags = ssb.getSpanFlags(span);
                ssb.removeSpan(span);
                ssb.setSpan(new QiuLinkClickableSpan(this, span), start, end, flags);
            }
            tvText.setText(ssb);
        }

        @OnClick(R.id.session_item_qiu_peer_text_ula_avatar)
        protected void onBtnAvatarClick() {
            QiuSettingActivity.launch(activity);
        }

        @OnLongClick(R.id.session_item_qiu_peer_text_tv_text)
        protected boolean onBtnTextLongClick() {
            showCopyMenu(tvText, message);
            return true;
        }
    }

    /**
     * Row for an image from the other side. Tapping the bubble opens a preview of the same URL
     * shown in the thumbnail.
     */
    public class ImageViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_qiu_image_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.session_item_qiu_image_img_thumb)
        protected ImageView imgThumb;

        /**
         * The extend is kept from the last bind so the bubble click previews the image of the
         * message currently shown.
         */
        private QiuIMMessage.ImageExtend imageExtend;

        public ImageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // This cast holds only because getItemViewType picks VIEW_TYPE_IMAGE for image
            // extends, and ListView passes back only a convertView built for the same type.
            imageExtend = (QiuIMMessage.ImageExtend) getMessageAt(position).getExtend();
            ulaAvatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(activity));
            ImageLoader.getInstance(activity).display(imageExtend.getUrl(), R.drawable.icon_image_default, imgThumb);
        }

        @OnClick(R.id.session_item_qiu_image_ula_avatar)
        protected void onBtnAvatarClick() {
            QiuSettingActivity.launch(activity);
        }

        @OnClick(R.id.session_item_qiu_image_btn_bubble)
        protected void onBtnBubbleClick() {
            ImagePreviewActivity.start(activity, imageExtend.getUrl());
        }
    }

    /**
     * Link card without a picture, chosen when the link extend's image is empty. A tap on the
     * whole item opens the URL through LinkHandler.
     */
    public class LinkNormalViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_qiu_link_normal_tv_title)
        protected TextView tvTitle;

        @Bind(R.id.session_item_qiu_link_normal_tv_summary)
        protected TextView tvSummary;

        private QiuIMMessage.LinkExtend linkExtend;

        public LinkNormalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // As in the image row, this cast depends on getItemViewType sending only link extends
            // to this holder.
            linkExtend = (QiuIMMessage.LinkExtend) getMessageAt(position).getExtend();
            tvTitle.setText(linkExtend.getTitle());
            tvSummary.setText(linkExtend.getSummary());
        }

        @OnClick(R.id.session_item_qiu_link_normal_btn_item)
        protected void onBtnItemClick() {
            LinkHandler.handleLink(activity, linkExtend.getUrl(), LinkHandler.LinkStyle.normalStyle);
        }
    }

    /**
     * Link card with a picture, chosen when the link extend has a non-empty image.
     */
    public class LinkImageViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_qiu_link_image_tv_title)
        protected TextView tvTitle;

        @Bind(R.id.session_item_qiu_link_image_tv_summary)
        protected TextView tvSummary;

        @Bind(R.id.session_item_qiu_link_image_img_thumb)
        protected ImageView imgThumb;

        private QiuIMMessage.LinkExtend linkExtend;

        public LinkImageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            linkExtend = (QiuIMMessage.LinkExtend) getMessageAt(position).getExtend();
            tvTitle.setText(linkExtend.getTitle());
            tvSummary.setText(linkExtend.getSummary());
            // The thumbnail comes from the extend's image field, while a click opens its url
            // field.
            ImageLoader.getInstance(activity).display(linkExtend.getImage(), R.drawable.icon_image_default_transparent, imgThumb);
        }

        @OnClick(R.id.session_item_qiu_link_image_btn_item)
        protected void onBtnItemClick() {
            LinkHandler.handleLink(activity, linkExtend.getUrl(), LinkHandler.LinkStyle.normalStyle);
        }
    }

    /**
     * Row for a question with choices. Option rows are inflated into layoutOption only when more
     * are needed, and they are reused across binds.
     */
    public class ChoiceViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_qiu_choice_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.session_item_qiu_choice_tv_text)
        protected TextView tvText;

        @Bind(R.id.session_item_qiu_choice_layout_option)
        protected ViewGroup layoutOption;

        private QiuIMMessage message;

        public ChoiceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            message = getMessageAt(position);
            QiuIMMessage.ChoiceExtend choiceExtend = (QiuIMMessage.ChoiceExtend) message.getExtend();

            ulaAvatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(activity));

            // only the last message's choices can still be answered
            final boolean enabled = (position == messageCount - 1);
            // selectIndex is read from the store by message id. With messageCount 10, only
            // position 9 gets enabled options, and an index that matches no choice leaves every
            // radio button unchecked.
            final int selectIndex = QiuImStore.getChoiceMessageSelectIndex(activity, message.getId());
            tvText.setText(choiceExtend.getText());

            // diff is the number of missing option rows. With 4 choices and 2 existing children, 2
            // rows are inflated. With 3 choices and 5 children, diff is -2 and none are inflated,
            // so the container only grows.
            int diff = choiceExtend.getChoiceList().size() - layoutOption.getChildCount();
            for (int i = 0; i < diff; i++) {
                View view = inflater.inflate(R.layout.activity_session_item_qiu_choice_item, layoutOption, false);
                // The item holder is kept in the tag so that later binds find it without looking
                // up its views again.
                view.setTag(new ChoiceItemViewHolder(view));
                layoutOption.addView(view);
            }

            // Only visible children are collected, in order, so itemViewHolders.get(i) is the row
            // for choice i. Extra children left from a longer list are hidden, not removed.
            List<ChoiceItemViewHolder> itemViewHolders = new ArrayList<>();
            for (int i = 0; i < layoutOption.getChildCount(); i++) {
                View view = layoutOption.getChildAt(i);
                if (i < choiceExtend.getChoiceList().size()) {
                    view.setVisibility(View.VISIBLE);
                    itemViewHolders.add((ChoiceItemViewHolder) view.getTag());
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < choiceExtend.getChoiceList().size(); i++) {
                final QiuIMMessage.ChoiceExtend.Choice choice = choiceExtend.getChoiceList().get(i);
                final ChoiceItemViewHolder itemViewHolder = itemViewHolders.get(i);
                itemViewHolder.rbOption.setText(choice.getText());
                // Enabled and checked state are set on every bind because a recycled option row
                // keeps whatever state the previous message left on it.
                itemViewHolder.rbOption.setEnabled(enabled);
                itemViewHolder.rbOption.setChecked(i == selectIndex);
                itemViewHolder.btnOption.setEnabled(enabled);
                // A new listener replaces the one from the previous bind. It shares
                // itemViewHolders so that a tap can disable every option of this message.
                itemViewHolder.btnOption.setOnClickListener(new ChoiceOptionClickListener(itemViewHolders, i, choice.getCommand(), message.getId()));
            }
        }

        @OnClick(R.id.session_item_qiu_choice_ula_avatar)
        protected void onBtnAvatarClick() {
            QiuSettingActivity.launch(activity);
        }
    }

    /**
     * Holder for one option row: the radio button shows the choice text and selection, and
     * btnOption receives the tap.
     */
    public class ChoiceItemViewHolder {

        @Bind(R.id.session_item_qiu_choice_item_rb_option)
        protected RadioButton rbOption;

        @Bind(R.id.session_item_qiu_choice_item_btn_option)
        protected View btnOption;

        public ChoiceItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles a tap on one option by locking every option of that message and sending the option's
     * command. choiceIndex and messageId stay on this listener, which is handed to
     * ChoiceSubmitCallback.
     */
    class ChoiceOptionClickListener implements View.OnClickListener {

        final SessionQiuAdapter adapter = SessionQiuAdapter.this;

        final List<ChoiceItemViewHolder> choiceViewHolders;
        final int choiceIndex;
        private final String command;
        final String messageId;

        public ChoiceOptionClickListener(List<ChoiceItemViewHolder> itemViewHolders, int choiceIndex, String command, String messageId) {
            this.choiceViewHolders = itemViewHolders;
            this.choiceIndex = choiceIndex;
            this.command = command;
            this.messageId = messageId;
        }

        @Override
        public void onClick(View view) {
            // Options are disabled before the request, so further taps cannot send a second
            // command while it is pending. Only a later bind of the newest row enables them again.
            for (ChoiceItemViewHolder itemViewHolder : choiceViewHolders) {
                itemViewHolder.btnOption.setEnabled(false);
                itemViewHolder.rbOption.setEnabled(false);
            }
            // The command string comes from the chosen Choice and is sent with the session's Qiu
            // token. What happens with the result is left to ChoiceSubmitCallback.
            ApiServices.qiuApi.sendCommand(LoginSession.getQiuToken(activity), new CommandRequest(command), new ChoiceSubmitCallback(this));
        }
    }

    /**
     * Base for every row that can show a date header. getView calls bindTime before the subclass's
     * bind.
     */
    protected abstract class TimeViewHolder extends PositionViewHolder {
        @Bind(R.id.session_item_time_tv_time)
        protected TextView tvTime;

        /**
         * Shows the header only on the first row or where the date changes, comparing
         * month-and-day strings instead of timestamps.
         */
        protected void bindTime(int position) {
            // The first row has no predecessor, so it shows its date whenever its message can be
            // read.
            if (position == 0) {
                QiuIMMessage message = getMessageAt(position);
                if (message != null) {
                    tvTime.setText(message.getCreateAt().toString("MM月dd日"));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            } else {
                // Both messages are needed. If either failed to load, the header is hidden.
                QiuIMMessage preMessage = getMessageAt(position - 1);
                QiuIMMessage message = getMessageAt(position);
                if (preMessage == null || message == null) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    String preMessageTime = preMessage.getCreateAt().toString("MM月dd日");
                    String messageTime = message.getCreateAt().toString("MM月dd日");
                    // Equal strings mean the same month and day, so in a run of same-day messages
                    // only the first one shows the header.
                    if (!TextUtils.equals(preMessageTime, messageTime)) {
                        tvTime.setText(messageTime);
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns the cached message, or on a miss reads QiuImStore and caches the result. A store
     * exception leaves the cache unchanged and returns null, which getItemViewType turns into an
     * unknown row and bindTime into a hidden header.
     */
    private QiuIMMessage getMessageAt(int pos) {
        String key = "POSITION:" + pos;
        QiuIMMessage message = messageCache.get(key);
        if (message == null) {
            try {
                message = QiuImStore.getMessage(activity, pos);
                // A null result is stored too, but get still returns null next time, so that
                // position is read from the store again.
                messageCache.put(key, message);
            } catch (SnappydbException e) {
                // ignore
            }
        }
        return message;
    }

    /**
     * messageCount drives both getCount and the check for which choice row is the newest. It is
     * only re-read in the constructor and in notifyDataSetChanged.
     */
    private final LayoutInflater inflater;
    private int messageCount;
    final Activity activity;

    public SessionQiuAdapter(@android.support.annotation.NonNull Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        try {
            // If this throws, messageCount stays 0 and the list starts empty until
            // notifyDataSetChanged succeeds.
            this.messageCount = QiuImStore.getMessageCount(activity);
        } catch (SnappydbException e) {
            // ignore
        }
    }

    private void showCopyMenu(View view, QiuIMMessage message) {
        // Opens a one-entry popup above the long-pressed view. The menu listener is given the
        // message to act on.
        new ContextMenuPopup(activity, new String[]{"复制"}, new QiuMessageMenuListener(this, message)).showAboveView(view);
    }

    @Override
    public void notifyDataSetChanged() {
        try {
            // The count is re-read before super so that ListView sees the new size when it asks
            // getCount again. On a store error the old count is kept, and the message cache is
            // left as it is.
            this.messageCount = QiuImStore.getMessageCount(activity);
        } catch (SnappydbException e) {
            // ignore
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to be below this count, so it must cover
        // all seven VIEW_TYPE constants.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Messages with an extend are typed by that extend, and plain ones by their sender. Any
        // unmatched case, including a null message, stays VIEW_TYPE_UNKNOWN.
        int type = VIEW_TYPE_UNKNOWN;
        QiuIMMessage message = getMessageAt(position);
        if (message != null) {
            if (message.getExtend() != null) {
                switch (message.getExtend().getType()) {
                    case image:
                        type = VIEW_TYPE_IMAGE;
                        break;
                    case link:
                        QiuIMMessage.LinkExtend linkExtend = (QiuIMMessage.LinkExtend) message.getExtend();
                        // A link whose image is null or empty gets the card without a thumbnail;
                        // any other link gets the card with one.
                        type = TextUtils.isEmpty(linkExtend.getImage()) ? VIEW_TYPE_LINK_NORMAL : VIEW_TYPE_LINK_IMAGE;
                        break;
                    case choice:
                        type = VIEW_TYPE_CHOICE;
                        break;
                }
            } else {
                // No extend means plain text: messages from qiu use the peer layout, and messages
                // from user use the own-text layout.
                switch (message.getFrom()) {
                    case qiu:
                        type = VIEW_TYPE_PEER_TEXT;
                        break;
                    case user:
                        type = VIEW_TYPE_USER_TEXT;
                        break;
                }
            }
        }
        return type;
    }

    @Override
    public int getCount() {
        return messageCount;
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they carry no identity across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionViewHolder holder;
        // A view is inflated only when ListView has none to recycle. A recycled convertView always
        // comes from the same view type, so its tagged holder fits this position.
        if (convertView == null) {
            View view;
            switch (getItemViewType(position)) {
                case VIEW_TYPE_PEER_TEXT:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_peer_text, parent, false);
                    holder = new TextQiuViewHolder(view);
                    break;
                case VIEW_TYPE_USER_TEXT:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_user_text, parent, false);
                    holder = new TextUserViewHolder(view);
                    break;
                case VIEW_TYPE_IMAGE:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_image, parent, false);
                    holder = new ImageViewHolder(view);
                    break;
                case VIEW_TYPE_LINK_NORMAL:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_link_normal, parent, false);
                    holder = new LinkNormalViewHolder(view);
                    break;
                case VIEW_TYPE_LINK_IMAGE:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_link_image, parent, false);
                    holder = new LinkImageViewHolder(view);
                    break;
                case VIEW_TYPE_CHOICE:
                    view = inflater.inflate(R.layout.activity_session_item_qiu_choice, parent, false);
                    holder = new ChoiceViewHolder(view);
                    break;
                default:
                    view = inflater.inflate(R.layout.activity_session_item_unknow, parent, false);
                    // Unknown rows get a bare PositionViewHolder with no date header.
                    holder = new PositionViewHolder();
            }
            // The holder lives in the tag so later calls with this view skip inflation and view
            // lookups.
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        // Only TimeViewHolder rows have a date header. The unknown row's bare PositionViewHolder
        // skips this step.
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).bindTime(position);
        }
        // bind runs after bindTime on every call, for new and recycled views alike, so each holder
        // must set all of its row state there.
        holder.bind(position);
        return convertView;
    }
}
