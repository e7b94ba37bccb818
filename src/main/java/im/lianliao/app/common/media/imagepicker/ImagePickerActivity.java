/*
 * Runs a single image pick. On first creation it asks the system for image content, first through
 * a chooser over ACTION_GET_CONTENT and then, if nothing handles that, through ACTION_PICK over
 * the external image store. The returned Uri is streamed into a timestamped file in the cache
 * directory's picked folder. That file's path goes back to the caller as a one-element GLImage
 * list under EXTRA_RESULT_ITEMS. A cancelled pick, missing data or a failed copy all end in
 * RESULT_CANCELED, and the activity finishes after either outcome.
 */
package im.lianliao.app.common.media.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import im.lianliao.app.common.media.model.GLImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Invisible screen that lets the system pick an image, copies it into the cache directory and
 * hands the copy back to the screen that started it.
 */
public class ImagePickerActivity extends Activity {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the system picker is already open.
        if (savedInstanceState == null) {
            startPicker();
        }
    }

    private void startPicker() {
        // A missing or zero title extra leaves the chooser with a null title.
        int titleRes = getIntent().getIntExtra(EXTRA_TITLE, 0);
        String title = titleRes != 0 ? getString(titleRes) : null;
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.setType("image/*");
        content.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The return skips the fallback; only ActivityNotFoundException leads on to
            // ACTION_PICK.
            startActivityForResult(Intent.createChooser(content, title), REQUEST_PICK);
            return;
        } catch (ActivityNotFoundException e) {
            Log.w("ImagePickerActivity", "no GET_CONTENT handler", e);
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w("ImagePickerActivity", "no PICK handler", e);
            // With neither picker available, the caller gets RESULT_CANCELED at once, with no
            // result data.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // A cancelled pick can arrive with null data, so data is checked before its Uri is read.
        Uri uri = data != null ? data.getData() : null;
        // Only an OK result with a Uri is copied; copyToCache returns null on any failure, and
        // that null becomes a cancel.
        File file = resultCode == RESULT_OK && uri != null ? copyToCache(uri) : null;
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<GLImage> images = new ArrayList<>();
            images.add(new GLImage(file.getAbsolutePath()));
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT_ITEMS, images);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private File copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), "picked");
        // mkdirs runs only when the folder is absent; if it fails, the copy is skipped.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The current time in milliseconds names the file; the .jpg suffix is fixed whatever type
        // was picked.
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.w("ImagePickerActivity", "copy failed: " + uri, e);
            // A partly written file is deleted so that a failed copy leaves nothing in the cache.
            file.delete();
            return null;
        }
    }
}
