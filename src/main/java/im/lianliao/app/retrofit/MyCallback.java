/*
 * Base OkHttp callback that ignores IOException failures, so subclasses implement only onResponse.
 */
package im.lianliao.app.retrofit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class MyCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {

    }

}
