/*
 * Binds MoneyPackageActivity's views to its fields and sends clicks on six views to the activity's
 * single onViewClicked handler, which receives the clicked View and so can tell them apart by id.
 * The two-argument constructor does every lookup against a given root view, and the one-argument
 * form uses the activity window's decor view as that root. Each clickable view is kept in a
 * private field only so that unbind can detach its listener later. unbind may run once; after it,
 * the activity's three bound fields are null.
 */
package im.lianliao.app.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value here is what marks the binding as already cleared.
   */
  private MoneyPackageActivity target;

  /**
   * Kept only for unbind; of these six clickable views, only eye_momey is also copied into a field
   * on the activity.
   */
  private View eyeMoneyView;
  private View titleBackView;
  private View depositMoneyView;
  private View myDetailTipView;
  private View tixianView;
  private View yajinChargeView;

  public MoneyPackageActivity_ViewBinding(MoneyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPackageActivity_ViewBinding(final MoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id, so a missing id fails when binding rather than on a later click.
    view = Utils.findRequiredView(source, R.id.eye_momey, "field 'eyeMoney' and method 'onViewClicked'");
    target.eyeMoney = Utils.castView(view, R.id.eye_momey, "field 'eyeMoney'", ImageView.class);
    eyeMoneyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are display-only: they are bound to fields but get no listener, so
    // unbind only nulls them.
    target.yajinNum = Utils.findRequiredViewAsType(source, R.id.yajin_num, "field 'yajinNum'", TextView.class);
    target.moneyPackageNum = Utils.findRequiredViewAsType(source, R.id.money_package_num, "field 'moneyPackageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_money, "method 'onViewClicked'");
    depositMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_detail_tip, "method 'onViewClicked'");
    myDetailTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yajin_charge, "method 'onViewClicked'");
    yajinChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPackageActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eyeMoney = null;
    target.yajinNum = null;
    target.moneyPackageNum = null;

    // Clearing each listener drops the anonymous listener and with it the reference it holds to
    // the activity.
    eyeMoneyView.setOnClickListener(null);
    eyeMoneyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    depositMoneyView.setOnClickListener(null);
    depositMoneyView = null;
    myDetailTipView.setOnClickListener(null);
    myDetailTipView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    yajinChargeView.setOnClickListener(null);
    yajinChargeView = null;
  }
}
