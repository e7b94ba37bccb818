/*
 * Butter Knife view binding for AssignActivity: the constructor looks up views by id and stores
 * them in the activity's fields, then attaches debouncing click listeners that forward to
 * onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package im.lianliao.app.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AssignActivity_ViewBinding implements Unbinder {
  private AssignActivity target;

  private View saveButtonView;

  private View ivBackButtonView;

  public AssignActivity_ViewBinding(AssignActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AssignActivity_ViewBinding(final AssignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change that drops these ids fails at bind time.
    target.etAssign = Utils.findRequiredViewAsType(source, R.id.assign_et, "field 'etAssign'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener later.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssignActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAssign = null;
    target.tvNum = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
