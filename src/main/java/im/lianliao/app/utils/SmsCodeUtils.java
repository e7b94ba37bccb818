/*
 * Posts the phone number and type to the login service with the auth header, then shows a toast
 * from the reply: a success text for code 200, and the server's message otherwise.
 */
package im.lianliao.app.utils;

import com.dl.common.utils.ToastUtil;

import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server to send an SMS code to the phone, and says whether it went out.
 */
public class SmsCodeUtils {

    public static void send(String phone, int type) {
        RetrofitUtils.getInstance().getLoginService().getCode(TokenUtils.getAuthenHeader(), phone, type).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                Code code = response.body();
                // A null body, which Retrofit gives for a non-2xx status, ends here with no toast.
                if (code == null) {
                    return;
                }
                if (code.getCode() == 200) {
                    ToastUtil.normal("验证码发送成功，请注意查收");
                } else {
                    ToastUtil.warn(code.getMsg());
                }
            }
        });
    }
}
