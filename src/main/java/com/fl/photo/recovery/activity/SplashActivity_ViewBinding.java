/*
 * Binds the splash screen's text writer view into SplashActivity's field, searching from the decor
 * view by default. unbind clears that field and throws if called twice.
 */
package com.fl.photo.recovery.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;
import com.sarnava.textwriter.TextWriter;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TextWriter.
    target.textWriter = Utils.findRequiredViewAsType(source, R.id.textWriter, "field 'textWriter'", TextWriter.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWriter = null;
  }
}
