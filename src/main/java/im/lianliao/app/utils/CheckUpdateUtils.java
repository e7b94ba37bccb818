/*
 * Asks the server whether this app version needs an update and, if so, shows a one-button reminder
 * dialog. The request sends the auth header, the platform "Android" and the installed version
 * name, and runs asynchronously, so the dialog appears only after the response arrives, on the
 * activity passed in.
 */
package im.lianliao.app.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.example.qlibrary.dialog.MyDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.utils.AppUtil;

import im.lianliao.app.R;
import im.lianliao.app.entity.Update;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;

import retrofit2.Call;
import retrofit2.Response;

public class CheckUpdateUtils {
    public static void checkUpdate(final Activity activity) {
        RetrofitUtils.getInstance().getLoginService()
                .checkVersion(TokenUtils.getAuthenHeader(), "Android", AppUtil.getVersionName(activity))
                .enqueue(new StringCallBack<Update>() {
                    @Override
                    public void onResponse(Call<Update> call, Response<Update> response) {
                        // Only a successful HTTP response whose body code is 200 and whose update
                        // flag is exactly 1 shows the dialog; any other result shows nothing from
                        // this method.
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            if (response.body().getData().getIsupdate() == 1) {
                                createDialog(activity);
                            }
                        }
                    }
                });
    }

    private static void createDialog(Activity activity) {
        StyledDialog.showOneBtn(true, R.color._1678FF, activity,
                "更新提醒", "已经有新的更新，\n请到相应的商店进行更新",
                "", "确定", "", false, false,
                new MyDialogListener() {
                    @Override
                    public void onFirst(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecond(DialogInterface dialog) {
                        // This path ends the whole process after dismissing, unlike onFirst, which
                        // only closes the dialog.
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
    }
}
