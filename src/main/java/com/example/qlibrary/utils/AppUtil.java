/*
 * Reads this app's own package info to report its version name and the fingerprint of its signing
 * certificate, returning an empty string instead of throwing.
 */
package com.example.qlibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtil {

    /**
     * 清单里的 versionName，没有时为空字符串。
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 签名证书的 SHA1，形如 "AB:CD:..."；没有签名时为空字符串。
     */
    @SuppressWarnings("deprecation")
    public static String sha1(Context context) {
        // GET_SIGNATURES and info.signatures are deprecated, hence the warning suppression.
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two uppercase hex digits, joined by colons. b & 0xff maps a
            // negative byte to 0..255, so -1 prints as FF rather than as a sign-extended value. A
            // 20-byte SHA-1 digest gives 59 characters.
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
