package im.lianliao.app.common.util.storage;

import android.os.Environment;

import java.io.File;

/**
 * Paths on external storage, under a folder named after the app's package.
 */
public class StorageUtil {

    private static final String ROOT_NAME = "im.lianliao.app";

    /**
     * True only for MEDIA_MOUNTED, so read-only or removed storage gives false.
     */
    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The path for a file of the given type, for example ".../im.lianliao.app/log/name"; the
     * folders are not created here.
     */
    public static String getWritePath(String fileName, StorageType fileType) {
        // Nothing here checks isExternalStorageExist; the path is built even when storage is not
        // mounted.
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_NAME);
        return new File(new File(root, fileType.getStoragePath()), fileName).getAbsolutePath();
    }
}
