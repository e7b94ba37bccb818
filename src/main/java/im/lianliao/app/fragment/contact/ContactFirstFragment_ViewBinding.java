/*
 * Fills ContactFirstFragment's three view fields from the inflated source and clears them again.
 * findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
 * another type, so layout and field types must agree. unbind nulls target before the fields, so a
 * second call finds it null and throws.
 */
package im.lianliao.app.fragment.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ContactFirstFragment_ViewBinding implements Unbinder {
  private ContactFirstFragment target;

  public ContactFirstFragment_ViewBinding(ContactFirstFragment target, View source) {
    this.target = target;

    target.friendRequests = Utils.findRequiredViewAsType(source, R.id.ll_friend_request, "field 'friendRequests'", LinearLayout.class);
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", ListView.class);
    target.emptyFriend = Utils.findRequiredViewAsType(source, R.id.empty_friend, "field 'emptyFriend'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendRequests = null;
    target.lvFriend = null;
    target.emptyFriend = null;
  }
}
