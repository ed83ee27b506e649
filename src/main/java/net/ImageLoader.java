/*
 * Wraps one app-wide Picasso instance behind overloads that load an image from a URL, an Image
 * entity, a file, a Uri or a resource id. The image goes into one of three kinds of target: an
 * ImageView (display), a Picasso Target (fetch), or a notification's RemoteViews
 * (showInNotification). Every overload shows placeholderId while loading. When the source is
 * missing (null, an empty URL, or resource id 0), the overload loads the placeholder resource
 * itself, so missing input still yields the placeholder image.
 */
package net;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.veldatro.warmup.model.entity.media.Image;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public final class ImageLoader {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built
     * ImageLoader to other threads.
     */
    private static volatile ImageLoader instance;
    
    /**
     * Shared by every call, so all callers' loads go through the same Picasso cache and loading
     * threads.
     */
    private final Picasso picasso;
    
    public static ImageLoader getInstance(Context context){
        if(instance == null){
            synchronized(ImageLoader.class){
                if(instance == null){
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Only the first context passed to getInstance builds the Picasso instance; later contexts are
     * ignored.
     */
    private ImageLoader(Context context){
        picasso = new Picasso.Builder(context).build();
    }
    
    /**
     * A null Image goes straight to the placeholder. Otherwise its URL takes the String path,
     * where a null or empty URL also falls back to the placeholder.
     */
    public void display(Image image, int placeholderId, ImageView target){
        if(image == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            display(image.getUrl(), placeholderId, target);
        }
    }
    
    /**
     * TextUtils.isEmpty is true for both null and an empty string, so both load placeholderId; any
     * other string is handed to Picasso as a URI string.
     */
    public void display(String imageUrl, int placeholderId, ImageView target){
        if(TextUtils.isEmpty(imageUrl)){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageUrl)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    /**
     * A null file shows the placeholder; otherwise the image is loaded from the local file.
     */
    public void display(File imageFile, int placeholderId, ImageView target){
        if(imageFile == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageFile)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    public void display(Uri imageUri, int placeholderId, ImageView target){
        if(imageUri == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageUri)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    /**
     * Resource id 0 is treated as "no image". For example, display(0, p, view) loads p itself,
     * while display(r, p, view) shows p until r has been decoded.
     */
    public void display(int resourceId, int placeholderId, ImageView target){
        if(resourceId == 0){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(resourceId)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    /**
     * The fetch overloads mirror display, but they deliver the bitmap, or the placeholder while
     * loading, to a Picasso Target's callbacks instead of setting an ImageView.
     */
    public void fetch(Image image, int placeholderId, Target target){
        if(image == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            fetch(image.getUrl(), placeholderId, target);
        }
    }
    
    /**
     * Follows the same null-or-empty URL rule as the display String overload.
     */
    public void fetch(String imageUrl, int placeholderId, Target target){
        if(TextUtils.isEmpty(imageUrl)){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageUrl)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    public void fetch(File imageFile, int placeholderId, Target target){
        if(imageFile == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageFile)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    public void fetch(Uri imageUri, int placeholderId, Target target){
        if(imageUri == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(imageUri)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    public void fetch(int resourceId, int placeholderId, Target target){
        if(resourceId == 0){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(target);
        }else{
            picasso.load(resourceId)
            .placeholder(placeholderId)
            .into(target);
        }
    }
    
    /**
     * Loads the image into a RemoteViews image view and has Picasso refresh the notification with
     * notificationId once the bitmap arrives; an empty URL loads the placeholder instead.
     */
    public void showInNotification(String imageUrl, int placeholderId, RemoteViews views, int viewId, int notificationId, Notification notification){
        if(TextUtils.isEmpty(imageUrl)){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }else{
            picasso.load(imageUrl)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }
    }
    
    /**
     * File version of the notification load; a null file falls back to placeholderId.
     */
    public void showInNotification(File file, int placeholderId, RemoteViews views, int viewId, int notificationId, Notification notification){
        if(file == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }else{
            picasso.load(file)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }
    }
    
    public void showInNotification(Uri uri, int placeholderId, RemoteViews views, int viewId, int notificationId, Notification notification){
        if(uri == null){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }else{
            picasso.load(uri)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }
    }
    
    /**
     * As in the other int overloads, resource id 0 selects the placeholder.
     */
    public void showInNotification(int resourceId, int placeholderId, RemoteViews views, int viewId, int notificationId, Notification notification){
        if(resourceId == 0){
            picasso.load(placeholderId)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }else{
            picasso.load(resourceId)
            .placeholder(placeholderId)
            .into(views, viewId, notificationId, notification);
        }
    }
}
