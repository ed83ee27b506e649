/*
 * Shows the service rules as five text blocks, each filled in onCreate from its own raw resource
 * through DocumentUtil.getString. The views are bound by the ViewInject annotations, so
 * ViewUtils.inject must run after setContentView and before any field is used.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.util.DocumentUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ServiceRulesActivity extends ActionBarActivity {

    @ViewInject(R.id.service_rules_tv_content_0)
    private TextView tvContent0;
    @ViewInject(R.id.service_rules_tv_content_1)
    private TextView tvContent1;
    @ViewInject(R.id.service_rules_tv_content_2)
    private TextView tvContent2;
    @ViewInject(R.id.service_rules_tv_content_3)
    private TextView tvContent3;
    @ViewInject(R.id.service_rules_tv_content_4)
    private TextView tvContent4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_rules);
        ViewUtils.inject(this);
        // Each view gets the raw resource with the same index, 0 through 4.
        tvContent0.setText(DocumentUtil.getString(R.raw.service_rules_0));
        tvContent1.setText(DocumentUtil.getString(R.raw.service_rules_1));
        tvContent2.setText(DocumentUtil.getString(R.raw.service_rules_2));
        tvContent3.setText(DocumentUtil.getString(R.raw.service_rules_3));
        tvContent4.setText(DocumentUtil.getString(R.raw.service_rules_4));
    }

}
