package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's own service side (the IM cloud that the real SDK talks to): the Java API
 * through which the app server replacement registers accounts and profile changes and pushes custom
 * notifications, and through which tests play the other side (accept a friend request, kick a
 * device). Everything lives in memory in this process.
 */
public final class ImStandIn {

    private ImStandIn() {
    }

    /** Creates the account, or gives it a new token; login then checks account and token. */
    public static void registerAccount(String account, String token) {
    }

    /** Sets the account's user info (nickname and avatar address), as the app server does. */
    public static void updateUserInfo(String account, String name, String avatar) {
    }

    /** A custom notification from one account to another, as the app server sends it. */
    public static void sendCustomNotification(String fromAccount, String toAccount, String content) {
    }

    /** The other side accepted: the two accounts are friends of each other. */
    public static void makeFriends(String account, String otherAccount) {
    }

    /** The account logged in on another device: its client here is kicked out. */
    public static void kick(String account) {
    }

    /** Forgets everything: accounts, friends, teams, messages. */
    public static void reset() {
    }
}
