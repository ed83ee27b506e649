/*
 * Shows a block of help text passed in at construction, with a close button that dismisses the
 * dialog.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class TextHelpDisplayDialog extends Dialog {

    @Bind(R.id.dialog_text_help_display_tv_content)
    protected TextView tvContent;

    public TextHelpDisplayDialog(Context context, String content) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_text_help_display);
        ButterKnife.bind(this);
        // The content is set only here; the dialog has no method to change it later.
        tvContent.setText(content);
    }

    @OnClick(R.id.dialog_text_help_display_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }

}
