/*
 * Shows the app's version as the version name, then "-build-", then the version code, and sends
 * the about screen's buttons to an update check or to other screens. Views and click handlers are
 * bound by annotation once the layout is set. A long press on the version text shows the build
 * channel in a toast.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.app.AppUtil;
import com.veldatro.warmup.info.BuildInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.veldatro.warmup.ui.activity.UserAgreementActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;
import com.umeng.update.UmengUpdateAgent;

public class AboutActivity extends ActionBarActivity {
    
    @ViewInject(R.id.about_tv_version)
    private TextView tvVersionName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_about);
        // Injection has to come after setContentView so that the annotated ids resolve; until then
        // tvVersionName is null.
        ViewUtils.inject(this);
        tvVersionName.setText(AppUtil.getVersionName() + "-build-"
                + AppUtil.getVersionCode());
    }
    
    @OnLongClick(R.id.about_tv_version)
    public boolean onBtnVersionClick(View view) {
        ToastUtil.showMessage(BuildInfo.CHANNEL.toString());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
    
    @OnClick(R.id.about_btn_version_check)
    public void onBtnVersionCheckClick(View view) {
        UmengUpdateAgent.forceUpdate(this);
    }
    
    @OnClick(R.id.about_btn_user_agreement)
    public void onBtnUserAgreementClick(View view) {
        // Goes through the parent's overridden startActivity, which passes this screen's title on
        // as the previous-page title whenever the title is not empty.
        startActivity(new Intent(this, UserAgreementActivity.class));
    }
    
    @OnClick(R.id.about_btn_join_us)
    public void onBtnJoinUsClick(View view) {
        startActivity(new Intent(this, JoinUsActivity.class));
    }
    
    @OnClick(R.id.about_btn_watch_video)
    public void onBtnWatchVideoClick(View view) {
        startActivity(new Intent(this, VideoActivity.class));
    }
    
}
