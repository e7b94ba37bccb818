/*
 * Binds AliInfoActivity's views and clicks. The constructor looks up the three info TextViews and
 * the bind Button in the given root. Clicks on the bind button and the back icon go to
 * onViewClicked through debouncing listeners. unbind undoes this by nulling the fields and
 * removing both listeners, and may run only once.
 */
package im.lianliao.app.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AliInfoActivity_ViewBinding implements Unbinder {
  private AliInfoActivity target;

  private View btnBindView;

  private View ivBackView;

  public AliInfoActivity_ViewBinding(AliInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AliInfoActivity_ViewBinding(final AliInfoActivity target, View source) {
    this.target = target;

    View view;
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", TextView.class);
    target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", TextView.class);
    target.aliNickname = Utils.findRequiredViewAsType(source, R.id.ali_nickname,
        "field 'aliNickname'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    // Kept so unbind can remove this view's listener later.
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliInfoActivity target = this.target;
    // target is nulled on the first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliAccount = null;
    target.aliName = null;
    target.aliNickname = null;
    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
