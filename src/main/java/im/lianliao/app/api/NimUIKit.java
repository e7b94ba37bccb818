package im.lianliao.app.api;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.lianliao.app.api.model.contact.ContactChangedObservable;
import im.lianliao.app.api.model.contact.ContactProvider;
import im.lianliao.app.api.model.main.LoginSyncDataStatusObserver;
import im.lianliao.app.api.model.team.TeamProvider;
import im.lianliao.app.api.model.user.UserInfoProvider;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.business.session.viewholder.MsgViewHolderBase;
import im.lianliao.app.business.session.viewholder.MsgViewHolderText;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.session.SessionHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's entry to its IM layer: login, the logged-in account, the chat screens, the providers
 * of friends, teams and user infos, and the view holders of the chat screen's message types.
 * The Application calls init(context) once, after NIMClient.init.
 */
public class NimUIKit {

    private static Context context;
    /**
     * Created once with the class and shared by the whole app, so they exist before init runs.
     */
    private static final ContactProvider contactProvider = new ContactProvider();
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    /**
     * Keyed by the exact attachment class; getMsgItemViewHolder walks superclasses to find a
     * match.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> msgViewHolders = new HashMap<>();

    public static void init(Context appContext) {
        // Prefers the application context, so this static field does not hold an activity.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // Creates the sync observer now, so it is registered with the IM service before any login
        // and sees every sync.
        LoginSyncDataStatusObserver.getInstance();
    }

    public static Context getContext() {
        return context;
    }

    /** The logged-in account, null before the IM login succeeded. */
    public static String getAccount() {
        return DataCache.getAccount();
    }

    /** Logs in to the IM service; on success the account becomes getAccount() before the callback runs. */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The future is returned so the caller can abort the login.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Stored before the caller's callback runs, so code in onSuccess already sees the
                // new account.
                DataCache.setAccount(loginInfo.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // On failure or exception the stored account is left as it was; callback must not
                // be null.
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void startP2PSession(Context context, String account) {
        SessionHelper.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        SessionHelper.startTeamSession(context, teamId);
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    /** The chat screen shows messages with this attachment type (or a subclass) through the view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Registering the same attachment class again replaces the earlier view holder.
        msgViewHolders.put(attach, viewHolder);
    }

    /** The registered view holder of the message's attachment; text for the others. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        if (message.getAttachment() != null) {
            Class<?> clazz = message.getAttachment().getClass();
            // Climbs the class chain, so the nearest registered class wins over its superclasses.
            while (clazz != null) {
                Class<? extends MsgViewHolderBase> viewHolder = msgViewHolders.get(clazz);
                if (viewHolder != null) {
                    return viewHolder;
                }
                clazz = clazz.getSuperclass();
            }
        }
        // Messages without an attachment, or with an unregistered type, show as text.
        return MsgViewHolderText.class;
    }
}
