/*
 * When the user cancels the download dialog, cancels the owning callback's pending request and
 * clears its handle.
 */
package net;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    
    final DialogDownloadCallback owner;
    
    CancelListener(DialogDownloadCallback owner){
        this.owner = owner;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // The handle is null when download found a cached file and returned null, or after an
        // earlier cancel; this check skips both cases.
        if(owner.requestHandle != null){
            owner.requestHandle.cancel(true);
            owner.requestHandle = null;
        }
    }
}
