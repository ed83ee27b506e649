/*
 * Wraps one Picasso instance, created on first use, to show images in an ImageView or in a
 * notification's RemoteViews and to prefetch them. Every display overload loads the default
 * resource when its source is null, empty or zero, and otherwise uses that resource as the
 * placeholder. The Image overloads pick a URL (the original, or sized 100, 320 or 640) and pass it
 * to display(String, ...), so an Image without that URL also falls back. The load overloads only
 * fetch into Picasso's cache and report a start-up exception as callback.onError().
 */
package com.veldatro.warmup.model.api.image;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.veldatro.warmup.model.entity.media.Image;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageLoader {

	private volatile static ImageLoader singleton;

	/**
	 * Double-checked locking on the volatile field: only the Context of the first call builds
	 * Picasso, and later ones are ignored.
	 */
	public static ImageLoader with(Context context) {

		if (singleton == null) {
			synchronized (ImageLoader.class) {
				if (singleton == null) {
					singleton = new ImageLoader(context);
				}
			}
		}

		return singleton;
	}

	/**
	 * Built with Picasso.Builder instead of being taken from Picasso's shared instance, so its
	 * memory cache and settings belong to this loader alone.
	 */
	private final Picasso picasso;

	private ImageLoader(Context mContext) {
		picasso = new Picasso.Builder(mContext).build();
	}

    public void display (Image image, int defaultImageId, ImageView imageView) {
        // A null Image goes straight to the default resource; a non-null one delegates, so an
        // empty URL is handled by the String overload.
        if (image==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else display(image.getUrl(), defaultImageId, imageView);
    }

    /**
     * Same as display(Image, ...) but with the 100-size URL; the 320 and 640 variants below differ
     * only in the getter they call.
     */
    public void displaySize100 (Image image, int defaultImageId, ImageView imageView) {
        if (image==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else display(image.getSize100(), defaultImageId, imageView);
    }

    public void displaySize320 (Image image, int defaultImageId, ImageView imageView) {
        if (image==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else display(image.getSize320(), defaultImageId, imageView);
    }

    public void displaySize640 (Image image, int defaultImageId, ImageView imageView) {
        if (image==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else display(image.getSize640(), defaultImageId, imageView);
    }

    public void display (String path, int defaultImageId, ImageView imageView) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the default image.
        if (TextUtils.isEmpty(path)) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else picasso.load(path).placeholder(defaultImageId).into(imageView);
    }

    public void display (File file, int defaultImageId, ImageView imageView) {
        if (file==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else picasso.load(file).placeholder(defaultImageId).into(imageView);
    }

    public void display (Uri uri, int defaultImageId, ImageView imageView) {
        if (uri==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else picasso.load(uri).placeholder(defaultImageId).into(imageView);
    }

    /**
     * On Android 0 is never a valid resource id, so it serves as the "no image" value.
     */
    public void display (int imageResourceId, int defaultImageId, ImageView imageView) {
        if (imageResourceId==0) picasso.load(defaultImageId).placeholder(defaultImageId).into(imageView);
        else picasso.load(imageResourceId).placeholder(defaultImageId).into(imageView);
    }

    /**
     * Picasso sets the bitmap on viewId inside remoteViews and posts the notification again under
     * notificationId, so both ids must match the ones the caller used. The fallback rules are the
     * same as in the ImageView overloads.
     */
    public void display (String path, int defaultImageId, RemoteViews remoteViews, int viewId, int notificationId, Notification notification) {
        if (TextUtils.isEmpty(path)) picasso.load(defaultImageId).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
        else picasso.load(path).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
    }

    public void display (File file, int defaultImageId, RemoteViews remoteViews, int viewId, int notificationId, Notification notification) {
        if (file==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
        else picasso.load(file).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
    }

    public void display (Uri uri, int defaultImageId, RemoteViews remoteViews, int viewId, int notificationId, Notification notification) {
        if (uri==null) picasso.load(defaultImageId).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
        else picasso.load(uri).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
    }

    public void display (int imageResourceId, int defaultImageId, RemoteViews remoteViews, int viewId, int notificationId, Notification notification) {
        if (imageResourceId==0) picasso.load(defaultImageId).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
        else picasso.load(imageResourceId).placeholder(defaultImageId).into(remoteViews, viewId, notificationId, notification);
    }

    /**
     * fetch() downloads into Picasso's cache without a target, so a later display of the same path
     * can come from cache. Any exception thrown while building or starting the request becomes
     * onError(), and with a null callback it is dropped.
     */
    public void load(String path, Callback callback) {
        try {
            picasso.load(path).fetch(callback);
        } catch (Exception e) {
            if (callback!=null) callback.onError();
        }
    }

    public void load(File file, Callback callback) {
        try {
            picasso.load(file).fetch(callback);
        } catch (Exception e) {
            if (callback!=null) callback.onError();
        }
    }

    public void load(Uri uri, Callback callback) {
        try {
            picasso.load(uri).fetch(callback);
        } catch (Exception e) {
            if (callback!=null) callback.onError();
        }
    }

    public void load(int imageResourceId, Callback callback) {
        try {
            picasso.load(imageResourceId).fetch(callback);
        } catch (Exception e) {
            if (callback!=null) callback.onError();
        }
    }

}
