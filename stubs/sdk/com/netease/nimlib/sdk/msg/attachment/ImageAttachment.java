// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A picture sent as a file; its address is the file's file:// address. */
public class ImageAttachment extends FileAttachment {
    private final String displayName;

    public ImageAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.url = "file://" + file.getAbsolutePath();
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
