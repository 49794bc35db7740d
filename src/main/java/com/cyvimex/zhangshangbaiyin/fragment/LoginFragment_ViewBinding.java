/*
 * Connects a LoginFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in the source view, casts it to the field's declared type
 * and stores it on the target. Four of those views (the terms of service text, the privacy text,
 * the privacy checkbox image and the finish area) also get a debouncing click listener that
 * forwards to target.onClick. Those four views are kept in fields of this class so unbind can
 * remove their listeners. unbind must run after the constructor and at most once; it clears both
 * the target's view fields and the listeners.
 */
package com.cyvimex.zhangshangbaiyin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.ClearableEditText;
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  public LoginFragment target;

  /**
   * Held only so unbind can detach the click listener; the same view is also stored as
   * target.tvService.
   */
  public View viewTvService;

  public View viewTvPrivacy;

  public View viewIvPrivacy;

  public View viewRlFinish;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted description names the field in that error message.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    // When a view both fills a field and takes a click, it is looked up once as a plain View. It
    // is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    viewTvService = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a fast double tap reaches onClick once. All four handlers share the one onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // rl_finish is bound only for its click, so the target gets no field for it.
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
    LoginFragment target = this.target;
    // A second call to unbind lands here because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the old views after its view hierarchy
    // is gone.
    target.btnLogin = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.btnWeixin = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.rlThirdloginTip = null;
    target.llThird = null;
    target.linearName = null;
    target.imageDropdown = null;
    target.rlDrop = null;
    target.tvSmsLogin = null;
    target.warningView = null;
    target.llInputPassword = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.tvDescPrivacy = null;
    target.iv_privacy = null;
    target.givBg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewIvPrivacy.setOnClickListener(null);
    viewIvPrivacy = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
