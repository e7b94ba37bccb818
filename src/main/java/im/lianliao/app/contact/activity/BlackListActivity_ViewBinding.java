package im.lianliao.app.contact.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  private View tvBackView;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // Looks views up in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.lvBlackList = Utils.findRequiredViewAsType(source, R.id.lv_black_list, "field 'lvBlackList'", ListView.class);
    target.emptyBlackList = Utils.findRequiredViewAsType(source, R.id.empty_black_list, "field 'emptyBlackList'", TextView.class);
    // Throws when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // Debounced, so a second tap before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and the listener are cleared so this binding no longer holds the activity or its
    // views.
    target.lvBlackList = null;
    target.emptyBlackList = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
