package listener;

import android.content.Context;
import android.view.View;

import com.veldatro.warmup.ui.activity.UserDetailActivity;

/**
 * Opens the profile of one user. UserDetailActivity.start shows the own detail screen when the id
 * is the signed-in user's.
 */
public class UserProfileClickListener implements View.OnClickListener {

    private final Context context;
    private final String userId;

    public UserProfileClickListener(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        UserDetailActivity.start(context, userId);
    }
}
