package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Where ProductActivity sends a person whose phone has no mail app: the address that feedback
 * goes to, to write to by other means.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("产品反馈请发邮件至 feedback@mail.example");
        setContentView(tv);
    }
}
