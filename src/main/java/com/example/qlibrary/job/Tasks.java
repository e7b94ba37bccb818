/*
 * Runs work on a shared thread pool, then posts either onSuccess with the result or onError with
 * the thrown Exception to the main looper.
 */
package com.example.qlibrary.job;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：work 在后台线程执行，结果或异常回到主线程交给 completion。
 */
public class Tasks {

    /**
     * A cached pool reuses an idle thread or starts a new one, so tasks run concurrently with no
     * fixed bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void executeInBackground(Activity activity, BackgroundWork<T> work, Completion<T> completion) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = work.doInBackground();
                mainHandler.post(() -> completion.onSuccess(activity, result));
            } catch (Exception e) {
                mainHandler.post(() -> completion.onError(activity, e));
            }
        });
    }
}
