/*
 * Holds the user on an error screen whose only exits, the close button and back, both return to
 * MainActivity with EXTRA_BACK_TO_ENTRY set to true; touches outside the window do not finish it.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class AuthErrorActivity extends Activity {

    // ////////////////////////////////////////////////////////////////////////////////////////
    // 生命周期
    // ////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 设置内容布局
        setContentView(R.layout.activity_auth_error);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
    }

    /**
     * Back does not call super, so back alone does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        // 返回到主页
        goToMain();
    }

    @OnClick(R.id.auth_error_btn_close)
    protected void onBtnCloseClick() {
        // 返回主页
        goToMain();
    }

    private void goToMain() {
        // 返回到主页
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
        // removes the activities above it, this one included, instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
        startActivity(intent);
    }
}
