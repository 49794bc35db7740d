/*
 * Shows the WeChat login screen, and offers account-and-password login instead when WeChat is not
 * installed. getLayoutId reads the login style from the activity and picks one of two layouts.
 * initAfterSettings then sets the main button's text and the privacy checkbox's visibility
 * according to whether the WeChat package is installed, and wires the click listeners. All clicks
 * go through onClick, which switches on the view id. WeChat login starts a ShareLoginHelper only
 * once the privacy box is checked, either already or by confirming a dialog, and onDestroy
 * releases that helper.
 */
package com.cyvimex.zhangshangbaiyin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher;
import com.cyvimex.zhangshangbaiyin.util.BackgroundImageUtil;
import com.cyvimex.zhangshangbaiyin.util.ShareLoginHelper;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 微信登录
 */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    /**
     * A new helper is created for each WeChat login attempt; only the latest one is kept and
     * released in onDestroy.
     */
    public ShareLoginHelper shareHandler;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * Tracks the privacy checkbox; every branch that changes it also swaps the icon to match.
     */
    public boolean privacyChecked = false;

    /**
     * The bundle is kept as the fragment's arguments and later passed unchanged to LoginFragment
     * by openAccountLogin.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void openAccountLogin() {
        // The same arguments bundle is reused, so the account login screen receives the same
        // inputs this fragment was given.
        switchFragment(LoginFragment.newInstance(getArguments()));
    }

    /**
     * Compared to "1" in every icon branch: style "1" shows the plain icon, and any other value
     * shows it tinted white.
     */
    public String loginStyle = "1";


    @Override
    public int getLayoutId() {
        // The style is refreshed whenever the layout id is requested, so later icon choices follow
        // the activity's current setting.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        }
        return R.layout.fragment_login_wx;
    }

    @Override
    public void initAfterSettings() {
        // The button text set here doubles as a mode flag: onClick compares it with the
        // account-login string to decide which login to run.
        boolean isWxAppInstalled = AppUtils.isAppInstalled(context, getString(R.string.wechat_package_name));
        if (!isWxAppInstalled) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            // Without WeChat the privacy checkbox is hidden, because the button then only opens
            // account login, which never reads privacyChecked.
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }
        }

        BackgroundImageUtil.loadBackground(givBg);

        // These three views get their listener here rather than from the binding, which wires only
        // tv_privacy, rl_finish and the privacy image. As a result, tv_service reaches onClick
        // without debouncing.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);

    }

    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service://用户服务条款
                AgreementLauncher.openService(context);
                break;
            case R.id.tv_privacy://隐私条款
                AgreementLauncher.openPrivacy(context);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Each tap flips privacyChecked and then picks the matching icon for the current
                // style.
                if (true == privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }

                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }

                }
                break;

            case R.id.btn_login:
                //未安装微信时按钮改为账号密码登录
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openAccountLogin();
                } else {
                    if (false == privacyChecked) {
                        // The dialog's callback checks the box on the user's behalf and then
                        // starts the login, so confirming the dialog counts as consent. Kotlin's
                        // Unit result is returned as null.
                        new PrivacyConfirmDialog(context).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                if ("1".equals(loginStyle)) {
                                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                } else {
                                    iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                                }

                                String name = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf gives true only for the text "true" in any case.
                                // So the helper receives false when support_sso_weixin is "true",
                                // and true for any other value.
                                shareHandler = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(name), getActivity());
                                shareHandler.start();

                                return null;
                            }
                        });
                    } else {
                        String name = getString(R.string.support_sso_weixin);
                        // Same start as in the dialog callback, used when the box was already
                        // checked.
                        shareHandler = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(name), getActivity());
                        shareHandler.start();
                    }
                }

                break;

            case R.id.tv_login_more:
                openAccountLogin();
                break;
            case R.id.rl_finish:
                // getActivity can be null once the fragment is detached, so the back press is
                // skipped in that case.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // shareHandler is null when no WeChat login was ever started; otherwise it is released
        // before super.onDestroy.
        if (shareHandler != null) {
            shareHandler.release();
        }
        super.onDestroy();
    }
}
