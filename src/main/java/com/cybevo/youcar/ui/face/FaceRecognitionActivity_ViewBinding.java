/*
 * Binds FaceRecognitionActivity's views and its capture-button click handler, looking them up from
 * a source view. The one-argument constructor uses the window's decor view as that source. unbind
 * nulls the fields and detaches the listener, and can run only once.
 */
package com.cybevo.youcar.ui.face;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.CameraSurfaceView;

public class FaceRecognitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceRecognitionActivity target;

  private View takePictureView;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mView = Utils.findRequiredViewAsType(source, R.id.CameraView, "field 'mView'", CameraSurfaceView.class);
    // A single lookup serves both the mTakePicture field and the click handler. The view is kept
    // in takePictureView so that unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.btnTake, "field 'mTakePicture' and method 'onViewClicked'");
    target.mTakePicture = Utils.castView(view, R.id.btnTake, "field 'mTakePicture'", ImageView.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityCustomerCamera = Utils.findRequiredViewAsType(source, R.id.activity_customer_camera, "field 'activityCustomerCamera'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTakePicture = null;
    target.activityCustomerCamera = null;

    takePictureView.setOnClickListener(null);
    takePictureView = null;

    super.unbind();
  }
}
