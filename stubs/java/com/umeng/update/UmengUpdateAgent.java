// Stand-in for Umeng update (com.umeng.update), which no registry serves: a plain stand-in. No
// update server is reached, so no newer version is ever found and no update dialog shows.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    private UmengUpdateAgent() {}

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update server (stand-in), only wifi: " + updateOnlyWifi);
    }

    public static void forceUpdate(Context context) {
        Log.i("UmengUpdateAgent", "no update server (stand-in)");
    }

}
