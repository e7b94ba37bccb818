/*
 * Butter Knife view binding for HelpDetailActivity: it stores the title and content views in the
 * activity's fields and wires tv_back to onViewClicked through a debouncing listener. unbind
 * undoes this once and throws if it is called again.
 */
package im.lianliao.app.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  private View backButtonView;

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing from the layout or is not a TextView.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.title_detail_help, "field 'detailTitle'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.content_detail_help, "field 'detailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view is dropped, matching the no-argument signature of the target method.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call is reported instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailContent = null;

    // Removing the listener stops the debounced click from reaching an activity whose fields are
    // already cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
