/*
 * Hosts a two-tab settings screen and the avatar change flow. onCreate shows the left fragment,
 * hides the right, records the left one in fmCurrent and picks where the shared temp photo file
 * lives. The tab, nickname and avatar clicks all go through setCurrentFragment, so the nickname
 * and avatar actions fire only when the left tab is already showing. An avatar image comes from
 * the gallery (copied into the temp file) or the camera (written there directly), then goes
 * through the crop screen, is shown in imgAvatar and uploaded with a PUT, with onActivityResult
 * dispatching each step by request code.
 */
package com.veldatro.warmup.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.MenuDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.imgcrop.Config;
import com.veldatro.warmup.imgcrop.InternalStorageContentProvider;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;

public class SettingActivity extends ActionBarActivity {
    /**
     * Request codes must stay distinct, since onActivityResult tells the nickname, gallery, camera
     * and crop results apart only by these values.
     */
    private static final int REQUEST_CODE_CROP_IMAGE = 3;
    private static final int REQUEST_CODE_TAKE_PICTURE = 2;
    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_NICKNAME = 0;

    /**
     * Single scratch file shared by the camera, gallery copy, crop and upload steps; it is set
     * only in onCreate, so every step reads and writes the same path.
     */
    private File mFileTemp;

    private SettingLeftFragment fmLeft;
    private SettingRightFragment fmRight;
    /**
     * Tracks which of the two fragments is visible; starts as fmLeft and is changed only by
     * setCurrentFragment.
     */
    private ActionBarFragment fmCurrent;

    @ViewInject(R.id.setting_btn_nickname) private Button btnNickname;
    @ViewInject(R.id.setting_img_avatar) private ImageView imgAvatar;
    @ViewInject(R.id.setting_icon_nickname) private View iconNickname;
    @ViewInject(R.id.setting_icon_left_selected) private View iconLeftSelected;
    @ViewInject(R.id.setting_icon_right_selected) private View iconRightSelected;
    @ViewInject(R.id.setting_badger_right) private View badgerRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_setting);
        ViewUtils.inject(this);

        // The button keeps its layout text when the stored nickname is null or empty; the avatar
        // check below works the same way.
        if (!TextUtils.isEmpty(UserShared.getNickname()))
            btnNickname.setText(UserShared.getNickname());

        if (!TextUtils.isEmpty(UserShared.getAvatar()))
            ImageUtil.display(imgAvatar, UserShared.getAvatar());

        FragmentManager manager = getSupportFragmentManager();
        fmLeft = (SettingLeftFragment) manager.findFragmentById(R.id.setting_fragment_left);
        fmRight = (SettingRightFragment) manager.findFragmentById(R.id.setting_fragment_right);
        // Both fragments come from the layout; only the left one starts visible, matching
        // fmCurrent below.
        manager.beginTransaction().show(fmLeft).hide(fmRight).commit();
        
        fmCurrent=fmLeft;
        
        String state = Environment.getExternalStorageState();

        // Uses external storage when mounted, else the app's private files directory; takePicture
        // checks the same state again to choose its output URI.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), Config.TEMP_PHOTO_FILE_NAME);
        }
        else {
            mFileTemp = new File(getFilesDir(), Config.TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Switches the visible tab and its indicator icons, returning true only if fm differs from the
     * current tab. Callers read false as "left tab already showing": a nickname tap on the right
     * tab only switches to the left tab, and a second tap opens the editor.
     */
    private boolean setCurrentFragment(ActionBarFragment fm){
    	if(!fmCurrent.equals(fm)){
    		if(fmLeft.equals(fm)){
    			getSupportFragmentManager().beginTransaction().show(fmLeft).hide(fmRight)
    				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    			iconLeftSelected.setVisibility(View.VISIBLE);
    			iconRightSelected.setVisibility(View.INVISIBLE);
    			iconNickname.setVisibility(View.VISIBLE);
    		}
    		else if(fmRight.equals(fm)){
    			getSupportFragmentManager().beginTransaction().show(fmRight).hide(fmLeft)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    			iconRightSelected.setVisibility(View.VISIBLE);
    			iconLeftSelected.setVisibility(View.INVISIBLE);
    			// GONE rather than INVISIBLE, so the nickname icon takes no space while the right
    			// tab is shown.
    			iconNickname.setVisibility(View.GONE);
    		}
    		
    		fmCurrent=fm;
    		return true;
    	}
    	return false;
    }
    
    @OnClick(R.id.setting_btn_tab_left)
    public void onBtnLeftClick(View v){
    	setCurrentFragment(fmLeft);
    }
    
    @OnClick(R.id.setting_btn_tab_right)
    public void onBtnRightClick(View v){
    	setCurrentFragment(fmRight);
    }
    
    public void setBadgerRightVisible(boolean visible){
    	// A hidden badge uses GONE, so it takes no layout space.
    	badgerRight.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    
    @OnClick(R.id.setting_btn_nickname)
    public void onBtnNicknameClick(View v) {
    	if(!setCurrentFragment(fmLeft))
    		startActivityForResult(new Intent(this, NicknameActivity.class), REQUEST_NICKNAME);
    }

    @OnClick(R.id.setting_btn_avatar)
    public void onBtnAvatarClick(View v) {
    	
    	if(!setCurrentFragment(fmLeft)){
	        new MenuDialog(this, "上传头像", new String[] { "选择已有照片", "拍照" }, new MenuDialog.OnItemClickListener() {
	
	            @Override
	            public void onClick(int position, String text) {
	                // Menu position 0 opens the gallery and 1 the camera; any other position does
	                // nothing.
	                switch (position) {
	                    case 0:
	                        openGallery();
	                        break;
	                    case 1:
	                        takePicture();
	                        break;
	                }
	            }
	        }).show();
    	}
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // With storage mounted the camera writes straight to mFileTemp through a file URI;
            // otherwise the image goes to the app's content provider URI.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            }
            else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        }
        catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("无法选择图片，请重试");
        }
    }

    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * Crops mFileTemp at a 1:1 aspect ratio with scaling; the result comes back under
     * REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);
        intent.putExtra(CropImage.ASPECT_X, 1);
        intent.putExtra(CropImage.ASPECT_Y, 1);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Copies until read returns -1 and leaves both streams open for the caller to close; a
     * 2500-byte stream is written as 1024, 1024 and 452 bytes.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private void uploadAvatarAsyncTask() {
        RequestParams params = new RequestParams();
        try {
			// Adding the file throws FileNotFoundException when mFileTemp does not exist, and then
			// no request is sent.
			params.put("avatar", mFileTemp);
		} catch (FileNotFoundException e) {
			ToastUtil.showMessage("头像文件读取失败，请重试");
			return;
		}

        // PUTs the avatar to the current user's endpoint; on success the returned user replaces
        // the stored user info.
        HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        MeUser userInfo = ModelUtil.fromJson(response, MeUser.class);
                        UserShared.setUserInfo(userInfo);
                        ToastUtil.showMessage("头像上传成功");
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        ToastUtil.showMessage("头像上传失败，请重试");
                        return true;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip every branch but are still passed on at the end of the
        // method.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NICKNAME:
                    if (!TextUtils.isEmpty(UserShared.getNickname()))
                        btnNickname.setText(UserShared.getNickname());
                    break;

                case REQUEST_CODE_GALLERY:

                    // Any failure here, including a missing data URI, shows a toast and skips
                    // cropping.
                    try {

                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                            try {
                                copyStream(inputStream, fileOutputStream);
                            }
                            finally {
                                // The nested finally blocks close the output file before the input
                                // stream, and each closes even if the copy throws.
                                fileOutputStream.close();
                            }
                        }
                        finally {
                            inputStream.close();
                        }

                        startCropImage();

                    }
                    catch (Exception e) {
                        ToastUtil.showMessage("图形文件创建失败，请重试");
                    }

                    break;

                case REQUEST_CODE_TAKE_PICTURE:

                    // The camera has already written into mFileTemp, so cropping starts without a
                    // copy.
                    startCropImage();

                    break;

                case REQUEST_CODE_CROP_IMAGE:

                    String path = data.getStringExtra(CropImage.IMAGE_PATH);

                    // With no path from the crop screen nothing is shown or uploaded; returning
                    // here also skips the two forwarding calls at the end of this method.
                    if (path == null) {

                        return;
                    }

                    // The preview is decoded from mFileTemp, the same path the crop screen was
                    // given.
                    Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                    imgAvatar.setImageBitmap(bitmap);

                    uploadAvatarAsyncTask();

                    break;
            }
        }
        // Every result, whatever its request code, is also passed to fmRight.getUMLoginKit().
        fmRight.getUMLoginKit().authorizeCallBack(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
