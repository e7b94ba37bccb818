/*
 * Two entry points open MessageActivity for a session. They differ only in the session type they
 * pass, which decides whether the same id string is read as an account or as a team id.
 */
package im.lianliao.app.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.lianliao.app.session.activity.MessageActivity;

/**
 * Opens the chat screen of a session.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String teamId) {
        MessageActivity.start(context, teamId, SessionTypeEnum.Team);
    }
}
