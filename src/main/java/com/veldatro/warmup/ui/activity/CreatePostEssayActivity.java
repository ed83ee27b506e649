/*
 * Screen for writing an essay-type forum post with a plain title and a rich-text body. onCreate
 * restores the title and body from ForumDraftStore, and each onPause writes them back once that
 * restore has run. Submit checks the title and the HTML length of the body, then opens a
 * confirmation dialog whose listener gets the HTML. Insert photo opens an image picker, copies the
 * chosen image to the crop file path and starts a background task behind a progress dialog the
 * user cannot cancel. uploadImage sends a file with its MIME type through mediaApi.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.ui.dialog.CreatePostMenuDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.util.imgcrop.CropUtils;
import com.dorvelia.android.animricheditor.RichEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.ApiServices;
import app.prefs.ForumDraftStore;
import app.prefs.LoginSession;
import app.thread.BackgroundExecutor;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class CreatePostEssayActivity extends ActionBarActivity {

    /**
     * Started for a result under CreatePostMenuDialog.REQUEST_CODE, so the caller sees this
     * screen's result under that code.
     */
    public static void start(final Activity context) {
        Intent intent = new Intent(context, CreatePostEssayActivity.class);
        context.startActivityForResult(intent, CreatePostMenuDialog.REQUEST_CODE);
    }

    @Bind(R.id.create_post_essay_edt_title)
    protected EditText edtTitle;
    @Bind(R.id.create_post_essay_redt_content)
    protected RichEditText redtContent;

    /**
     * Set in onCreate and used only to open the keyboard after a tap on the blank area.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_post_essay);
        ButterKnife.bind(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        edtTitle.setText(ForumDraftStore.getEssayTitle(this));
        // Puts the cursor after the restored title instead of at its start.
        edtTitle.setSelection(edtTitle.getText().length());

        redtContent.fromDataList(ForumDraftStore.getEssayContent(this));

        // onPause saves only when this is true, so fields that were never filled from the store
        // cannot overwrite the stored draft.
        draftLoaded = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replace the clipboard content with its plain-text form
        ClipData primaryClip = cmb.getPrimaryClip();
        // Only the first item's text is kept. A missing clip, a clip with no items, or empty text
        // leaves the clipboard untouched. newPlainText drops any styling before the user pastes
        // into the editors.
        if (primaryClip != null && primaryClip.getItemCount() > 0 &&
                !TextUtils.isEmpty(primaryClip.getItemAt(0).getText())) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, primaryClip.getItemAt(0).getText().toString()));
        }
    }

    /**
     * Package-private and false until onCreate has restored both fields.
     */
    boolean draftLoaded = false;
    @Override
    protected void onPause() {
        super.onPause();

        if (draftLoaded) {
            ForumDraftStore.setEssayTitle(this, edtTitle.getText().toString());
            // The body is saved as a data list, not as HTML, so onCreate can rebuild it with
            // fromDataList.
            ForumDraftStore.setEssayContent(this, redtContent.toDataList());
        }
    }

    @OnClick(R.id.create_post_essay_btn_close)
    protected void onBtnCloseClick() {
        this.finish();
    }

    @OnClick(R.id.create_post_essay_btn_submit)
    protected void onBtnSubmitClick() {
        // Trimming makes a title of only spaces count as empty.
        String title = edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            edtTitle.requestFocus();
            ToastHelper.getInstance(this).showResource(R.string.create_post_essay_title_not_enough_tip);
        } else {
            // The length limit applies to the HTML string, so markup counts toward it; only
            // lengths from 1 to 5000 reach the dialog.
            String content = redtContent.toHtml();
            if (content.length() <= 0) {
                redtContent.requestFocusLastEdit();
                ToastHelper.getInstance(this).showResource(R.string.create_post_essay_content_not_enough_tip);
            } else if (content.length() > 5000) {
                redtContent.requestFocusLastEdit();
                ToastHelper.getInstance(this).showResource(R.string.create_post_essay_content_too_long_tip);
            } else {
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.setMessage(R.string.create_post_submit_tip);
                alertDialog.setPositiveText(R.string.submit);
                alertDialog.setPositiveListener(new CreatePostEssayConfirmClickListener(this, content));
                alertDialog.show();
            }
        }
    }

    /**
     * Package-private and final so other classes in this package can call it; the callback
     * receives this activity twice.
     */
    final void submitPost(String title, String content) {
        ApiServices.forumApi.createForumPost(
                LoginSession.getLoginToken(this),
                ForumPost.Type.Essay,
                title,
                content,
                new CreatePostEssayCallback(this, this));
    }

    @OnClick(R.id.create_post_essay_edt_blank)
    protected void onBtnEdtScrollViewClick() {
        // With no text block in the editor this returns null and the tap does nothing. Otherwise
        // the cursor moves to the end of the last block, which gets focus and the keyboard.
        if (redtContent.getLastDataTextView() != null) {
            redtContent.getLastDataTextView().setSelection(redtContent.getLastDataTextView().getText().length());
            redtContent.getLastDataTextView().requestFocus();
            inputMethodManager.showSoftInput(redtContent.getLastDataTextView(), 0);
        }
    }

    @OnClick(R.id.create_post_essay_btn_insert_photo)
    protected void onBtnToolInsertPhotoClick() {
        pickImage();
    }

    /**
     * Request code for the picker; onActivityResult matches it under the inner switch.
     */
    private static final int requestPickImage = 1;

    private void pickImage() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, requestPickImage);
    }

    /**
     * Copies in 1 KB chunks until read returns -1, and closes neither stream; the caller closes
     * both.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick, which has no data, is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case requestPickImage:
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(data.getData());
                            try {
                                // Each pick overwrites the same file at the crop image path.
                                FileOutputStream fileOutputStream = new FileOutputStream(CropUtils.getCropImageFilePath(this));
                                // The nested finally blocks close the output and then the input,
                                // even when the copy throws.
                                try {
                                    copyStream(inputStream, fileOutputStream);
                                } finally {
                                    fileOutputStream.close();
                                }
                            } finally {
                                inputStream.close();
                            }

                            // Runs only after a full copy; any exception from opening, copying or
                            // closing shows an error toast instead.
                            compressImage();
                        } catch (Exception e) {
                            ToastHelper.getInstance(this).show("图片创建失败，请重试");
                        }
                        break;
                }
                break;
        }
    }

    private void compressImage() {
        // The dialog cannot be dismissed by the user and is handed to the background task.
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(this);
        loadingProgressDialog.setCancelable(false);
        loadingProgressDialog.show();

        BackgroundExecutor.execute(new CreatePostEssayImageCompressTask(this, loadingProgressDialog));
    }

    /**
     * Rejects an empty MIME type with a toast. Otherwise the type name is derived from the MIME
     * type: "image/jpeg" becomes "jpeg" and then "jpg", and "image/png" becomes "png".
     */
    final void uploadImage(String mimeType, File imageFile) {
        if (TextUtils.isEmpty(mimeType)) {
            ToastHelper.getInstance(this).show("未知图片类型");
        } else {
            String token = LoginSession.getLoginToken(this);
            ApiServices.mediaApi.uploadImage(
                    token,
                    new TypedString(mimeType.replace("image/", "").replace("jpeg", "jpg")),
                    new TypedFile(mimeType, imageFile),
                    new CreatePostEssayUploadCallback(this, this));
        }
    }

}
