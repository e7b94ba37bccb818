// Stand-in for the QR scanner screen of com.nanchen.scanner, which no registry serves here. The camera
// is a device, so the screen closes at once with RESULT_CANCELED and no "result" extra.
package com.nanchen.scanner.module;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
