// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** A pending answer that can be given up: after abort() its callback is not called. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
