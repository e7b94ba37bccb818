// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's own service side (the IM cloud that the real SDK talks to): the Java API
 * through which the app server replacement registers accounts and profile changes and pushes custom
 * notifications, and through which tests play the other side (accept a friend request, kick a
 * device). Everything lives in memory in this process. reset() forgets the cloud's data and logs
 * the client out; observers and the attachment parser that the app registered stay, as they
 * belong to the app's process.
 */
public final class ImStandIn {

    private ImStandIn() {
    }

    /** Creates the account, or gives it a new token; login then checks account and token. */
    public static void registerAccount(String account, String token) {
        ImStore.registerAccount(account, token);
    }

    /** Sets the account's user info (nickname and avatar address), as the app server does. */
    public static void updateUserInfo(String account, String name, String avatar) {
        ImStore.updateUserInfo(account, name, avatar);
    }

    /**
     * Sets the rest of the account's user info, as the app server does: signature, birthday (for
     * example "1990-05-12"), gender (0 unknown, 1 male, 2 female), mobile, and app fields such as
     * height, marital and symbol.
     */
    public static void updateUserProfile(String account, String signature, String birthday, int gender,
                                         String mobile, Map<String, Object> extension) {
        ImStore.updateUserProfile(account, signature, birthday, gender, mobile, extension);
    }

    /** A custom notification from one account to another, as the app server sends it. */
    public static void sendCustomNotification(String fromAccount, String toAccount, String content) {
        ImStore.sendCustomNotification(fromAccount, toAccount, content);
    }

    /** The other side accepted: the two accounts are friends of each other. */
    public static void makeFriends(String account, String otherAccount) {
        ImStore.makeFriends(account, otherAccount);
    }

    /** The account logged in on another device: its client here is kicked out. */
    public static void kick(String account) {
        ImStore.kick(account);
    }

    /** Forgets everything: accounts, friends, teams, messages. */
    public static void reset() {
        ImStore.reset();
    }

    /** Another account sends a text to a P2P session, as that account's own client would. */
    public static IMMessage sendTextMessage(String fromAccount, String toAccount, String text) {
        IMMessage message = MessageBuilder.createTextMessage(toAccount, SessionTypeEnum.P2P, text);
        ImStore.send(message, fromAccount);
        return message;
    }

    /** The account logged in on this client, null if none. */
    public static String currentAccount() {
        return ImStore.currentAccount();
    }

    /** Every message the account holds (sent and received), in arrival order. */
    public static List<IMMessage> messages(String account) {
        return ImStore.inbox(account);
    }

    /** The account's system messages (friend requests sent to it). */
    public static List<SystemMessage> systemMessages(String account) {
        return ImStore.systemMessages(account);
    }

    public static boolean areFriends(String account, String otherAccount) {
        return ImStore.areFriends(account, otherAccount);
    }

    /** The teams the account is a member of. */
    public static List<Team> teams(String account) {
        return ImStore.teamsOf(account);
    }

    public static List<TeamMember> teamMembers(String teamId) {
        return ImStore.teamMembers(teamId);
    }
}
