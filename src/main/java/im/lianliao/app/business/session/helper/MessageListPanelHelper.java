package im.lianliao.app.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open chat screens about messages sent from elsewhere in the app (for example a
 * forwarded favourite), so that the screen of that session shows them at once.
 */
public class MessageListPanelHelper {

    /** A chat screen that shows messages added from outside it. */
    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);
    }

    private static final MessageListPanelHelper instance = new MessageListPanelHelper();

    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        // Removing first keeps each observer in the list at most once, so registering twice does
        // not deliver a message twice. Passing false only unregisters.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyAddMessage(IMMessage message) {
        // Iterates over a copy so an observer may unregister itself inside onAddMessage without a
        // ConcurrentModificationException.
        for (LocalMessageObserver observer : new ArrayList<>(observers)) {
            observer.onAddMessage(message);
        }
    }
}
