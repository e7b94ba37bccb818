/*
 * Downloads the image at the URL given to the constructor on a background thread, saves it to the
 * gallery, then shows the outcome as a toast on the main thread.
 */
package im.lianliao.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dl.common.utils.ImgUtil;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.BitmapUtils;

import java.io.File;

public class PreservePictureTask extends AsyncTask<String, Void, String> {

    private Context context;
    private String imgUrl;

    public PreservePictureTask(Context context, String imgUrl) {
        this.imgUrl = imgUrl;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        Bitmap bitmap = ImgUtil.url2Bitmap(imgUrl);
        // Naming by the current time in milliseconds keeps names distinct across saves made at
        // different moments.
        String fileName = "weimo_img_" + System.currentTimeMillis() + ".jpg";
        new File(fileName);
        boolean saved = BitmapUtils.saveImageToGallery(context, bitmap, fileName);
        // The returned text reports success, or failure with a hint about storage permission, and
        // onPostExecute shows it.
        return saved ? "保存成功" : "保存失败，请检查是否有开放存储权限";

    }

    @Override
    protected void onPostExecute(String s) {
        ToastUtil.warn(s);
    }
}
