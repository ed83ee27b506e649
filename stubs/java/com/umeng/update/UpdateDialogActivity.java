// Stand-in for the Umeng update SDK's com.umeng.update.UpdateDialogActivity (not available here).
// Only the type is used (AppManager leaves this activity out of its lock-screen checks).
package com.umeng.update;

import android.app.Activity;

public class UpdateDialogActivity extends Activity {
}
