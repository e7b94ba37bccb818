/*
 * Builds and shows a dialog with no title bar, a fixed agreement heading, a message with two
 * clickable link ranges and two buttons, all routed to one ItemClickListener. Nothing here
 * dismisses the dialog; each callback receives it, so the caller decides when to close it.
 */
package im.lianliao.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import im.lianliao.app.R;

public class DialogUtil {
    public interface ItemClickListener {
        public void onFirst(Dialog dialog);

        public void onSecond(Dialog dialog);

        public void onPrivacy(Dialog dialog);

        public void onUserAgreement(Dialog dialog);
    }

    /**
     * msg must be at least 125 characters long, because the spans are set on fixed ranges; a
     * shorter message makes setSpan throw.
     */
    public static void showTwoBtnDialog(Context context, String msg, String btn1, String btn2, boolean cancleable, boolean outsideTouchable, ItemClickListener listener) {
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        View view = View.inflate(context, R.layout.privacy_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_title);//提示标题
        tv_title.setText("用户协议和隐私政策");
        TextView tv_msg = view.findViewById(R.id.tv_msg);//提示消息
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);

        // 用户协议链接所在的固定字符区间
        ssb.setSpan(new ClickableSpan() {
            // This span covers characters 112 to 117 and the second covers 119 to 124, so the
            // message text must place the two link titles exactly there.
            @Override
            public void onClick(View view) {
                listener.onUserAgreement(dialog);
            }


            @Override

            public void updateDrawState(TextPaint ds) {

                // Not calling super skips the default link styling, so the link is colored but not
                // underlined.
                ds.setColor(context.getResources().getColor(R.color._1678FF));

            }
        }, 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 隐私政策链接所在的固定字符区间
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                listener.onPrivacy(dialog);
            }


            @Override

            public void updateDrawState(TextPaint ds) {

                ds.setColor(context.getResources().getColor(R.color._1678FF));

            }
        }, 119, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // callbacks.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());

        tv_msg.setText(ssb);
        Button btn_first = view.findViewById(R.id.btn_1);//第一个按钮
        TextView btn_second = view.findViewById(R.id.btn_2);//第二个按钮
        btn_first.setText(btn1);//第一个按钮显示的内容
        btn_second.setText(btn2);//第二个按钮显示的内容
        btn_first.setOnClickListener(view1 -> listener.onFirst(dialog));//第一个按钮的点击事件
        btn_second.setOnClickListener(view1 -> listener.onSecond(dialog));//第二个按钮的点击事件

        dialog.setContentView(view);
        dialog.show();
    }
}
