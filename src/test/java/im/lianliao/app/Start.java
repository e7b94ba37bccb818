/*
 * Creates one account on Harness.SERVER, then starts whatever activity the manifest declares as
 * the launcher, prints its screen texts and saves a PNG of it. If a dialog is showing afterwards,
 * its texts and picture are saved the same way. GraphicsMode NATIVE makes Robolectric draw real
 * pixels, so the screenshots are not blank.
 */
package im.lianliao.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server replacement with one account, then the manifest's launcher
 * activity; prints the texts on screen and saves target/start.png (and target/start-dialog.png for
 * the first-start dialog). Run with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Harness.SERVER.createAccount("13800000000", "123456", "演示用户");
        System.out.println("server: " + Harness.SERVER.baseUrl() + "  account 13800000000 / 123456");
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the test follows whichever activity
        // is declared there instead of naming one.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Harness.launch(launcher);
        Harness.idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(Harness.texts(screen.getWindow().getDecorView()));
        shot(screen.getWindow().getDecorView(), "target/start.png");
        Dialog dialog = Harness.dialog();
        // Harness.dialog() may give null when no dialog was opened; isShowing skips one that was
        // already dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.print(Harness.texts(dialog.getWindow().getDecorView()));
            shot(dialog.getWindow().getDecorView(), "target/start-dialog.png");
        }
    }

    private static void shot(View root, String file) throws Exception {
        // Bitmap.createBitmap rejects a width or height of 0, which an unmeasured view reports, so
        // each side is at least 1; width 0 and height 800 gives a 1×800 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream resolves the path against the working directory and throws if the
        // target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
