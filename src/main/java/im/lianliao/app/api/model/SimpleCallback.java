package im.lianliao.app.api.model;

/**
 * The answer of an IM helper request: whether it succeeded, its result (null on failure) and the
 * IM response code.
 */
public interface SimpleCallback<T> {
    /**
     * Called once per request; code is passed on success as well.
     */
    void onResult(boolean success, T result, int code);
}
