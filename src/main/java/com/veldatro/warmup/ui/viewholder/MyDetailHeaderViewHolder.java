/*
 * Runs the header of the user's own profile screen. refresh fills the views from values stored in
 * LoginSession, and the click handlers start edits of the avatar, nickname, sex and age range,
 * introduction and skills. Changing the avatar is a chain of activity results: a menu picks
 * gallery or camera, the image lands in the single crop file from CropUtils, it is cropped to a
 * square, and then uploaded. The host activity must forward its onActivityResult here for the
 * chain to advance, and each step reads or writes that same crop file.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.ui.activity.ModifyIntroduceActivity;
import com.veldatro.warmup.ui.activity.ModifyNicknameActivity;
import com.veldatro.warmup.ui.activity.MyDetailActivity;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.dialog.ModifySexAndAgeRangeDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserViewHelper;
import com.veldatro.warmup.util.imgcrop.CropUtils;
import com.veldatro.warmup.util.imgcrop.InternalStorageContentProvider;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.ApiServices;
import net.ImageLoader;

import app.prefs.LoginSession;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class MyDetailHeaderViewHolder {

    /**
     * These request codes let onActivityResult tell which step of the avatar chain returned, so
     * they must stay distinct.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CAPTURE_IMAGE = 2;
    private static final int REQUEST_CROP_IMAGE = 3;

    final MyDetailActivity activity;

    @Bind(R.id.my_detail_header_img_avatar)
    protected ImageView imgAvatar;

    @Bind(R.id.my_detail_header_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.my_detail_header_tv_age_range)
    protected TextView tvAgeRange;

    @Bind(R.id.my_detail_header_tv_introduce)
    protected TextView tvIntroduce;

    @Bind(R.id.my_detail_header_btn_add_skill)
    protected TextView tvSkillCount;

    @Bind(R.id.my_detail_header_icon_no_data)
    protected View iconNoData;

    /**
     * Binding needs every bound id to be present in viewHeaderView; ButterKnife throws if a
     * required view is missing.
     */
    public MyDetailHeaderViewHolder(MyDetailActivity activity, View viewHeaderView) {
        this.activity = activity;

        ButterKnife.bind(this, viewHeaderView);
    }

    /**
     * Every displayed value is read from LoginSession, so this must be called again after any of
     * those stored values changes.
     */
    public final void refresh() {
        ImageLoader.getInstance(activity).display(LoginSession.getAvatar(activity), R.drawable.icon_image_default, imgAvatar);
        tvNickname.setText(LoginSession.getNickname(activity));
        UserViewHelper.setSexTagAndAge(LoginSession.getMeUser(activity), tvAgeRange);
        UserViewHelper.setBioText(LoginSession.getIntroduce(activity), tvIntroduce);
        // With 2 stored skills the label ends in "(2/3)" and the no-data icon below is hidden;
        // with 0 skills it ends in "(0/3)" and the icon is shown.
        tvSkillCount.setText("添加人生经验 (" + LoginSession.getSkillList(activity).size() + "/3)");
        iconNoData.setVisibility(LoginSession.getSkillList(activity).size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.my_detail_header_btn_avatar)
    protected void onBtnAvatarClick() {
        new MenuDialog(activity, "修改头像", new String[]{"选择已有图片", "拍照"}, new MenuDialog
                .OnMenuItemClickListener() {

            @Override
            public void onItemClick(int index, String text) {
                // Index 0 opens the gallery and index 1 opens the camera; any other index does
                // nothing.
                switch (
                        index) {
                    case 0:
                        pickImage();
                        break;
                    case 1:
                        openCamera();
                        break;
                }
            }

        }).show();
    }

    final void openCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            Uri imageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // When storage is mounted, the capture is written to the same file that cropImage
            // later opens, so the capture result needs no copy step.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                imageCaptureUri = Uri.fromFile(CropUtils.getCropImageFilePath(activity));
            } else {
                // No external storage: the camera writes through the app's content provider instead
                imageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
            intent.putExtra("return-data", true);

            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // capture intent, and the catch turns that into a toast.
            activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } catch (final ActivityNotFoundException e) {
            ToastHelper.getInstance(activity).show("无法选择图片，请重试");
        }
    }

    final void pickImage() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The gallery's answer comes back as REQUEST_PICK_IMAGE, with the chosen content URI in
        // the returned intent's data.
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void cropImage() {
        // Opens the crop screen on the crop file with a 1:1 aspect ratio; its answer comes back as
        // REQUEST_CROP_IMAGE.
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, CropUtils.getCropImageFilePath(activity).getPath());
        intent.putExtra(CropImage.SCALE, true);
        intent.putExtra(CropImage.ASPECT_X, 1);
        intent.putExtra(CropImage.ASPECT_Y, 1);
        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte image takes reads
     * of 1024, 1024 and 452 bytes. Neither stream is closed here; the caller closes them.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled or failed step ends the avatar chain without
        // any message.
        switch (resultCode) {
            case Activity.RESULT_OK:

                InputStream is = null;

                switch (requestCode) {
                    case REQUEST_PICK_IMAGE:
                        // Copy the picked image into the crop file before cropping it
                        FileOutputStream fos = null;
                        try {
                            is = activity.getContentResolver().openInputStream(data.getData());
                            fos = new FileOutputStream(CropUtils.getCropImageFilePath(activity));
                            copyStream(is, fos);
                            // Closing the output here finishes writing the copy before the crop
                            // screen opens the file.
                            fos.close();
                            is.close();
                            cropImage();

                        } catch (final Exception e) {
                            // Any failure while opening, copying or closing shows this toast and
                            // skips cropping; a null result intent fails at data.getData() and
                            // lands here too.
                            ToastHelper.getInstance(activity).show("图片创建失败，请重试");
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ignored) {
                            }
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException ignored) {
                            }
                        }
                        break;

                    case REQUEST_CAPTURE_IMAGE:
                        // The capture result carries no image to copy, so cropping starts directly
                        // on the crop file.
                        cropImage();
                        break;

                    case REQUEST_CROP_IMAGE:
                        // A null path from the crop screen ends the chain with no upload.
                        String path = data.getStringExtra(CropImage.IMAGE_PATH);
                        if (path == null) {
                            return;
                        }

                        // The upload reads the crop file, not the path returned by the crop
                        // screen.
                        uploadAvatar();
                        break;
                }
                break;
        }
    }

    private void uploadAvatar() {
        // Sends the crop file as image/jpg with a "jpg" type part and the login token;
        // AvatarUploadCallback handles the server reply.
        TypedFile avatarFile = new TypedFile("image/jpg", CropUtils.getCropImageFilePath(activity));
        ApiServices.mediaApi.uploadImage(
                LoginSession.getLoginToken(activity),
                new TypedString("jpg"),
                avatarFile,
                new AvatarUploadCallback(this, activity));
    }

    /**
     * Stays null until something assigns it. While it is null, each add-skill click requests the
     * field list again instead of showing a dialog.
     */
    FieldSelectDialog skillDialog;

    /**
     * Sends an image id to the user API's avatar update with the login token; AvatarUpdateCallback
     * handles the reply.
     */
    final void updateAvatar(String imageId) {
        ApiServices.userApi.updateAvatar(
                LoginSession.getLoginToken(activity),
                imageId,
                new AvatarUpdateCallback(this, activity));
    }

    @OnClick(R.id.my_detail_header_btn_nickname)
    protected void onBtnNicknameClick() {
        activity.startActivity(new Intent(activity, ModifyNicknameActivity.class));
    }

    @OnClick(R.id.my_detail_header_btn_age_range)
    protected void onBtnAgeRangeClick() {
        // The dialog opens preset to the stored sex and age range, and the user's choice goes to
        // SexAgeRangeListener.
        new ModifySexAndAgeRangeDialog(activity,
                LoginSession.getSex(activity),
                LoginSession.getAgeRange(activity),
                new SexAgeRangeListener(this)).show();
    }

    /**
     * Sends the new sex and age range with the login token; UserUpdateCallback handles the reply.
     */
    void updateSexAndAgeRange(Sex sex, AgeRange ageRange) {
        ApiServices.userApi.updateSexAndAgeRange(
                LoginSession.getLoginToken(activity),
                sex,
                ageRange,
                new UserUpdateCallback(this, activity));
    }

    @OnClick(R.id.my_detail_header_btn_introduce)
    protected void onBtnIntroduceClick() {
        activity.startActivity(new Intent(activity, ModifyIntroduceActivity.class));
    }

    @OnClick(R.id.my_detail_header_btn_add_skill)
    protected void onBtnAddSkillClick() {
        // Allows at most 3 skills: with 3 or more stored, a toast is shown instead of any dialog
        // or request.
        if (LoginSession.getSkillList(activity).size() >= 3) {
            ToastHelper.getInstance(activity).show("最多只能添加3个人生经验");
        } else {
            if (skillDialog == null) {
                loadSkillFields();
            } else {
                skillDialog.show();
            }
        }
    }

    private void loadSkillFields() {
        ApiServices.fieldApi.listFieldsByCategory(
                LoginSession.getLoginToken(activity),
                new FieldListCallback(this, activity));
    }

    /**
     * This listener is created once per holder and keeps a reference back to it.
     */
    final FieldSelectDialog.OnFieldSelectListener skillDialogCallback = new FieldSelectListener(this);
}
