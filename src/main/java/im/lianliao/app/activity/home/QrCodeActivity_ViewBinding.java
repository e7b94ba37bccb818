package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.qlibrary.widgets.SquareImageView;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View ivBackView;

  private View saveToAlbumView;

  private View scanNextView;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mQrUserHead = Utils.findRequiredViewAsType(source, R.id.qr_user_head, "field 'mQrUserHead'", HeadImageView.class);
    target.mUserNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'mUserNickName'", TextView.class);
    target.mQrUserId = Utils.findRequiredViewAsType(source, R.id.qr_user_id, "field 'mQrUserId'", TextView.class);
    target.mQrCodeGenerate = Utils.findRequiredViewAsType(source, R.id.qr_code_generate, "field 'mQrCodeGenerate'", SquareImageView.class);
    target.rlShutter = Utils.findRequiredViewAsType(source, R.id.rl_shutter, "field 'rlShutter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_to_album, "method 'onViewClicked'");
    saveToAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_next, "method 'onViewClicked'");
    scanNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrUserHead = null;
    target.mUserNickName = null;
    target.mQrUserId = null;
    target.mQrCodeGenerate = null;
    target.rlShutter = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveToAlbumView.setOnClickListener(null);
    saveToAlbumView = null;
    scanNextView.setOnClickListener(null);
    scanNextView = null;
  }
}
