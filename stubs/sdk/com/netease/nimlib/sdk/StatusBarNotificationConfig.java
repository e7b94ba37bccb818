// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** How new-message notifications ring and vibrate. The stand-in shows no notifications. */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
