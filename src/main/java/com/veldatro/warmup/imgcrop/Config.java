/*
 * Holds the fixed file name used for a temporary photo.
 */
package com.veldatro.warmup.imgcrop;

public class Config {
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
}
