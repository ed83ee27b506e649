/*
 * Runs payments off the calling thread: startPay runs a PayTaskRunnable on a cached thread pool,
 * and results return to the main looper through mainHandler.
 */
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PayManager {
    
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    
    /**
     * Package-private so that PayTaskRunnable can post results to the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private PayManager(){}

    public static void startPay(Activity activity, String orderInfo, PayCallback callback){
        executor.execute(new PayTaskRunnable(activity, orderInfo, callback));
    }
    
}
