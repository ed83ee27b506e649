/*
 * Wraps an inflated layout holding a photo ImageView and a close button, and remembers the path it
 * was last told to show. Every constructor funnels into init, which inflates the layout and looks
 * up both children, so the getters return those views once construction ends. setImagePathAndLoad
 * stores the path, then passes it to the ImageLoader instance together with a default drawable and
 * the photo view.
 */
package com.dorvelia.android.animricheditor;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.ImageLoader;

public class DataImageView extends FrameLayout {

    protected ImageView imgPhoto;
    protected View btnClose;

    /**
     * Stays null until setImagePathAndLoad runs, so getImagePath returns null for a view that was
     * never loaded.
     */
    private String imagePath;

    public DataImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initialize view
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this view as root and attachToRoot true makes the layout's views children
        // of this frame, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.aredt_data_image_view, this, true);
        imgPhoto = (ImageView) findViewById(R.id.aredt_data_image_view_img_photo);
        btnClose = findViewById(R.id.aredt_data_image_view_btn_close);
    }

    /**
     * Get image photo
     * @return image view.
     */
    public ImageView getImgPhoto() {
        return imgPhoto;
    }

    public View getBtnClose() {
        return btnClose;
    }

    /**
     * Get image path.
     * @return
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Set image path, and load image.
     * @param imagePath
     */
    public void setImagePathAndLoad(String imagePath) {
        this.imagePath = imagePath;
        ImageLoader.getInstance(getContext()).display(imagePath, R.drawable.aredt_icon_image_default, getImgPhoto());
    }
}
