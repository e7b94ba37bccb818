// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** An observer of an IM event; the stand-in calls it on the main looper. */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
