package com.dl.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.example.qlibrary.utils.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Bitmap helpers: download, screenshot of a view, saving to the gallery.
 */
public class ImgUtil {

    /**
     * Downloads and decodes the image (an http or a file:// address, as uploads answer); null on
     * failure. Blocks, so call it off the main thread.
     */
    public static Bitmap url2Bitmap(String url) {
        try {
            // A malformed address throws MalformedURLException, which is an IOException, so it
            // also yields null.
            URLConnection conn = new URL(url).openConnection();
            // Each wait gives up after 10 seconds with an IOException, which also yields null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                // decodeStream returns null when the bytes are not an image it can decode.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    public static Bitmap screenShotView(View view) {
        // createBitmap rejects a zero width or height, so a view not yet laid out gives a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG into the gallery (the media store's Pictures). */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        return BitmapUtils.saveImageToGallery(context, bitmap, fileName);
    }
}
