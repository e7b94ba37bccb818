/*
 * Binds PrivacySetActivity's layout in two ways. Five Switches are stored into the activity and
 * report every checked-state change to privacyCheck(button, isChecked). The black list TextView,
 * its row and the back view send debounced clicks to onViewClicked(View). The ScrollView with id
 * root is only stored, as rootScro. unbind clears the seven activity fields, removes all eight
 * listeners and may be called once.
 */
package im.lianliao.app.activity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
  private PrivacySetActivity target;

  /**
   * Raw references to the eight views that carry listeners, kept so unbind can remove them;
   * blackListView is the same object as target.blackList.
   */
  private View addSwitchView;
  private View phoneSwitchView;
  private View symbolSwitchView;
  private View heightSwitchView;
  private View chatroomSwitchView;
  private View blackListView;
  private View rlBlackListView;
  private View tvBackView;

  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Switch and throws IllegalStateException if not.
    view = Utils.findRequiredView(source, R.id.add_switch, "field 'addSwitch' and method 'privacyCheck'");
    target.addSwitch = Utils.castView(view, R.id.add_switch, "field 'addSwitch'", Switch.class);
    addSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All five switches share privacyCheck, which receives the switch itself, so the method
        // must tell them apart by the button passed in.
        target.privacyCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_switch, "field 'phoneSwitch' and method 'privacyCheck'");
    target.phoneSwitch = Utils.castView(view, R.id.phone_switch, "field 'phoneSwitch'", Switch.class);
    phoneSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.privacyCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.symbol_switch, "field 'symbolSwitch' and method 'privacyCheck'");
    target.symbolSwitch = Utils.castView(view, R.id.symbol_switch, "field 'symbolSwitch'", Switch.class);
    symbolSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.privacyCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_switch, "field 'heightSwitch' and method 'privacyCheck'");
    target.heightSwitch = Utils.castView(view, R.id.height_switch, "field 'heightSwitch'", Switch.class);
    heightSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.privacyCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatroom_switch, "field 'chatroomSwitch' and method 'privacyCheck'");
    target.chatroomSwitch = Utils.castView(view, R.id.chatroom_switch, "field 'chatroomSwitch'", Switch.class);
    chatroomSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.privacyCheck(p0, p1);
      }
    });
    // Stored only; no listener is attached to the ScrollView.
    target.rootScro = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootScro'", ScrollView.class);
    // black_list is both stored as a TextView and clickable, while the rl_black_list row that
    // follows is only clickable; both land in onViewClicked.
    view = Utils.findRequiredView(source, R.id.black_list, "field 'blackList' and method 'onViewClicked'");
    target.blackList = Utils.castView(view, R.id.black_list, "field 'blackList'", TextView.class);
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black_list, "method 'onViewClicked'");
    rlBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view also goes to onViewClicked, so that method receives clicks from three ids:
    // black_list, rl_black_list and tv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners; the activity must not read these seven fields after
    // unbind.
    target.addSwitch = null;
    target.phoneSwitch = null;
    target.symbolSwitch = null;
    target.heightSwitch = null;
    target.chatroomSwitch = null;
    target.rootScro = null;
    target.blackList = null;

    ((CompoundButton) addSwitchView).setOnCheckedChangeListener(null);
    // Each reference is nulled right after its listener is removed, leaving the binding holding no
    // view.
    addSwitchView = null;
    ((CompoundButton) phoneSwitchView).setOnCheckedChangeListener(null);
    phoneSwitchView = null;
    ((CompoundButton) symbolSwitchView).setOnCheckedChangeListener(null);
    symbolSwitchView = null;
    ((CompoundButton) heightSwitchView).setOnCheckedChangeListener(null);
    heightSwitchView = null;
    ((CompoundButton) chatroomSwitchView).setOnCheckedChangeListener(null);
    chatroomSwitchView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    rlBlackListView.setOnClickListener(null);
    rlBlackListView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
