/*
 * Tasks passes its activity argument as context to both callbacks.
 */
package com.example.qlibrary.job;

import android.content.Context;

/**
 * 后台工作结束后在主线程的回调。
 */
public interface Completion<T> {

    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
