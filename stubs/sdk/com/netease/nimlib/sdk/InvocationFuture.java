// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** The pending answer of an IM request. */
public interface InvocationFuture<T> {
    /** The callback runs on the main looper. */
    void setCallback(RequestCallback<T> callback);
}
