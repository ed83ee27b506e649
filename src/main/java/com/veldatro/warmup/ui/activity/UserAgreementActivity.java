/*
 * Shows the user agreement text, read from the raw resource user_agreement by DocumentUtil, in a
 * TextView.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.util.DocumentUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserAgreementActivity extends ActionBarActivity {

	@ViewInject(R.id.user_agreement_licence)
	private TextView licence;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
		// Injection must come before setText, since licence is null until it runs.
		ViewUtils.inject(this);
		licence.setText(DocumentUtil.getString(R.raw.user_agreement));
	}

}
