package im.lianliao.app.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image picker. The caller's onActivityResult gets, for requestCode and RESULT_OK, the
 * extra {@link ImagePickerActivity#EXTRA_RESULT_ITEMS}: an ArrayList of GLImage with one image.
 */
public class ImagePickerLauncher {

    public static void pickImage(Activity activity, int requestCode, int titleRes) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // A titleRes of 0 leaves the chooser without a title.
        intent.putExtra(ImagePickerActivity.EXTRA_TITLE, titleRes);
        // requestCode comes back unchanged to the caller. The picker's own request code stays
        // inside ImagePickerActivity.
        activity.startActivityForResult(intent, requestCode);
    }
}
