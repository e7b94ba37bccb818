package im.lianliao.app.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttp client for the whole app: Retrofit and the raw ledger requests share it.
 */
public class OkHttp3Manager {

    private static OkHttpClient okHttpClient;

    /**
     * Synchronized lazy creation, so concurrent first callers still share one client. The 15 s
     * connect and read timeouts apply to every request made through it.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
