/*
 * Connects RegistFillCodeActivity's tvPhone, etCode and next fields to views under a given root
 * and sends taps on next to the activity's onClick; unbind reverses both. It is built once the
 * layout is set, and it can be unbound only once.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;

/** Binds RegistFillCodeActivity's views and routes the next button to onClick. */
public class RegistFillCodeActivity_ViewBinding implements Unbinder {
  private RegistFillCodeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewNext;

  @UiThread
  public RegistFillCodeActivity_ViewBinding(final RegistFillCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the layout lacks the id or the view has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFillCodeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
