/*
 * Delivers a delayed error to a ProgressCallback by closing its loading dialog first and then
 * passing the ErrorResult to deliverError.
 */
package net;

import com.veldatro.warmup.model.entity.ErrorResult;

class ErrorRunnable implements Runnable {
    
    final ProgressCallback owner;
    final ErrorResult result;
    
    ErrorRunnable(ProgressCallback owner, ErrorResult result){
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public void run() {
        owner.loadingDialog.dismiss();
        owner.deliverError(result);
    }
}
