// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk), which no registry serves here. Sign-in with
// Alipay is never reached, so every authorization answers as cancelled by the user (resultStatus
// "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** The activity the payment or sign-in sheet would show over. */
    public AuthTask(Activity activity) {
    }

    /** Runs on the caller's background thread; answers cancelled. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Both arguments are ignored, unlike the real AuthTask.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
