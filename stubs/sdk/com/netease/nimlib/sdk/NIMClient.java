// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

/** The client's entry: init once from the Application, then getService(SomeService.class). */
public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new ImStore.Auth());
        SERVICES.put(AuthServiceObserver.class, new ImStore.AuthObserver());
        SERVICES.put(MsgService.class, new ImStore.Msg());
        SERVICES.put(MsgServiceObserve.class, new ImStore.MsgObserver());
        SERVICES.put(SystemMessageService.class, new ImStore.SystemMsg());
        SERVICES.put(SystemMessageObserver.class, new ImStore.SystemMsgObserver());
        SERVICES.put(FriendService.class, new ImStore.Friends());
        SERVICES.put(FriendServiceObserve.class, new ImStore.FriendsObserver());
        SERVICES.put(TeamService.class, new ImStore.Teams());
        SERVICES.put(UserService.class, new ImStore.Users());
        SERVICES.put(NosService.class, new ImStore.Nos());
    }

    private NIMClient() {
    }

    /** Keeps the application context (uploaded files are kept under its files directory). */
    public static void init(Context context) {
        ImStore.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        T service = (T) SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no IM service " + clazz.getName());
        }
        return service;
    }

    /** Whether new messages raise notifications; the stand-in shows none and only keeps the flag. */
    public static void toggleNotification(boolean on) {
        ImStore.setNotification(on, null);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImStore.setNotification(null, config);
    }
}
