/*
 * Binds ReportActivity's name label, reason group and content field, and routes the back and
 * report clicks to onViewClicked(View), which tells them apart by id. unbind nulls the fields and
 * listeners so the activity's views can be released.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvBackView;
  private View btnReportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the lookup root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or of
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'tvName'", TextView.class);
    target.rgReasons = Utils.findRequiredViewAsType(source, R.id.report_reasons, "field 'rgReasons'", RadioGroup.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'edContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClicked'");
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Guards against a second unbind: target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rgReasons = null;
    target.edContent = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
