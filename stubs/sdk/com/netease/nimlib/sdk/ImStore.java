// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The IM service's state (the cloud side: accounts, friends, teams, inboxes) and the client side
 * (the one logged-in account, observers, the attachment parser), with the service implementations
 * that NIMClient hands out. Every method locks the store; callbacks and observers are posted to the
 * main looper.
 */
final class ImStore {

    /** Everything the IM cloud keeps for one account. */
    static final class Account {
        final String id;
        String token;
        NimUserInfo info;
        final Set<String> friends = new LinkedHashSet<>();
        final Map<String, String> aliases = new HashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final Set<String> noNotify = new HashSet<>();
        final List<IMMessage> messages = new ArrayList<>();
        final Map<String, RecentContact> recents = new LinkedHashMap<>();
        final List<SystemMessage> systemMessages = new ArrayList<>();
        int systemUnread;
        final List<CustomNotification> pendingNotifications = new ArrayList<>();

        Account(String id) {
            this.id = id;
            this.info = new NimUserInfo(id, id, null, null, null, GenderEnum.UNKNOWN, null, null);
        }
    }

    /** A team: its latest snapshot and its members in joining order. */
    static final class TeamData {
        Team team;
        final Map<String, TeamMember> members = new LinkedHashMap<>();
    }

    private static final String ONLINE = "online";
    private static final String SYNC = "sync";
    private static final String RECEIVE = "receive";
    private static final String CUSTOM = "custom";
    private static final String SYS_UNREAD = "sysUnread";
    private static final String FRIEND = "friend";
    private static final String BLACK = "black";

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, TeamData> teams = new LinkedHashMap<>();
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private static long nextTeamId = 1000001;
    private static Context context;
    private static String current;
    private static int kickedClientType;
    private static String chattingId;
    private static SessionTypeEnum chattingType;
    private static MsgAttachmentParser parser;
    static boolean notificationOn = true;
    static StatusBarNotificationConfig notificationConfig;

    private ImStore() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static synchronized void init(Context appContext) {
        context = appContext;
    }

    static synchronized void setNotification(Boolean on, StatusBarNotificationConfig config) {
        if (on != null) {
            notificationOn = on;
        }
        if (config != null) {
            notificationConfig = config;
        }
    }

    // ------------------------------------------------------------------ observers

    private static synchronized void observe(String kind, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(kind, list);
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void fire(String kind, final T event) {
        List<Observer<?>> list = observers.get(kind);
        if (list == null) {
            return;
        }
        for (final Observer<?> observer : new ArrayList<>(list)) {
            post(() -> {
                // Unregistered in the meantime: no more events.
                synchronized (ImStore.class) {
                    List<Observer<?>> now = observers.get(kind);
                    if (now == null || !now.contains(observer)) {
                        return;
                    }
                }
                ((Observer<T>) observer).onEvent(event);
            });
        }
    }

    /** Fires only when the event's account is the one logged in here. */
    private static <T> void fireFor(String account, String kind, T event) {
        if (account != null && account.equals(current)) {
            fire(kind, event);
        }
    }

    // ------------------------------------------------------------------ cloud side (ImStandIn)

    static synchronized void registerAccount(String account, String token) {
        Account a = accounts.get(account);
        if (a == null) {
            a = new Account(account);
            accounts.put(account, a);
        }
        a.token = token;
    }

    static synchronized void updateUserInfo(String account, String name, String avatar) {
        Account a = require(account);
        NimUserInfo old = a.info;
        a.info = new NimUserInfo(account, name, avatar, old.getSignature(), old.getBirthday(),
                old.getGenderEnum(), old.getMobile(), old.getExtensionMap());
    }

    static synchronized void updateUserProfile(String account, String signature, String birthday, int gender,
                                               String mobile, Map<String, Object> extension) {
        Account a = require(account);
        NimUserInfo old = a.info;
        a.info = new NimUserInfo(account, old.getName(), old.getAvatar(), signature, birthday,
                GenderEnum.typeOfValue(gender), mobile, extension);
    }

    static synchronized void sendCustomNotification(String from, String to, String content) {
        Account a = require(to);
        CustomNotification notification = new CustomNotification(from, content);
        if (to.equals(current)) {
            fire(CUSTOM, notification);
        } else {
            a.pendingNotifications.add(notification);
        }
    }

    static synchronized void makeFriends(String account, String other) {
        Account a = require(account);
        Account b = require(other);
        a.friends.add(other);
        b.friends.add(account);
        fireFor(account, FRIEND, new FriendChangedNotify(Collections.singletonList(other), new ArrayList<>()));
        fireFor(other, FRIEND, new FriendChangedNotify(Collections.singletonList(account), new ArrayList<>()));
    }

    static synchronized void kick(String account) {
        if (account != null && account.equals(current)) {
            current = null;
            chattingId = null;
            kickedClientType = 1;
            fire(ONLINE, StatusCode.KICKOUT);
        }
    }

    static synchronized void reset() {
        accounts.clear();
        teams.clear();
        nextTeamId = 1000001;
        current = null;
        kickedClientType = 0;
        chattingId = null;
        chattingType = null;
    }

    static synchronized String currentAccount() {
        return current;
    }

    static synchronized List<IMMessage> inbox(String account) {
        Account a = accounts.get(account);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.messages);
    }

    static synchronized List<SystemMessage> systemMessages(String account) {
        Account a = accounts.get(account);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.systemMessages);
    }

    static synchronized boolean areFriends(String account, String other) {
        Account a = accounts.get(account);
        return a != null && a.friends.contains(other);
    }

    static synchronized List<TeamMember> teamMembers(String teamId) {
        TeamData t = teams.get(teamId);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.members.values());
    }

    static synchronized List<Team> teamsOf(String account) {
        List<Team> list = new ArrayList<>();
        for (TeamData t : teams.values()) {
            if (t.members.containsKey(account)) {
                list.add(t.team);
            }
        }
        return list;
    }

    private static Account require(String account) {
        Account a = accounts.get(account);
        if (a == null) {
            throw new IllegalArgumentException("unknown IM account " + account);
        }
        return a;
    }

    private static Account me() {
        return current == null ? null : accounts.get(current);
    }

    // ------------------------------------------------------------------ messages

    /** The observer kind for changes of the logged-in account's recent contacts. */
    private static final String RECENT = "recent";

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    private static boolean reading(Account a, String sessionId, SessionTypeEnum type) {
        return a.id.equals(current) && type == chattingType && TextUtils.equals(sessionId, chattingId);
    }

    private static RecentContact copy(RecentContact r) {
        return new RecentContact(r.getContactId(), r.getSessionType(), r.getTag(), r.getUnreadCount(), r.getTime(),
                r.getContent());
    }

    /** Stores the account's recent contact and tells its client, when logged in here, that it changed. */
    private static void putRecent(Account a, RecentContact recent) {
        a.recents.put(key(recent.getContactId(), recent.getSessionType()), recent);
        fireFor(a.id, RECENT, Collections.singletonList(copy(recent)));
    }

    /**
     * Puts the session first in the account's recent list with the message as its last one, adding
     * one unread when asked.
     */
    private static void touchRecent(Account a, String sessionId, IMMessage message, boolean unread) {
        RecentContact old = a.recents.remove(key(sessionId, message.getSessionType()));
        long tag = old == null ? 0 : old.getTag();
        int count = (old == null ? 0 : old.getUnreadCount()) + (unread ? 1 : 0);
        Map<String, RecentContact> rest = new LinkedHashMap<>(a.recents);
        a.recents.clear();
        putRecent(a, new RecentContact(sessionId, message.getSessionType(), tag, count, message.getTime(),
                message.getContent()));
        a.recents.putAll(rest);
    }

    private static void clearUnread(Account a, String sessionId, SessionTypeEnum type) {
        RecentContact old = a.recents.get(key(sessionId, type));
        if (old != null && old.getUnreadCount() > 0) {
            putRecent(a, new RecentContact(sessionId, type, old.getTag(), 0, old.getTime(), old.getContent()));
        }
        for (IMMessage m : a.messages) {
            if (m.getStatus() == MsgStatusEnum.unread && m.getSessionType() == type
                    && TextUtils.equals(m.getSessionId(), sessionId)) {
                m.setStatus(MsgStatusEnum.read);
            }
        }
    }

    private static void deliver(Account to, IMMessage sent, String sessionId) {
        MsgAttachment attachment = sent.getAttachment();
        if (sent.getMsgType() == MsgTypeEnum.custom && attachment != null && parser != null) {
            attachment = parser.parse(attachment.toJson(true));
        }
        IMMessage copy = new IMMessage(sent.getUuid(), sessionId, sent.getSessionType(), sent.getMsgType(),
                sent.getContent(), attachment);
        copy.setFromAccount(sent.getFromAccount());
        copy.setDirect(MsgDirectionEnum.In);
        copy.setTime(sent.getTime());
        boolean reading = reading(to, sessionId, sent.getSessionType());
        copy.setStatus(reading ? MsgStatusEnum.read : MsgStatusEnum.unread);
        to.messages.add(copy);
        touchRecent(to, sessionId, copy, !reading);
        List<IMMessage> received = new ArrayList<>();
        received.add(copy);
        fireFor(to.id, RECEIVE, received);
    }

    static synchronized ImFuture<Void> send(IMMessage message, String from) {
        Account me = from == null ? null : accounts.get(from);
        if (me == null) {
            message.setStatus(MsgStatusEnum.fail);
            return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
        }
        List<Account> receivers = new ArrayList<>();
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            Account to = accounts.get(message.getSessionId());
            if (to == null) {
                message.setStatus(MsgStatusEnum.fail);
                return ImFuture.failure(ResponseCode.RES_ENONEXIST);
            }
            // A receiver who blacklisted the sender does not get the message.
            if (!to.blacklist.contains(me.id) && to != me) {
                receivers.add(to);
            }
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamData t = teams.get(message.getSessionId());
            if (t == null || !t.members.containsKey(me.id)) {
                message.setStatus(MsgStatusEnum.fail);
                return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
            }
            for (String member : t.members.keySet()) {
                if (!member.equals(me.id)) {
                    receivers.add(accounts.get(member));
                }
            }
        } else {
            message.setStatus(MsgStatusEnum.fail);
            return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
        }
        message.setFromAccount(me.id);
        message.setDirect(MsgDirectionEnum.Out);
        message.setTime(System.currentTimeMillis());
        message.setStatus(MsgStatusEnum.success);
        if (!me.messages.contains(message)) {
            me.messages.add(message);
        }
        touchRecent(me, message.getSessionId(), message, false);
        String p2pSession = me.id;
        for (Account to : receivers) {
            deliver(to, message, message.getSessionType() == SessionTypeEnum.P2P ? p2pSession : message.getSessionId());
        }
        return ImFuture.success(null);
    }

    // ------------------------------------------------------------------ services

    static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (ImStore.class) {
                Account a = info == null ? null : accounts.get(info.getAccount());
                if (a == null || a.token == null || !a.token.equals(info.getToken())) {
                    return ImFuture.failure(ResponseCode.RES_EUIDPASS);
                }
                current = a.id;
                chattingId = null;
                chattingType = null;
                kickedClientType = 0;
                // Online-status observers get only LOGINED here. The SDK also reports the states
                // it passes through before that, such as CONNECTING and LOGINING.
                fire(ONLINE, StatusCode.LOGINED);
                fire(SYNC, LoginSyncStatus.BEGIN_SYNC);
                fire(SYNC, LoginSyncStatus.SYNC_COMPLETED);
                // Custom notifications that waited for this login.
                for (CustomNotification n : a.pendingNotifications) {
                    fire(CUSTOM, n);
                }
                a.pendingNotifications.clear();
                return ImFuture.success(info);
            }
        }

        @Override
        public void logout() {
            synchronized (ImStore.class) {
                current = null;
                chattingId = null;
                chattingType = null;
            }
        }

        @Override
        public int getKickedClientType() {
            synchronized (ImStore.class) {
                return kickedClientType;
            }
        }
    }

    static final class AuthObserver implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(ONLINE, observer, register);
        }

        @Override
        public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
            observe(SYNC, observer, register);
        }
    }

    static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (ImStore.class) {
                // The resend flag is ignored, so a retry of a failed message goes through the same
                // path as a first send. The contains check in send keeps such a retry from being
                // stored twice in the sender's own list.
                return send(message, current);
            }
        }

        @Override
        public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
            synchronized (ImStore.class) {
                List<IMMessage> list = new ArrayList<>();
                Account me = me();
                if (me != null) {
                    for (IMMessage m : me.messages) {
                        if (m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId)) {
                            list.add(m);
                        }
                    }
                }
                return list;
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (ImStore.class) {
                chattingId = sessionId;
                chattingType = sessionType;
                Account me = me();
                if (me != null && sessionId != null && sessionType != SessionTypeEnum.None) {
                    clearUnread(me, sessionId, sessionType);
                }
            }
        }

        @Override
        public void updateIMMessage(IMMessage message) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me != null) {
                    for (IMMessage m : me.messages) {
                        if (TextUtils.equals(m.getUuid(), message.getUuid())) {
                            m.setLocalExtension(message.getLocalExtension());
                        }
                    }
                }
            }
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me != null) {
                    clearUnread(me, sessionId, sessionType);
                }
            }
        }

        @Override
        public int getTotalUnreadCount() {
            synchronized (ImStore.class) {
                int total = 0;
                Account me = me();
                if (me != null) {
                    for (RecentContact r : me.recents.values()) {
                        total += r.getUnreadCount();
                    }
                }
                return total;
            }
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            synchronized (ImStore.class) {
                List<RecentContact> list = new ArrayList<>();
                Account me = me();
                if (me != null) {
                    for (RecentContact r : me.recents.values()) {
                        list.add(copy(r));
                    }
                }
                return list;
            }
        }

        @Override
        public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (ImStore.class) {
                Account me = me();
                RecentContact r = me == null ? null : me.recents.get(key(contactId, sessionType));
                return r == null ? null : copy(r);
            }
        }

        @Override
        public void updateRecentAndNotify(RecentContact recent) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null || recent == null) {
                    return;
                }
                RecentContact old = me.recents.get(key(recent.getContactId(), recent.getSessionType()));
                if (old != null) {
                    putRecent(me, new RecentContact(old.getContactId(), old.getSessionType(), recent.getTag(),
                            old.getUnreadCount(), old.getTime(), old.getContent()));
                }
            }
        }

        @Override
        public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDb) {
            synchronized (ImStore.class) {
                RecentContact recent = new RecentContact(contactId, sessionType, tag, 0, time, "");
                Account me = me();
                if (me != null && saveToDb && !me.recents.containsKey(key(contactId, sessionType))) {
                    putRecent(me, recent);
                }
                return copy(recent);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (ImStore.class) {
                parser = attachmentParser;
            }
        }
    }

    static final class MsgObserver implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(RECEIVE, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(CUSTOM, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe(RECENT, observer, register);
        }
    }

    static final class SystemMsg implements SystemMessageService {
        @Override
        public int querySystemMessageUnreadCountBlock() {
            synchronized (ImStore.class) {
                Account me = me();
                return me == null ? 0 : me.systemUnread;
            }
        }

        @Override
        public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
            synchronized (ImStore.class) {
                Account me = me();
                List<SystemMessage> list = me == null ? new ArrayList<>() : new ArrayList<>(me.systemMessages);
                Collections.reverse(list);
                return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
            }
        }

        @Override
        public void resetSystemMessageUnreadCount() {
            synchronized (ImStore.class) {
                Account me = me();
                if (me != null) {
                    me.systemUnread = 0;
                    fireFor(me.id, SYS_UNREAD, 0);
                }
            }
        }
    }

    static final class SystemMsgObserver implements SystemMessageObserver {
        @Override
        public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
            observe(SYS_UNREAD, observer, register);
        }
    }

    static final class Friends implements FriendService {
        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                Account other = data == null ? null : accounts.get(data.getAccount());
                if (other == null) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
                    makeFriends(me.id, other.id);
                } else {
                    other.systemMessages.add(new SystemMessage(me.id, other.id, data.getMsg()));
                    other.systemUnread++;
                    fireFor(other.id, SYS_UNREAD, other.systemUnread);
                }
                return ImFuture.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                boolean found = false;
                for (SystemMessage request : me.systemMessages) {
                    if (request.getStatus() == SystemMessageStatus.init && request.getFromAccount().equals(account)) {
                        request.setStatus(agree ? SystemMessageStatus.passed : SystemMessageStatus.declined);
                        found = true;
                    }
                }
                if (!found) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (agree) {
                    makeFriends(me.id, account);
                }
                return ImFuture.success(null);
            }
        }

        @Override
        public InvocationFuture<Void> deleteFriend(String account, boolean deleteAlias) {
            synchronized (ImStore.class) {
                Account me = me();
                Account other = account == null ? null : accounts.get(account);
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                if (other == null || !me.friends.contains(account)) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                me.friends.remove(account);
                other.friends.remove(me.id);
                if (deleteAlias) {
                    me.aliases.remove(account);
                }
                fireFor(me.id, FRIEND, new FriendChangedNotify(new ArrayList<>(), Collections.singletonList(account)));
                return ImFuture.success(null);
            }
        }

        @Override
        public boolean isMyFriend(String account) {
            synchronized (ImStore.class) {
                Account me = me();
                return me != null && me.friends.contains(account);
            }
        }

        @Override
        public List<String> getFriendAccounts() {
            synchronized (ImStore.class) {
                Account me = me();
                return me == null ? new ArrayList<>() : new ArrayList<>(me.friends);
            }
        }

        @Override
        public Friend getFriendByAccount(String account) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null || !me.friends.contains(account)) {
                    return null;
                }
                return new Friend(account, me.aliases.get(account));
            }
        }

        @Override
        public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                if (!me.friends.contains(account)) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (fields != null && fields.containsKey(FriendFieldEnum.ALIAS)) {
                    Object alias = fields.get(FriendFieldEnum.ALIAS);
                    me.aliases.put(account, alias == null ? null : alias.toString());
                }
                fireFor(me.id, FRIEND, new FriendChangedNotify(Collections.singletonList(account), new ArrayList<>()));
                return ImFuture.success(null);
            }
        }

        @Override
        public boolean isInBlackList(String account) {
            synchronized (ImStore.class) {
                Account me = me();
                return me != null && me.blacklist.contains(account);
            }
        }

        @Override
        public List<String> getBlackList() {
            synchronized (ImStore.class) {
                Account me = me();
                return me == null ? new ArrayList<>() : new ArrayList<>(me.blacklist);
            }
        }

        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            return black(account, true);
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            return black(account, false);
        }

        private InvocationFuture<Void> black(String account, boolean add) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                if (account == null || !accounts.containsKey(account)) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                List<String> changed = Collections.singletonList(account);
                if (add) {
                    me.blacklist.add(account);
                    fire(BLACK, new BlackListChangedNotify(changed, new ArrayList<>()));
                } else {
                    me.blacklist.remove(account);
                    fire(BLACK, new BlackListChangedNotify(new ArrayList<>(), changed));
                }
                return ImFuture.success(null);
            }
        }

        @Override
        public boolean isNeedMessageNotify(String account) {
            synchronized (ImStore.class) {
                Account me = me();
                return me == null || !me.noNotify.contains(account);
            }
        }

        @Override
        public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                if (notify) {
                    me.noNotify.remove(account);
                } else {
                    me.noNotify.add(account);
                }
                return ImFuture.success(null);
            }
        }
    }

    static final class FriendsObserver implements FriendServiceObserve {
        @Override
        public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
            observe(FRIEND, observer, register);
        }

        @Override
        public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
            observe(BLACK, observer, register);
        }
    }

    static final class Teams implements TeamService {
        @Override
        public InvocationFuture<Team> createTeam(String name, TeamTypeEnum type, List<String> members) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                String id = String.valueOf(nextTeamId++);
                TeamData t = new TeamData();
                t.members.put(me.id, new TeamMember(id, me.id, TeamMemberType.Owner, false));
                if (members != null) {
                    for (String account : members) {
                        if (accounts.containsKey(account) && !t.members.containsKey(account)) {
                            t.members.put(account, new TeamMember(id, account, TeamMemberType.Normal, false));
                        }
                    }
                }
                t.team = new Team(id, name, me.id, type, t.members.size(), null, null, false);
                teams.put(id, t);
                return ImFuture.success(t.team);
            }
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
            synchronized (ImStore.class) {
                Account me = me();
                TeamData t = teams.get(tid);
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                if (t == null) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (!t.members.containsKey(me.id)) {
                    // The caller joins at once and the future succeeds, whatever the team's join
                    // mode. In the SDK, a team that requires verification does not admit the
                    // applicant until a manager approves.
                    t.members.put(me.id, new TeamMember(tid, me.id, TeamMemberType.Normal, false));
                    Team old = t.team;
                    t.team = new Team(tid, old.getName(), old.getCreator(), old.getType(), t.members.size(),
                            old.getIntroduce(), old.getIcon(), old.isAllMute());
                }
                return ImFuture.success(t.team);
            }
        }

        @Override
        public List<Team> queryTeamListBlock() {
            synchronized (ImStore.class) {
                return current == null ? new ArrayList<>() : teamsOf(current);
            }
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            synchronized (ImStore.class) {
                TeamData t = teams.get(teamId);
                return t == null ? null : t.team;
            }
        }

        @Override
        public TeamMember queryTeamMemberBlock(String teamId, String account) {
            synchronized (ImStore.class) {
                TeamData t = teams.get(teamId);
                return t == null ? null : t.members.get(account);
            }
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            synchronized (ImStore.class) {
                TeamData t = teams.get(teamId);
                if (t == null) {
                    return ImFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                return ImFuture.success(new ArrayList<>(t.members.values()));
            }
        }
    }

    static final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            synchronized (ImStore.class) {
                Account a = account == null ? null : accounts.get(account);
                // Any registered account's info is returned at once here. The SDK's getUserInfo
                // reads only its local cache and gives null for an account whose info has not been
                // fetched yet.
                return a == null ? null : a.info;
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> list) {
            synchronized (ImStore.class) {
                List<NimUserInfo> infos = new ArrayList<>();
                for (String account : list) {
                    Account a = accounts.get(account);
                    if (a != null) {
                        infos.add(a.info);
                    }
                }
                return ImFuture.success(infos);
            }
        }

        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (ImStore.class) {
                Account me = me();
                if (me == null) {
                    return ImFuture.failure(ResponseCode.RES_FORBIDDEN);
                }
                // Only the avatar field is applied, and every other field in the map is ignored.
                // The SDK's updateUserInfo updates each field it is given, such as name,
                // signature, gender or birthday.
                if (fields.containsKey(UserInfoFieldEnum.AVATAR)) {
                    Object avatar = fields.get(UserInfoFieldEnum.AVATAR);
                    ImStore.updateUserInfo(me.id, me.info.getName(), avatar == null ? null : avatar.toString());
                }
                return ImFuture.success(null);
            }
        }
    }

    static final class Nos implements NosService {
        @Override
        public AbortableFuture<String> upload(File file, String mimeType) {
            Context ctx;
            synchronized (ImStore.class) {
                ctx = context;
            }
            if (file == null || !file.isFile()) {
                return ImFuture.failure(ResponseCode.RES_ENONEXIST);
            }
            File dir = ctx != null ? new File(ctx.getFilesDir(), "nim_nos")
                    : new File(System.getProperty("java.io.tmpdir"), "nim_nos");
            File kept = new File(dir, UUID.randomUUID() + "-" + file.getName());
            try {
                dir.mkdirs();
                copy(file, kept);
            } catch (IOException e) {
                return ImFuture.failure(ResponseCode.RES_EXCEPTION);
            }
            return ImFuture.success("file://" + kept.getAbsolutePath());
        }

        private static void copy(File from, File to) throws IOException {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
