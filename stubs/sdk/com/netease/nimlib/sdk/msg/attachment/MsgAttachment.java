// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The payload of a non-text message; toJson(true) is what travels to the receiver. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
