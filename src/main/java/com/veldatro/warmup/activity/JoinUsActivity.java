/*
 * Shows a static text page: after the layout is set and views are injected, the raw resource
 * join_us is read through DocumentUtil and put into the single TextView.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.util.DocumentUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我要面试
 */
public class JoinUsActivity extends ActionBarActivity {

    @ViewInject(R.id.join_us_document)
    private TextView document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);

        ViewUtils.inject(this);

        document.setText(DocumentUtil.getString(R.raw.join_us));
    }

}
