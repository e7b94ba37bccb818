/*
 * Routes clicks on fourteen views of HelpActivity's layout into the activity's single
 * onViewClicked(View): a back view, rows rl_help_one to rl_help_six, and rows rl_help_two_one to
 * rl_help_two_seven. Nothing is stored into the activity; each found view is kept here only so
 * unbind can detach its listener and release it. Every handler is a debounced listener, so rapid
 * taps across the rows reach the activity once. unbind may run once and throws on a second call.
 */
package im.lianliao.app.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Fourteen private references, one per bound id; HelpActivity never receives any of them.
   */
  private View tvBackView;
  private View rlHelpOneView;
  private View rlHelpTwoView;
  private View rlHelpThreeView;
  private View rlHelpFourView;
  private View rlHelpFiveView;
  private View rlHelpSixView;
  private View rlHelpTwoOneView;
  private View rlHelpTwoTwoView;
  private View rlHelpTwoThreeView;
  private View rlHelpTwoFourView;
  private View rlHelpTwoFiveView;
  private View rlHelpTwoSixView;
  private View rlHelpTwoSevenView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Lookups start from the window's decor view, so every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the fourteen lookups throws IllegalStateException if its id is absent, so the binding
   * fails at construction if the layout lacks any one of these views.
   */
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The back view is bound first; because every listener forwards to the same method, the order
    // only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so HelpActivity can tell the back view from the help
        // rows only through p0's id.
        target.onViewClicked(p0);
      }
    });
    // First group of rows, rl_help_one through rl_help_six, wired the same way as the back view.
    view = Utils.findRequiredView(source, R.id.rl_help_one, "method 'onViewClicked'");
    rlHelpOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two, "method 'onViewClicked'");
    rlHelpTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_three, "method 'onViewClicked'");
    rlHelpThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_four, "method 'onViewClicked'");
    rlHelpFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_five, "method 'onViewClicked'");
    rlHelpFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_six, "method 'onViewClicked'");
    rlHelpSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second group, rl_help_two_one through rl_help_two_seven; adding a row to the layout needs a
    // matching field, lookup and listener here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_help_two_one, "method 'onViewClicked'");
    rlHelpTwoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_two, "method 'onViewClicked'");
    rlHelpTwoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_three, "method 'onViewClicked'");
    rlHelpTwoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_four, "method 'onViewClicked'");
    rlHelpTwoFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_five, "method 'onViewClicked'");
    rlHelpTwoFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_six, "method 'onViewClicked'");
    rlHelpTwoSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two_seven, "method 'onViewClicked'");
    rlHelpTwoSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the anonymous class holding HelpActivity; the field is then
    // nulled so this binding keeps no view alive.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlHelpOneView.setOnClickListener(null);
    rlHelpOneView = null;
    rlHelpTwoView.setOnClickListener(null);
    rlHelpTwoView = null;
    rlHelpThreeView.setOnClickListener(null);
    rlHelpThreeView = null;
    rlHelpFourView.setOnClickListener(null);
    rlHelpFourView = null;
    rlHelpFiveView.setOnClickListener(null);
    rlHelpFiveView = null;
    rlHelpSixView.setOnClickListener(null);
    rlHelpSixView = null;
    rlHelpTwoOneView.setOnClickListener(null);
    rlHelpTwoOneView = null;
    rlHelpTwoTwoView.setOnClickListener(null);
    rlHelpTwoTwoView = null;
    rlHelpTwoThreeView.setOnClickListener(null);
    rlHelpTwoThreeView = null;
    rlHelpTwoFourView.setOnClickListener(null);
    rlHelpTwoFourView = null;
    rlHelpTwoFiveView.setOnClickListener(null);
    rlHelpTwoFiveView = null;
    rlHelpTwoSixView.setOnClickListener(null);
    rlHelpTwoSixView = null;
    rlHelpTwoSevenView.setOnClickListener(null);
    rlHelpTwoSevenView = null;
  }
}
