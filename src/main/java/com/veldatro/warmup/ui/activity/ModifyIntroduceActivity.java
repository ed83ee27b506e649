/*
 * Lets the signed-in user edit a one-line introduce text. onCreate fills the field from
 * LoginSession, puts the cursor at the end and installs a filter that strips line breaks from
 * typed or pasted text. The submit click sends the current text with the login token to
 * userApi.updateIntroduce, and ModifyIntroduceSubmitCallback receives the reply.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

import net.ApiServices;
import app.prefs.LoginSession;

public class ModifyIntroduceActivity extends SwipeBackActivity {
    @Bind(R.id.modify_introduce_edt_introduce)
    protected EditText edtIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_introduce);
        ButterKnife.bind(this);

        // The stored text is set before the filter is installed, so line breaks already in it are
        // not stripped here.
        edtIntroduce.setText(LoginSession.getIntroduce(this));
        edtIntroduce.setSelection(edtIntroduce.length());
        // setFilters replaces the whole filter list, so this is the only filter on the field
        // afterward.
        edtIntroduce.setFilters(new InputFilter[]{new NewlineStripFilter()});
    }

    @OnClick(R.id.modify_introduce_btn_submit)
    protected void onBtnSubmitClick() {
        // There is no emptiness check here, so an empty field is submitted as an empty string.
        submitIntroduce(edtIntroduce.getText().toString());
    }

    private void submitIntroduce(String introduce) {
        ApiServices.userApi.updateIntroduce(LoginSession.getLoginToken(this), introduce, new ModifyIntroduceSubmitCallback(this, this));
    }

    // Removes line breaks from entered text so the introduce stays on one line.
    private class NewlineStripFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any source containing a line break is rewritten, e.g. "a\nb" becomes "ab". Text
            // without line breaks is accepted as it is.
            String text = source.subSequence(start, end).toString();
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
        }
    }
}
