/*
 * Base RxJava observer that keeps error handling in one place; subclasses still implement
 * onSubscribe, onNext and onComplete.
 */
package im.lianliao.app.retrofit;

import android.app.Activity;

import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.utils.HttpCodeException;

import io.reactivex.Observer;

/**
 * RxJava observer whose onError handles HttpCodeException; any other error is shown as a
 * network failure.
 */
public abstract class MySubscriber implements Observer {

    private Activity activity;

    public MySubscriber(Activity activity){
        this.activity = activity;

    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof HttpCodeException ){
            if(e.getMessage()!=null){

                String msg = e.getMessage();

                // No branch for an HttpCodeException shows a toast; this one returns early when
                // the message contains the fixed marker.
                if(msg.contains("acmechat")){
                    return;
                }
                if("4".equals(msg)){

                }
            }
        } else {
            // runOnUiThread runs the toast at once on the main thread or posts it there, because
            // onError may arrive on another thread.
            activity.runOnUiThread(() -> ToastHelper.showToast(activity, "网络连接失败，请稍后重试"));
        }
    }

}
