package share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * Shares one piece of content through the system share sheet: a text with its link, or an image.
 * The content is set first with shareText or shareImage; openShareBoard then lets the user pick
 * the target app, as often as it is called.
 */
public class ShareLauncher {

    private final Activity activity;

    private String text;
    private Bitmap image;

    /**
     * Set on the first share of the image, so reopening the board does not store it again.
     */
    private Uri imageUri;

    public ShareLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * The link follows the text; a null or empty link leaves the text alone. Replaces any image.
     */
    public void shareText(String text, String link) {
        this.text = TextUtils.isEmpty(link) ? text : text + link;
        this.image = null;
        this.imageUri = null;
    }

    /**
     * Replaces any text.
     */
    public void shareImage(Bitmap image) {
        this.image = image;
        this.imageUri = null;
        this.text = null;
    }

    /**
     * Does nothing until content is set.
     */
    public void openShareBoard() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (image != null) {
            if (imageUri == null) {
                // Other apps read the image through the media store's content Uri.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image,
                        "Share-" + System.currentTimeMillis(), null);
                if (url == null) {
                    ToastHelper.getInstance(activity).show("图片保存失败，无法分享");
                    return;
                }
                imageUri = Uri.parse(url);
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        } else if (text != null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            return;
        }
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * The share sheet is started without a request code and returns nothing to handle. Screens
     * hand every result here before their own handling, so any result that is not the share's
     * passes through unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
