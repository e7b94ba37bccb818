/*
 * Builds a single Retrofit instance the first time getInstance is called, on HttpUrls.BaseUrl with
 * the shared OkHttp client and Gson. Each getter then creates a service interface proxy from that
 * one instance, so all services share its base URL, client and converter.
 */
package im.lianliao.app.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on HttpUrls.BaseUrl with the Gson converter.
 */
public class RetrofitUtils {

    private static RetrofitUtils instance;

    private final Retrofit retrofit;

    private RetrofitUtils() {
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrls.BaseUrl)
                .client(OkHttp3Manager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized, so two threads calling it first at the same time can't build two Retrofit
     * instances.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public LoginService getLoginService() {
        // retrofit.create makes a new proxy object on every call. Callers that call a getter
        // repeatedly get separate objects backed by the same Retrofit.
        return retrofit.create(LoginService.class);
    }

    public MomeyService getMomeyService() {
        return retrofit.create(MomeyService.class);
    }

    public RedPacketService getRedPacketService() {
        return retrofit.create(RedPacketService.class);
    }

    public SecureService getSecureService() {
        return retrofit.create(SecureService.class);
    }

    public UserService getUserService() {
        return retrofit.create(UserService.class);
    }
}
