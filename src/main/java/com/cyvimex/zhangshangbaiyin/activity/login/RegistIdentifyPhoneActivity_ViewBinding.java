/*
 * Connects RegistIdentifyPhoneActivity's view fields to views under a given root, and sends taps
 * on six views to the activity's single onClick, which gets the tapped view so it can tell them
 * apart. Construction fills every field before wiring any click. unbind nulls every field and
 * removes every click listener, and it can run only once.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;

/** Binds RegistIdentifyPhoneActivity's views and routes its six clicks to onClick. */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Ids that take a tap; their order only has to line up with clickViews, which keeps the view
   * found for each index. next, tv_service and rl_select_country are also bound as fields, so
   * those views both hold state for the activity and take taps.
   */
  private static final int[] CLICKS = {R.id.next, R.id.tv_privacy, R.id.rl_finish, R.id.iv_isselect_privacy_register, R.id.rl_select_country, R.id.tv_service};

  private RegistIdentifyPhoneActivity target;

  /**
   * Sized from CLICKS, so each click view has a slot that unbind can reach.
   */
  private final View[] clickViews = new View[CLICKS.length];

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    // The field name drops its id's _register suffix, so match this binding by the id rather than
    // by the field name.
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    // mPhoneEditText and etPhone are two separate inputs, bound from et_national_phone and
    // et_phone.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", VariableStateButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each tapped view reports itself, and the debouncing listener drops a tap that arrives right
    // after another one, so a quick double tap on next reaches onClick once.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistIdentifyPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etPhone = null;
    target.givBg = null;
    target.tv_des_privacy = null;
    target.tv_service = null;
    target.tv_tip = null;
    target.et_check = null;
    target.imv_check = null;
    target.rl_check = null;
    target.iv_isselect_privacy = null;
    target.tv_country_code = null;
    target.tv_country = null;
    target.mPhoneEditText = null;
    target.rl_national_phone = null;
    target.rl_select_country = null;
    target.mWarningView = null;
    target.next = null;
    target.tvTitle = null;
    // Each listener captures the activity through target, so detaching them stops the kept views
    // from referring to it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
