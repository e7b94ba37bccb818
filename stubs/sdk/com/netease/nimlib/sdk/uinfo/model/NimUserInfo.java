// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.HashMap;
import java.util.Map;

/** The full user info of an IM account as it stood when queried. */
public class NimUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String signature;
    private final String birthday;
    private final GenderEnum gender;
    private final String mobile;
    private final Map<String, Object> extension;

    /**
     * The SDK's NimUserInfo is an interface; this stub is a constructible class.
     */
    public NimUserInfo(String account, String name, String avatar, String signature, String birthday,
                       GenderEnum gender, String mobile, Map<String, Object> extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.signature = signature;
        this.birthday = birthday;
        this.gender = gender == null ? GenderEnum.UNKNOWN : gender;
        this.mobile = mobile;
        this.extension = extension == null ? new HashMap<>() : new HashMap<>(extension);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    /** For example "1990-05-12"; null if not set. */
    public String getBirthday() {
        return birthday;
    }

    public GenderEnum getGenderEnum() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    /** App-defined fields (for example height, marital, symbol); a copy, empty if none. */
    public Map<String, Object> getExtensionMap() {
        return new HashMap<>(extension);
    }
}
