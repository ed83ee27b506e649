/*
 * Builds the detail screen for a plain text post: loadTopView fills the author header, the post
 * time, the text content and a warm button whose icon reflects whether the user has already warmed
 * the post. A tap on that button calls warmAsyncTask, which posts to the server and, on success or
 * on the already-warmed error, marks the TextPost as warmed, adds one to its warm count and lights
 * the icon. Sharing uses the post's content and web link, and is offered only when that link is
 * present.
 */
package com.veldatro.warmup.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.Post;
import com.veldatro.warmup.model.TextPost;
import com.veldatro.warmup.model.TextPostWarm;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMPostShareKit;
import com.veldatro.warmup.util.TimeUtil;
import com.veldatro.warmup.widget.ToastUtil;

import java.util.Date;

import org.apache.http.Header;

/**
 * 该类用于显示 “文本帖子”
 *
 */
public class PostTextActivity extends PostActivity {

    @Override
    public View loadTopView(LayoutInflater inflater, Post post) {
        final TextPost textPost = (TextPost) post;
        // Text posts have no title, so the action bar title is cleared.
        setActionBarTitleText("");

        View topView = inflater.inflate(R.layout.old_activity_post_item_text, null);

        ImageView imgAvatar = (ImageView) topView.findViewById(R.id
                .post_item_text_img_avatar);
        displayTopAvatar(textPost.getAuthor(), imgAvatar);

        TextView tvNickname = (TextView) topView.findViewById(R.id
                .post_item_text_tv_nickname);
        displayTopNickname(textPost.getAuthor(), tvNickname);

        TextView tvTime = (TextView) topView.findViewById(R.id.post_item_text_tv_time);
        tvTime.setText(TimeUtil.getTimeFormatText(new Date(post.getCreateTime() * 1000L)));

        View iconSex = topView.findViewById(R.id.post_item_text_icon_sex);
        TextView tvAgeRange = (TextView) topView.findViewById(R.id
                .post_item_text_tv_age_range);
        displayTopSymbol(textPost.getAuthor(), iconSex, tvAgeRange);

        ImageView btnWarm = (ImageView) topView.findViewById(R.id.post_item_text_btn_warm);
        // A null doWarm means not yet warmed; any non-null value shows the lit sun icon.
        if (textPost.getDoWarm() == null) {
            btnWarm.setImageResource(R.drawable.card_icon_sun);
        } else {
            btnWarm.setImageResource(R.drawable.card_icon_sun_light);
        }
        btnWarm.setOnClickListener(new BtnWarmClickListener(textPost));

        TextView tvContent = (TextView) topView.findViewById(R.id.post_item_text_tv_content);
        tvContent.setText(textPost.getContent());

        return topView;
    }

    private void warmAsyncTask(final TextPost textPost, final ImageView btnWarm) {
        final String url = new StringBuilder()
                .append(NetworkInfo.SERVICE_URL_API)
                .append("/v2/forum/post/")
                .append(textPost.getId())
                .append("/do/warm")
                .toString();
        HttpUtil.post(url, UserShared.getAuthHeader(), null, new HttpListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                TextPostWarm doWarm = ModelUtil.fromJson(response, TextPostWarm.class);
                updateView(doWarm);
                return true;
            }

            @Override
            public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Code 1003 is treated as already warmed: an empty TextPostWarm is stored so the
                // local state still flips, and the user is told.
                if (errorResponse != null && errorResponse.getIntValue("code") == 1003) {
                    TextPostWarm doWarm = new TextPostWarm();
                    updateView(doWarm);
                    ToastUtil.showMessage("您已经暖过啦");

                    return true;
                }
                // Other errors return false so they fall through to the HttpListener's own
                // handling.
                return false;
            }

            private void updateView(TextPostWarm doWarm) {
                // Guarding on null keeps the count from rising twice when the post is already
                // marked warmed.
                if (textPost.getDoWarm() == null) {
                    textPost.setDoWarm(doWarm);
                    textPost.setWarmCount(textPost.getWarmCount() + 1);
                    btnWarm.setImageResource(R.drawable.card_icon_sun_light);
                }
            }
        });
    }

    @Override
    public boolean canUMShare(Post post) {
        TextPost textPost = (TextPost) post;
        // TextUtils.isEmpty covers both null and "", so either one returns false.
        return !TextUtils.isEmpty(textPost.getWebLink());
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post post) {
        TextPost textPost = (TextPost) post;
        // The post body itself is used as the share text, since text posts carry no title.
        umKit.setShareContent(textPost.getContent(), textPost.getWebLink());
    }

    private class BtnWarmClickListener implements View.OnClickListener {
        private TextPost textPost;

        public BtnWarmClickListener(TextPost textPost) {
            this.textPost = textPost;
        }

        @Override
        public void onClick(View v) {
            // Reads doWarm at click time, so after a successful warm later taps only show the
            // toast.
            if (textPost.getDoWarm() == null) {
                warmAsyncTask(textPost, (ImageView) v);
            } else {
                ToastUtil.showMessage("您已经暖过啦");
            }
        }
    }
}
