/*
 * An exception thrown here goes to Completion.onError instead.
 */
package com.example.qlibrary.job;

/**
 * 在后台线程执行的工作，返回值交给 {@link Completion#onSuccess}。
 */
public interface BackgroundWork<T> {

    T doInBackground() throws Exception;
}
