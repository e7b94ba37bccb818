// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Builds a custom attachment back from the JSON its sender's toJson(true) gave. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
