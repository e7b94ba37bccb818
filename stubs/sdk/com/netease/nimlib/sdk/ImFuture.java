// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** A request answered at once; the callback is posted to the main looper unless aborted. */
final class ImFuture<T> implements AbortableFuture<T> {

    private final int code;
    private final T result;
    private volatile boolean aborted;

    private ImFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> ImFuture<T> success(T result) {
        return new ImFuture<>(ResponseCode.RES_SUCCESS, result);
    }

    static <T> ImFuture<T> failure(int code) {
        return new ImFuture<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        ImStore.post(() -> {
            if (aborted) {
                return;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        boolean wasRunning = !aborted;
        aborted = true;
        return wasRunning;
    }
}
