/*
 * Delivers a delayed success to a ProgressCallback by dismissing its loading dialog and then
 * passing the body and response to deliverSuccess.
 */
package net;

import retrofit.client.Response;

class SuccessRunnable implements Runnable {
    
    final ProgressCallback owner;
    final Object body;
    final Response response;
    
    SuccessRunnable(ProgressCallback owner, Object body, Response response){
        this.owner = owner;
        this.body = body;
        this.response = response;
    }
    
    @Override
    public void run() {
        owner.loadingDialog.dismiss();
        owner.deliverSuccess(body, response);
    }
}
