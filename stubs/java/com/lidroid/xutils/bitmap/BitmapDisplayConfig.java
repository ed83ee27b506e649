// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: the display options that
// BitmapUtils.display takes; the stand-in has none to set.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
