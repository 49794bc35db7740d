/*
 * Connects a LoginWxFragment to the views in its layout and later disconnects it. The constructor
 * finds each view by id, casts it to the field type and stores it on the target. The privacy text,
 * the privacy checkbox image and the finish area also get a debouncing click listener that
 * forwards to target.onClick. Those three views are held here so unbind can remove their
 * listeners. unbind may run only once and nulls the target's view fields.
 */
package com.cyvimex.zhangshangbaiyin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
  public LoginWxFragment target;

  public View viewTvPrivacy;

  public View viewIvPrivacy;

  public View viewRlFinish;

  @UiThread
  public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
    this.target = target;

    View view;
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
    // tv_service only gets its field here; its click listener is set in the fragment's
    // initAfterSettings.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
    viewIvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_finish has no field on the target; the view is kept only in viewRlFinish for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxFragment target = this.target;
    // A second unbind fails here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvLoginMore = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.givBg = null;
    target.iv_privacy = null;

    // Listeners are cleared so the views stop referencing the fragment through the captured
    // target.
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewIvPrivacy.setOnClickListener(null);
    viewIvPrivacy = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
