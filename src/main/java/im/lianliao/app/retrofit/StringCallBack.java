/*
 * Generic Retrofit callback base with an empty onFailure, so subclasses implement only onResponse,
 * and transport errors are dropped unless a subclass overrides it.
 */
package im.lianliao.app.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class StringCallBack<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }

    @Override
    public abstract void onResponse(Call<T> call, Response<T> response);
}
