/*
 * Connects a SendSingleRedpacketActivity to its layout. The constructor looks up the amount input,
 * the amount label, the message field and the put-in button into the activity's fields. Clicks on
 * the message field, the button and the back view all go to the activity's onViewClicked, which
 * must tell them apart by view id. unbind clears the fields and listeners, and a second unbind
 * throws.
 */
package im.lianliao.app.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SendSingleRedpacketActivity_ViewBinding implements Unbinder {
  private SendSingleRedpacketActivity target;

  /**
   * These three references are kept only so that unbind can detach the listeners it set.
   */
  private View popMessageView;
  private View btnPutinView;
  private View backView;

  public SendSingleRedpacketActivity_ViewBinding(SendSingleRedpacketActivity target) {
    // The lookups start at the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleRedpacketActivity_ViewBinding(final SendSingleRedpacketActivity target, View source) {
    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view;
    // et_peak_message is both a bound field and a click target, so one required lookup serves
    // both. A missing id fails here with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.et_peak_message, "field 'popMessage' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; any other type fails with a message
    // naming field 'popMessage'.
    target.popMessage = Utils.castView(view, R.id.et_peak_message, "field 'popMessage'", TextView.class);
    popMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'onViewClicked'");
    target.btnPutin = Utils.castView(view, R.id.btn_putin, "field 'btnPutin'", Button.class);
    btnPutinView = view;
    // With debouncing, a quick double tap on the put-in button gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSingleRedpacketActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvAmount = null;
    target.popMessage = null;
    target.btnPutin = null;

    popMessageView.setOnClickListener(null);
    popMessageView = null;
    btnPutinView.setOnClickListener(null);
    btnPutinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
