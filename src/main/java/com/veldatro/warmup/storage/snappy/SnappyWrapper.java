/*
 * Opens SnappyDB databases stored under a "db" folder inside the cache directory returned by
 * FileUtils; each call builds and returns a new open handle.
 */
package com.veldatro.warmup.storage.snappy;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import app.util.FileUtils;

/**
 * SnappyDB的封装器。
 */
public final class SnappyWrapper {

  /**
   * Private so the class is used only through its static methods.
   */
  private SnappyWrapper() {

  }

  /**
   * 根据Context打开指定文件夹下的数据库
   */
  public static DB open(Context context) throws SnappydbException {
    return new SnappyDB.Builder(context)
        .directory(FileUtils.getCacheDirectory(context).getAbsolutePath() + "/db").build();
  }

  /**
   * 根据Context打开指定文件夹下的数据库
   *
   * @param name    数据库名称
   */
  public static DB openByName(Context context, String name) throws SnappydbException {
    return new SnappyDB.Builder(context)
        .directory(FileUtils.getCacheDirectory(context).getAbsolutePath() + "/db").name(name).build();
  }

}
