/*
 * Connects RegistUserInfoActivity's view fields to views under a given root and sends taps on
 * eleven views to the activity's onClick, passing the tapped view so its id picks the action.
 * Gender can be chosen by icon or by label, since both are tap targets for male, female and the
 * baomi option. unbind nulls every field and detaches every listener, and a second call fails.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;

/** Binds RegistUserInfoActivity's views and routes its eleven clicks to onClick. */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Order only has to line up with clickViews. Every id here except tv_privacy and rl_finish is
   * also bound as a field, so those views are both read by the activity and tappable.
   */
  private static final int[] CLICKS = {R.id.iv_select_privacy_register, R.id.btn_next, R.id.icon_regist_male, R.id.icon_regist_female, R.id.tv_male_label, R.id.tv_female_label, R.id.tv_service, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo, R.id.tv_privacy, R.id.rl_finish};

  private RegistUserInfoActivity target;

  /**
   * One slot per CLICKS entry, kept so unbind can reach each view.
   */
  private final View[] clickViews = new View[CLICKS.length];

  @UiThread
  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    // The dividers are found as plain View, so no type check can fail for them whatever widget the
    // layout uses.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    // The fields for the baomi option and the privacy views drop their ids' _userinfo or _register
    // suffix, so match them by the id used here.
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // The debouncing listener drops a tap that follows another too closely, so a double tap on
      // btn_next reaches onClick once.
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
    RegistUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mWarningView = null;
    target.btn_next = null;
    target.v_username_divider = null;
    target.v_password_divider = null;
    target.rl_check = null;
    target.et_check = null;
    target.imv_check = null;
    target.v_check_divider = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.icon_regist_baomi = null;
    target.tv_male_label = null;
    target.tv_female_label = null;
    target.tv_baomi_label = null;
    target.tv_service = null;
    target.ll_tiaokuan = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;
    // The listeners capture the activity, so detaching them stops the kept views from referring to
    // it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
