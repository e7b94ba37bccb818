/*
 * Thin wrappers that forward to BitmapUtils, turning a path string into a File.
 */
package com.example.qlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class ImageUtils {

    /**
     * 把图片以 JPEG 写到 path。
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        // A null path makes new File throw NullPointerException before BitmapUtils runs.
        return BitmapUtils.saveBitmapToFile(bitmap, new File(path));
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        return BitmapUtils.saveImageToGallery(context, bitmap, fileName);
    }
}
