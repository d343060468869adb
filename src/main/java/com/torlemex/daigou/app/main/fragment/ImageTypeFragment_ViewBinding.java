/*
 * Assigns ImageTypeFragment's image field from the inflated view and clears it on unbind. If the
 * view with that id is missing or is not an ImageView, the lookup throws.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ImageTypeFragment_ViewBinding implements Unbinder {
  private ImageTypeFragment target;

  @UiThread
  public ImageTypeFragment_ViewBinding(ImageTypeFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mImageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ImageTypeFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
