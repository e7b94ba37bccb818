/*
 * Binds SearchFriendActivity's search field, result list and empty-state text, and sends back
 * clicks to the no-argument onViewClicked; unbind clears the three fields and the back listener.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View tvBackView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_friend_input, "field 'etSearch'", EditText.class);
    target.lvSearchFriend = Utils.findRequiredViewAsType(source, R.id.lv_search_friend, "field 'lvSearchFriend'", ListView.class);
    target.emptySearch = Utils.findRequiredViewAsType(source, R.id.empty_search_friend, "field 'emptySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvSearchFriend = null;
    target.emptySearch = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
