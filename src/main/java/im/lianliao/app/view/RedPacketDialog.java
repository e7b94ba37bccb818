/*
 * Static helpers that build modal dialogs for the red-packet flow: an opened packet, an unopened
 * packet, an expired packet, a choice of payment method, and a payment-password prompt. Each
 * method gets a bare dialog from buildDialog, inflates its own layout, fills in the text and
 * avatar, and wires each tap to a caller-supplied listener. The listener receives the Dialog
 * itself, so the caller decides when to dismiss it. The class keeps no state between calls, and
 * every dialog is shown before the method returns.
 */
package im.lianliao.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.manager.GlideManager;
import com.example.qlibrary.dialog.DialogUtils;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.widgets.PwdViewWithBorder;

import im.lianliao.app.R;
import im.lianliao.app.activity.pay.MoneyPackageActivity;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.config.DataCache;

import java.math.BigDecimal;

public class RedPacketDialog {
    /**
     * 构建一个Dialog
     */
    private static Dialog buildDialog(Context context, boolean cancleable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        // Title removal must be requested before any content is set, and each caller sets its
        // content view only after this builder returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    public static void openRedPacket(Activity activity, String avator, String nameString, String bless, ItemClickListener listener) {
        // Neither the back key nor a tap outside closes this dialog, so it goes away only if a
        // listener callback dismisses it.
        Dialog dialog = buildDialog(activity, false, false);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView(); // 先装好decor，setContentView不再把大小改回wrap_content
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置window背景  

        DisplayMetrics d = activity.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For a 1080-pixel-wide screen this gives 972. The cast drops any fraction, so a width of
        // 1081 gives 972.9, which becomes 972.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕90%
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
        // The decor is already installed, so setContentView keeps this size once the dialog is
        // shown.
        dialogWindow.setAttributes(lp);

        View view = LayoutInflater.from(activity).inflate(R.layout.open_redpacket_layout, null);
        HeadImageView headImg = view.findViewById(R.id.rec_user_head);
        ImageView cancel_rp = view.findViewById(R.id.cancel_rp);
        TextView nickName = view.findViewById(R.id.rec_user);
        TextView tvBless = view.findViewById(R.id.rec_bless_content);
        TextView rec_info = view.findViewById(R.id.rec_info);
        GlideManager.loadHead(activity,avator,headImg);
        nickName.setText(nameString);
        tvBless.setText(bless);
        // The close icon and the info text map to onCancel and onClick, and both receive the same
        // dialog instance.
        cancel_rp.setOnClickListener(v -> listener.onCancel(dialog));
        rec_info.setOnClickListener(v -> listener.onClick(dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    public static void openRedPacketNoFinish(Activity activity, String avator, String nameString, String idString, String bless, OpenClickListener listener) {
        Dialog dialog = buildDialog(activity, false, false);
        View view = LayoutInflater.from(activity).inflate(R.layout.open_redpacket_no_finish_layout, null);
        Window window = dialog.getWindow();
        //消除边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        HeadImageView headImg = view.findViewById(R.id.rec_user_head);
        ImageView iv_open_redpacket = view.findViewById(R.id.iv_open_redpacket);
        ImageView iv_rp_back_no = view.findViewById(R.id.iv_rp_back_no);
        TextView recStatus = view.findViewById(R.id.rec_redpacket_status);
        TextView nickName = view.findViewById(R.id.rec_user);
        TextView tvBless = view.findViewById(R.id.rec_bless_content);
        TextView rec_info = view.findViewById(R.id.rec_info);

        // idString must be non-null, or equals throws. The info link is shown only when the id
        // matches the account in DataCache, so only that account can reach onClick.
        if (idString.equals(DataCache.getAccount())) {
            rec_info.setVisibility(View.VISIBLE);
        } else {
            rec_info.setVisibility(View.GONE);
        }
        if(activity!=null) { GlideManager.loadHead(activity,avator,headImg); }
        nickName.setText(nameString);
        tvBless.setText(bless);
        iv_open_redpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the dialog, the tapped open image is passed to the caller as the View.
                listener.onOpen(dialog, v);
            }
        });
        iv_rp_back_no.setOnClickListener(v -> listener.onCancel(dialog));
        rec_info.setOnClickListener(v -> listener.onClick(dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    public static void openRedPacketExpire(Activity activity, String avator, String nameString,ItemClickListener listener) {
        // Like the other red-packet dialogs, this one cannot be cancelled by the back key or an
        // outside tap.
        Dialog dialog = buildDialog(activity, false, false);
        View view = LayoutInflater.from(activity).inflate(R.layout.open_redpacket_expire_layout, null);
        Window window = dialog.getWindow();
        //消除边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        HeadImageView headImg = view.findViewById(R.id.rec_user_head);
        ImageView iv_rp_back_no = view.findViewById(R.id.iv_rp_back_no);
        TextView nickName = view.findViewById(R.id.rec_user);

        if(activity!=null) { GlideManager.loadHead(activity,avator,headImg); }
        nickName.setText(nameString);
        // Only onCancel is wired here, so this dialog never calls the listener's onClick.
        iv_rp_back_no.setOnClickListener(v -> listener.onCancel(dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Callbacks for the opened and expired dialogs. onClick is for the info text and onCancel for
     * the close control, and each receives the dialog to dismiss.
     */
    public interface ItemClickListener {
        void onClick(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Callbacks for the unopened dialog, which adds onOpen for the open button to those of
     * ItemClickListener.
     */
    public interface OpenClickListener {
        void onOpen(Dialog dialog, View v);

        void onClick(Dialog dialog);

        void onCancel(Dialog dialog);
    }


    public static void showPayDialog(Context context, boolean outsideCancelable, boolean Cancelable,
                                     final DialogUtils.DialogPayBtnListener listener) {
        // Cancelable governs the back key and outsideCancelable governs taps outside the window,
        // matching buildDialog's parameter order.
        Dialog dialog = buildDialog(context, Cancelable, outsideCancelable);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_dialog, null);
        RelativeLayout wxRl = view.findViewById(R.id.wx_pay_rl);
        RelativeLayout aliRl = view.findViewById(R.id.ali_pay_rl);
        ImageView cancel = view.findViewById(R.id.cancel_iv);
        wxRl.setOnClickListener(v -> listener.wxPay(dialog));
        aliRl.setOnClickListener(v -> listener.aliPay(dialog));
        cancel.setOnClickListener(v -> listener.cancel(dialog));
        dialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this dialog window interact with the soft input
        // method. It is cleared on the window after show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(view);
    }

    public static void showPayDialog2(Context context, String moneyNum, boolean outsideCancelable, boolean Cancelable,
                                      final DialogUtils.DialogCashPayBtnListener listener) {
        Dialog dialog = buildDialog(context, Cancelable, outsideCancelable);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_dialog2, null);
        RelativeLayout wxRl = view.findViewById(R.id.wx_pay_rl);
        RelativeLayout aliRl = view.findViewById(R.id.ali_pay_rl);
        RelativeLayout CashRl = view.findViewById(R.id.cash_pay_rl);
        TextView tv_cash_tip = view.findViewById(R.id.tv_cash_tip);
        ImageView cancel = view.findViewById(R.id.cancel_iv);
        // moneyNum is inserted exactly as given, without formatting, so "12.5" appears as
        // 零钱(剩余¥12.5).
        tv_cash_tip.setText("零钱(剩余¥"+moneyNum+")");
        wxRl.setOnClickListener(v -> listener.wxPay(dialog));
        aliRl.setOnClickListener(v -> listener.aliPay(dialog));
        cancel.setOnClickListener(v -> listener.cancel(dialog));
        // Each of the four rows calls its own listener method, and each passes the dialog.
        CashRl.setOnClickListener(v -> listener.cashPay(dialog));

        dialog.setContentView(view);
        dialog.show();
    }

    public static void showRedPayDialog(Context context, String moneyNum, String allMomey, boolean outsideCancelable, boolean Cancelable,
                                        final DialogUtils.DialogSendRpListener listener) {
        Dialog dialog = buildDialog(context, Cancelable, outsideCancelable);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_pay_type, null);
        TextView tv_red_amount = view.findViewById(R.id.tv_red_amount);
        TextView tv_paytype_name = view.findViewById(R.id.tv_paytype_name);
        PwdViewWithBorder gpv_pswd = view.findViewById(R.id.gpv_pswd);
        ImageView iv_exit = view.findViewById(R.id.iv_exit);
        LinearLayout layout_paytype =view.findViewById(R.id.layout_paytype);
        // The payment-type row opens MoneyPackageActivity while this dialog stays up. The intent
        // carries no new-task flag, so the context should be an Activity.
        layout_paytype.setOnClickListener(v -> {
            context.startActivity(new Intent(context, MoneyPackageActivity.class));
        });
        iv_exit.setOnClickListener(v -> listener.cancel(dialog));
        // moneyNum and allMomey must be numeric strings, because new BigDecimal throws
        // NumberFormatException on text such as "abc". Both are formatted through
        // DecimalUtil.hasTwo, unlike in showPayDialog2.
        tv_red_amount.setText(DecimalUtil.hasTwo(new BigDecimal(moneyNum)));
        tv_paytype_name.setText("零钱（ 剩余 ￥"+DecimalUtil.hasTwo(new BigDecimal(allMomey))+"）");
        gpv_pswd.requestFocus();
        // When the password view reports that input is complete, the typed password and the dialog
        // go to confirm, and the caller is left to verify and dismiss.
        gpv_pswd.setInputFinishListener(password -> listener.confirm(dialog,password));
        //界面加载200毫秒后，弹起键盘
        gpv_pswd.getmEtPass().postDelayed(() -> showKeyboard(gpv_pswd.getmEtPass()), 200);
        // The content is set before show here, so the password view is already in the window when
        // the delayed keyboard request runs.
        dialog.setContentView(view);
        dialog.show();



    }
    /**
     * Shows the soft keyboard for editText. A null editText is ignored. The field should already
     * be attached to a window, or the input method may not open.
     */
    private static void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            // Focusable and focusable-in-touch-mode are both set so that requestFocus can succeed
            // even on a field that was not focusable before.
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The input type is set just before the keyboard is requested, so the input method
            // opens as a number pad and the digits are masked as a password.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Flag 0 requests a plain explicit show, with no implicit or forced mode.
            inputManager.showSoftInput(editText, 0);
        }
    }

}
