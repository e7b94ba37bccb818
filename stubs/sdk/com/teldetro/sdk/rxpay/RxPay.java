// Stand-in for RxPay (com.teldetro.sdk.rxpay), the Alipay/WeChat Pay wrapper, which no registry serves
// here. Billing is never reached: each request emits false (not paid). The WeChat request is the JSON
// the caller builds, parsed as the SDK would; JSON that does not parse ends the stream with the error.
package com.teldetro.sdk.rxpay;

import android.app.Activity;

import org.json.JSONObject;

import io.reactivex.Observable;

public class RxPay {

    /** The activity the payment or sign-in sheet would show over. */
    public RxPay(Activity activity) {
    }

    /** The order string signed by the server; emits whether it was paid. */
    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.fromCallable(() -> false);
    }

    /** The payment request as JSON; emits whether it was paid. */
    public Observable<Boolean> requestWXpay(String json) {
        return Observable.fromCallable(() -> {
            new JSONObject(json);
            return false;
        });
    }
}
