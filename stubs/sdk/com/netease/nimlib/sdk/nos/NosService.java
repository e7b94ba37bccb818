// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

/** File storage: upload keeps a copy of the file and answers the copy's file:// address. */
public interface NosService {
    AbortableFuture<String> upload(java.io.File file, String mimeType);
}
