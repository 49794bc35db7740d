/*
 * Runs the account-and-password login page and the third-party login path that arrives from web
 * authorization. initAfterSettings waits for base settings, then setupPageData reads the fragment
 * arguments and calls setupViews, which builds the progress dialogs, sets which views are visible,
 * binds listeners and fills in a saved account. Clicks go through onClick to attemptLogin or
 * checkPrivacyThenLogin, then to doLogin and requestLogin; web auth events go from onEvent to
 * requestThirdPartyLogin. The fields privacyChecked, needPrivacyCheck and loginStyle are shared by
 * these paths, and both success paths store the user and call leaveLoginPage.
 */
package com.cyvimex.zhangshangbaiyin.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.cyvimex.zhangshangbaiyin.MainTabActivity;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.adapter.LoginDropDownAdapter;
import com.cyvimex.zhangshangbaiyin.activity.login.LoginSmsActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.ThirdLoginBindPhoneActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyvimex.zhangshangbaiyin.js.system.SystemCookieUtil;
import com.cyvimex.zhangshangbaiyin.util.UserAccountUtils;
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher;
import com.cyvimex.zhangshangbaiyin.util.BackgroundImageUtil;
import com.cyvimex.zhangshangbaiyin.util.ThirdPartyLoginUtils;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.ClearableEditText;
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.AlertDialogBuilder;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;
import com.cyvimex.zhangshangbaiyin.wedgit.RegistDialogHelper;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.UserCacheUtils;
import com.qianfanyun.base.util.LoginSwitchUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PlatformSupportUtils;

import push.PushAliasManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import device.DeviceIdUtils;

import api.LoginApi;

import event.LoginSuccessEvent;
import event.AccountRemoveEvent;

import dialog.ConfirmDialog;
import dialog.ProgressDialogFactory;

import http.HttpClientManager;

import callback.ApiCallback;

import account.AccountManager;

import prefs.PreferenceStore;

import config.AppConfigManager;
import config.BaseSettingListener;

import userdb.UserDbManager;

import retrofit2.Call;

/**
 * Most views are bound by ButterKnife ids; the public fields below hold dialogs, the popup and
 * flags that several callbacks read and write.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    ClearableEditText etUserName;

    @BindView(R.id.password)
    ClearableEditText etPassword;

    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;

    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.btn_qq)
    ImageView btnQq;

    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;

    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    /**
     * Built only by showAccountDropDown, which runs only when at least one saved account remains,
     * so it stays null otherwise and onClick checks for that.
     */
    public PopupWindow dropDownPopup;

    /**
     * Created on the first web auth event and reused after that; the onAfter handler of the
     * third-party request cancels it.
     */
    public Toast authToast;
    /**
     * Created in setupViews and shown by doLogin; each branch of the requestLogin callbacks
     * dismisses it, so doLogin needs setupViews to have run first.
     */
    public ProgressDialog loginDialog;
    /**
     * Created in setupViews and shown while the third-party request is in flight;
     * requestThirdPartyLogin checks for null before using it.
     */
    public ProgressDialog authDialog;
    /**
     * The first ordinary login failure shows a Snackbar and sets this flag; every later failure
     * shows showLoginFailDialog instead. Nothing in this class clears it.
     */
    public boolean snackbarShown = false;
    /**
     * Read from the "fill_account" argument, default true; when true, setupViews copies the first
     * saved account into the inputs.
     */
    public boolean fillAccount = true;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    /**
     * Set from the "canStPrivacy" argument, which defaults to true, so the privacy gate is on
     * whenever arguments exist and off if setupPageData finds none.
     */
    public boolean needPrivacyCheck = false; // 默认false
    public boolean privacyChecked = false; // 当前显示的页面是否选中 默认false，点击登录则尝试一次，点击第三方登录也尝试一次
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    /**
     * Set in getLayoutId. The value "1" picks the layout without a background and plain icons; any
     * other value uses icons tinted white.
     */
    public String loginStyle;
    /**
     * These two dividers are looked up only for style "1", and the focus listeners that recolour
     * them are attached only for that style.
     */
    public View usernameDivider;
    public View passwordDivider;
    /**
     * Created on first use by showLoginFailDialog and reused for later failures.
     */
    public RegistDialogHelper loginFailDialog;
    public ConfirmDialog loadingHelper;

    /**
     * The button is clickable only when both fields hold text. This test does not trim, so a
     * single space counts as text; attemptLogin trims and then shows the warning. Example: user
     * "a" with an empty password gives false, and "a" with "1" gives true.
     */
    public final void updateLoginButtonState() {
        String user = etUserName.getText().toString();
        String pass = etPassword.getText().toString();
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(pass)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * The bundle is read later by setupPageData ("fill_account", "username", "canStPrivacy"). The
     * SMS link also writes to it before passing it on to the next fragment.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called once base settings are ready. It registers on the bus so onEvent receives web login
     * events; onDestroy unregisters. Everything inside the arguments check, including setupViews
     * and the dialog setup, runs only when arguments were supplied.
     */
    public final void setupPageData() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            // The dividers must be found before setupViews calls bindListeners, because the
            // style-"1" focus listeners use them.
            usernameDivider = rootView.findViewById(R.id.v_edit_username);
            passwordDivider = rootView.findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            // For other styles the unticked icon is tinted white so it shows against the
            // background layout; the same tinting is used wherever the icon changes.
            iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            // The default is true, so a caller has to pass false to skip the privacy tick.
            needPrivacyCheck = getArguments().getBoolean("canStPrivacy", true);
            if (LoginSwitchUtils.isOneClickLogin(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // setupViews may already fill in the first saved account. A non-empty "username"
            // argument then replaces it and clears the password. Example: saved account "alice"
            // with a stored password and argument "bob" ends with "bob" and an empty password.
            setupViews();
            BackgroundImageUtil.loadBackground(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // When the gate is off the tick icon is hidden, and privacyChecked is never needed
            // because every login path tests needPrivacyCheck first.
            if (needPrivacyCheck) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            // Runs last so the hint reflects the loaded settings, and it also makes the SMS link
            // visible.
            updateAccountHint();
        }
    }

    /**
     * Empty checks use trimmed text and report the username before the password. The request
     * itself is sent with the untrimmed field text.
     */
    public final void attemptLogin() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else {
            // If the privacy box must be ticked and is not, the attempt goes to the confirm dialog
            // with type "account"; confirming it runs the same intercept check and doLogin.
            if (needPrivacyCheck && !privacyChecked) {
                checkPrivacyThenLogin("account");
            } else {
                // The login goes ahead only when interceptLogin returns false.
                if (!UserAccountUtils.interceptLogin(context, username)) {
                    // The inputs stay disabled until a failure branch in requestLogin enables them
                    // again; on success the page is left instead.
                    setInputsEnabled(false);
                    doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
        }
    }

    /**
     * Starts the main tab screen only when AppContextHolder asks for it, then closes the host:
     * LoginActivity through its own finishActivity, any other activity through finish. isAdded
     * skips the close once the fragment is detached, and any exception is only printed.
     */
    public final void leaveLoginPage() {
        try {
            if (AppContextHolder.needLaunchMain()) {
                startActivity(new Intent(context, MainTabActivity.class));
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the device black box value, shows the progress dialog and sends the request.
     * loginDialog must already exist from setupViews.
     */
    public final void doLogin(String username, String password) {
        String black_box = DeviceIdUtils.getBlackBox(getContext());
        LogUtils.e("LoginFragment", black_box);
        loginDialog.show();
        requestLogin(username, password, black_box);

    }

    /**
     * Runs once from setupPageData. The order matters: dialogs first, then visibility, then
     * listeners, then the button state, then the saved accounts.
     */
    public final void setupViews() {
        authDialog = ProgressDialogFactory.create(context);
        authDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authDialog.setMessage("授权成功，正在登录...");

        loginDialog = ProgressDialogFactory.create(context);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the page opens, even if the username field was
            // filled in.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (LoginSwitchUtils.isForgetPasswordEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        boolean hasQQ = PlatformSupportUtils.isEnabled(R.string.has_qq);
        boolean hasWeixin = PlatformSupportUtils.isEnabled(R.string.has_weixin);
        boolean hasWeibo = PlatformSupportUtils.isEnabled(R.string.has_weibo);
        // With no platform enabled, both the tip row and the button row are hidden; otherwise each
        // of the three buttons follows its own flag.
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        bindListeners();

        // This must come after bindListeners, because setOnClickListener makes the button
        // clickable again; calling it here resets the button to match the field contents.
        updateLoginButtonState();

        final List<UserLoginEntity> userloginlist = UserAccountUtils.getLoginUsers();
        // The logged-in user is removed so the prefill and the dropdown offer only other accounts.
        // Example: uids [7, 3, 9] with current uid 3 gives current = 1, the list becomes [7, 9],
        // and uid 7 is prefilled. If uids repeat, the last match is removed.
        if (AccountManager.getInstance().isLogin() && userloginlist != null) {
            int current = -1;
            for (int i = 0; i < userloginlist.size(); i++) {
                if (userloginlist.get(i).getUid() == AccountManager.getInstance().getUid()) {
                    current = i;
                }
            }
            if (current >= 0) {
                userloginlist.remove(current);
            }
        }
        // The same list object goes to the dropdown, so deleting an entry there shrinks this list
        // too.
        if (userloginlist != null && userloginlist.size() > 0) {

            if (fillAccount) {
                UserLoginEntity userLoginEntity = userloginlist.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                // An expired password is not filled in, so only the username is prefilled.
                if (UserAccountUtils.isPasswordExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    // The selection is set only when a decoded password exists, because length()
                    // needs a non-null string.
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            showAccountDropDown(userloginlist);
        } else {
            // With no other saved accounts the dropdown trigger is hidden and dropDownPopup stays
            // null.
            rlDrop.setVisibility(View.GONE);
        }

    }

    /**
     * Every click listener set here is this fragment, so all those clicks go through onClick. The
     * text watchers keep the login button in step with the fields.
     */
    public final void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);

        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);

        tvSmsLogin.setOnClickListener(this);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action on the password field, including the keyboard's done key,
                // starts the same checks as the login button.
                attemptLogin();
                return false;
            }
        });
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                // Clearing the username also clears the password, because the password may have
                // been filled in from a saved account.
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String username = editable.toString();
                // Emptying the username by typing also empties the password, as the clear button
                // does.
                if (StringUtils.isEmpty(username)) {
                    etPassword.setText("");
                }
                updateLoginButtonState();

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonState();
            }
        });
        // The focus colours are set only for style "1", the only style where setupPageData looked
        // up the dividers.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }

                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Builds the saved-account popup once and keeps it in dropDownPopup. Both the click and the
     * delete callbacks index into userloginlist, the same list setupViews filtered, so a deletion
     * changes that list for later clicks.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> userloginlist) {
        LoginDropDownAdapter loginDropDownAdapter = new LoginDropDownAdapter(context, userloginlist);
        LayoutInflater lay = LayoutInflater.from(context);
        View diyView = lay.inflate(R.layout.pop_loginlist, null, false);

        ListView lstDir = diyView.findViewById(R.id.id_list_dir);
        lstDir.setAdapter(loginDropDownAdapter);

        loginDropDownAdapter.setOnAccountClickListener(new LoginDropDownAdapter.OnAccountClickListener() {
            @Override
            public void onAccountClick(final int position) {
                UserLoginEntity userLoginEntity = userloginlist.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                // An expired account fills in only the username and shows a notice dialog; its
                // button just closes it.
                if (UserAccountUtils.isPasswordExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final AlertDialogBuilder dialog = AlertDialogBuilder.create(context);
                    dialog.setTitleText("安全提示").setMessageText("账号信息已失效，请重新登录").setMessageColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setButtonText("确定")
                            .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
                // Closing the popup triggers the dismiss listener below, which sets the arrow icon
                // back.
                dropDownPopup.dismiss();
            }
        });
        loginDropDownAdapter.setOnAccountDeleteListener(new LoginDropDownAdapter.OnAccountDeleteListener() {
            @Override
            public void onAccountDelete(final int position) {
                // The name is read when the dialog opens, so the confirm handler compares the
                // field against the account being deleted.
                final String name = userloginlist.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(context);

                dialog.showInfo("确定删除账号" + name + "?", "确定", "取消");
                dialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                dialog.getCancelView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));

                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inputs are cleared only if they currently show the deleted account.
                        if (name.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        AccountRemoveEvent accountRemoveEvent = new AccountRemoveEvent();
                        // The uid is read through position before the list entry is removed, so
                        // the event and the storage removal must come before userloginlist.remove.
                        accountRemoveEvent.setUid(userloginlist.get(position).getUid());
                        MyApplication.getBus().post(accountRemoveEvent);
                        UserAccountUtils.removeLoginUser(userloginlist.get(position).getUid());

                        userloginlist.remove(position);
                        dropDownPopup.dismiss();
                        // After the last entry is deleted the trigger is hidden; the popup object
                        // stays in place but can no longer be opened.
                        if (userloginlist.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });

            }
        });

        // More than four accounts caps the popup at 200 dp and the list scrolls; four or fewer
        // wrap to their content. Example: five accounts give 200 dp, four give wrap_content.
        if (userloginlist.size() > 4) {
            dropDownPopup = new PopupWindow(diyView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 200), true);
        } else {
            dropDownPopup = new PopupWindow(diyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//根据list的count设置height
        }

        dropDownPopup.setTouchable(true);
        // Touches outside the popup dismiss it, so the dismiss listener resets the arrow however
        // the popup closes.
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        // Only the last background set stays in effect; a PopupWindow needs a non-null background
        // for outside touches to dismiss it.
        dropDownPopup.setBackgroundDrawable(new ColorDrawable(0xc6c2c2));
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // These icons are the reverse of the ones onClick sets when the popup opens,
                // chosen by the same loginStyle test.
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * Sends the password login asynchronously. Failure paths enable the inputs again and close
     * loginDialog; success stores the session and leaves the page. The non-final passwordStr is
     * still read inside the callbacks, which Java allows because it is never reassigned.
     */
    public final void requestLogin(final String username, String passwordStr, String blackBox) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username);
        // Base64.DEFAULT adds line breaks, so the sent value ends with a newline. Example: "abc"
        // is sent as "YWJj\n".
        paramMap.put("password", Base64.encodeToString(passwordStr.getBytes(), Base64.DEFAULT));
        paramMap.put("black_box", blackBox);
        paramMap.put("encode", 1);
        HttpClientManager.getInstance().create(LoginApi.class).login(paramMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> data, int code) {
                        // The result is handled 1000 ms later. Posting on btnLogin runs the code
                        // on the UI thread, where views and dialogs may be touched.
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Return codes 4 and 5 only reset the form and show no message
                                    // from this code.
                                    if (data.getRet() == 4) {
                                        setInputsEnabled(true);
                                        loginDialog.dismiss();

                                    } else if (data.getRet() == 5) {
                                        setInputsEnabled(true);
                                        loginDialog.dismiss();

                                    } else {
                                        // Example: a first wrong password shows a Snackbar with
                                        // the server text, and a second one opens the dialog that
                                        // offers SMS login.
                                        if (snackbarShown) {
                                            showLoginFailDialog(data.getText());
                                        } else {
                                            Snackbar snackbar = Snackbar.make(btnLogin, "" + data.getText(), Snackbar.LENGTH_LONG);
                                            setSnackbarGravity(snackbar, Gravity.CENTER);
                                            snackbar.show();
                                            snackbarShown = true;
                                        }
                                        setInputsEnabled(true);
                                        loginDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> data) {

                        // This flag is written at once, before the delay and before the user data
                        // is saved below.
                        PreferenceStore.getInstance().putBoolean("is_logined", true);
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    final UserDataEntity userDataEntity = data.getData();

                                    // The user is cached with the type "password", the push alias
                                    // is set to the user id, and the config cache and cookies are
                                    // cleared before any old session is closed.
                                    UserCacheUtils.saveUserData(context, userDataEntity, "password");
                                    PushAliasManager.getInstance().setAlias(userDataEntity.getUser_id() + "");
                                    AppConfigManager.getInstance().clearCache();
                                    SystemCookieUtil.removeCookie();

                                    // If a session is already active it is logged out first. The
                                    // success and failure callbacks run the same steps, so a
                                    // failed logout still completes the new login.
                                    if (AccountManager.getInstance().isLogin()) {
                                        UserAccountUtils.logoutCurrentUser(new UserAccountUtils.UserAccountListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                UserAccountUtils.saveLoginType(null, userDataEntity.getUser_id());
                                                UserAccountUtils.saveLoginUser(userDataEntity, passwordStr);
                                                UserAccountUtils.onUserLogin(userDataEntity);
                                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                                loginDialog.dismiss();
                                                leaveLoginPage();
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                UserAccountUtils.saveLoginUser(userDataEntity, passwordStr);
                                                UserAccountUtils.saveLoginType(null, userDataEntity.getUser_id());
                                                UserAccountUtils.onUserLogin(userDataEntity);
                                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                                loginDialog.dismiss();
                                                leaveLoginPage();
                                            }
                                        });
                                    } else {
                                        // With no active session the steps run at once: save the
                                        // account and password, save the login type, notify the
                                        // login, get the IM account, close the dialog and leave.
                                        UserAccountUtils.saveLoginUser(userDataEntity, passwordStr);
                                        UserAccountUtils.saveLoginType(null, userDataEntity.getUser_id());
                                        UserAccountUtils.onUserLogin(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginDialog.dismiss();
                                        leaveLoginPage();
                                    }
                                } catch (Exception e) {
                                    // An exception anywhere in the delayed success block leaves
                                    // the user on the page with the inputs enabled and the dialog
                                    // closed.
                                    e.printStackTrace();
                                    setInputsEnabled(true);
                                    loginDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                }
        );

    }


    /**
     * Entry point for the web auth event; it only passes the values on to requestThirdPartyLogin.
     */
    public final void loginByThirdPartyWeb(String type, String openId, String unionId, String userName) {
        requestThirdPartyLogin(type, openId, unionId, userName);
    }

    @Override
    public int getLayoutId() {
        // Besides choosing the layout, this sets the loginStyle field, which the dismiss listener,
        // onClick and checkPrivacyThenLogin read later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.forget:
                LoginSwitchUtils.openForgetPassword(context);
                break;
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                // dropDownPopup is null when there were no saved accounts, so the click does
                // nothing then; when it is open, a click closes it.
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        // The popup is placed 15 dp below the username field, and the arrow
                        // switches to its open icon for the current style.
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtils.dp2px(context, 15));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;

            case R.id.btn_weibo:
                if (needPrivacyCheck && !privacyChecked) {
                    checkPrivacyThenLogin("weibo");
                } else {
                    ThirdPartyLoginUtils.loginWeibo(context, getActivity(), true);
                }
                break;
            case R.id.btn_weixin:
                if (needPrivacyCheck && !privacyChecked) {
                    checkPrivacyThenLogin("wechat");
                } else {
                    ThirdPartyLoginUtils.loginWechat(context, getActivity(), true);
                }
                break;
            case R.id.btn_qq:
                if (needPrivacyCheck && !privacyChecked) {
                    checkPrivacyThenLogin("qq");
                } else {
                    ThirdPartyLoginUtils.loginQQ(context, getActivity(), true);
                }
                break;
            case R.id.tv_privacy:
                AgreementLauncher.openPrivacy(context);
                break;
            case R.id.tv_service:
                AgreementLauncher.openService(context);
                break;
            case R.id.regist:
                // Registration opens only when interceptRegister returns false.
                if (!UserAccountUtils.interceptRegister(context)) {
                    AgreementLauncher.jumpToRegister(context);
                }
                break;
            case R.id.iv_select_privacy_login:
                // Toggles privacyChecked and swaps the icon, tinting it white for styles other
                // than "1", the same way checkPrivacyThenLogin does.
                if (privacyChecked) {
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
            case R.id.tv_sms_login:
                // In one-click mode, "comeType" = "pwd" is written into this fragment's arguments
                // and the bundle is passed to OneClickLoginFragment. Otherwise the SMS login
                // activity opens and the host is closed as in leaveLoginPage.
                if (LoginSwitchUtils.isOneClickLogin(context)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    // rl_finish behaves like the system back button for the host activity.
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the bus registration in setupPageData, so onEvent stops receiving events
        // once the fragment is destroyed.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initAfterSettings() {
        // If base settings are already loaded the page fills in at once. Otherwise a loading view
        // is shown and setupPageData runs from the callback, whatever the success flag says.
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            setupPageData();
        } else {
            loadingView.showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leaveLoginPage();
                }
            }, 0);
            loadingView.hideBackButton();
            loadingView.showLoading();
            AppConfigManager.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // The loading view is removed before setupPageData, which needs the real views
                    // to be visible and bound.
                    loadingView.hideBackButton();
                    loadingView.dismissLoadingView();
                    setupPageData();
                }
            });
        }
    }

    /**
     * Delivered through the bus registered in setupPageData. Only events whose fromType is
     * "from_login" are handled, and each one shows the toast and starts a third-party login.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String userName = event.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + userName);
            if (authToast == null) {
                authToast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            loginByThirdPartyWeb(type, openId, unionId, userName);
        }
    }

    // 设置输入框按钮是否可用  && 正在登录时
    public final void setInputsEnabled(boolean enabled) {
        // Only the text fields, the register and forget links and the three third-party buttons
        // are toggled; the login button and the SMS link are left as they are.
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        // snackbar_text is the message view inside the Material Snackbar layout; only its gravity
        // is changed, here to centre the failure text.
        View v = snackbar.getView();
        TextView tvMessage = v.findViewById(R.id.snackbar_text);
        tvMessage.setGravity(gravity);
    }

    public final void updateAccountHint() {
        // Account type 0 uses the standard hint, and any other value uses the no_phone hint. The
        // SMS link is shown in both cases.
        int type = AppConfigManager.getInstance().getLoginAccountType();
        if (type == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    public final void showLoginFailDialog(String text) {
        // The dialog is created once and reused, and its listeners are set again on each call.
        // Confirming opens the SMS login activity without closing this page.
        if (loginFailDialog == null) {
            loginFailDialog = new RegistDialogHelper(context);
        }
        loginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + text, "确定", "取消");
        loginFailDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LoginSmsActivity.class));
                loginFailDialog.dismiss();
            }
        });

    }

    // 点击登录时、点击第三方登录时触发
    public final void checkPrivacyThenLogin(final String type) {
        // The action runs only when the user confirms: the box is ticked, the icon is updated,
        // then the stored type picks the action. "qq", "weibo" and "wechat" start those logins,
        // and any other type, "account" included, runs the password login.
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(context);
        dialog.showConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                if (type.equals("qq")) {
                    ThirdPartyLoginUtils.loginQQ(context, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLoginUtils.loginWeibo(context, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLoginUtils.loginWechat(context, getActivity(), true);
                } else {
                    // The same steps as attemptLogin's final branch, but the fields are not
                    // checked for empty text again here.
                    if (!UserAccountUtils.interceptLogin(context, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });

    }

    /**
     * Sends the platform type, openId, unionId and nickname. The inputs are disabled and
     * authDialog is shown for the duration; onAfter undoes both.
     */
    public final void requestThirdPartyLogin(final String type, final String openId, final String unionId, final String username) {

        setInputsEnabled(false);
        // The isShowing check avoids showing the same dialog twice when auth events arrive close
        // together.
        if (authDialog != null && !authDialog.isShowing()) {
            authDialog.show();
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("thirdPartyType", type);
        paramMap.put("openId", openId);
        paramMap.put("unionId", unionId);
        paramMap.put("nickname", username);

        HttpClientManager.getInstance().create(LoginApi.class).thirdPartyLogin(paramMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int code) {
                        // Return code 1008 sends the user to finish account setup with the server
                        // nickname. Bind type 1 opens the phone-binding screen; otherwise the
                        // user-info screen opens with comeType "phone". The open id, type,
                        // nickname and unionId go along as extras.
                        if (data.getRet() == 1008) {
                            String nickName = data.getData().getNickname();
                            Intent intent = null;
                            if (AppConfigManager.getInstance().getThirdLoginBindType() == 1) {
                                intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                            } else {
                                intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", type);
                            intent.putExtra("third_login_username", nickName);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(context, "" + data.getText(), Toast.LENGTH_SHORT).show();
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // This resets what requestThirdPartyLogin set at the start: the inputs are
                        // enabled, the auth dialog is closed and the toast is cancelled.
                        try {
                            setInputsEnabled(true);
                            if (authDialog != null && authDialog.isShowing()) {
                                authDialog.dismiss();
                            }
                            authToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        try {
                            // Only return code 0 logs the user in. The config cache, cookies,
                            // parent forum list and AccountManager are cleared before the new user
                            // and login type are saved.
                            if (data.getRet() == 0) {
                                AppConfigManager.getInstance().clearCache();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                AccountManager.getInstance().clear();
                                UserDataEntity userDataEntity = data.getData();
                                UserAccountUtils.saveLoginType(type, userDataEntity.getUser_id());
                                UserDbManager.getInstance().saveUser(userDataEntity);
                                // The page is left first, then LoginSuccessEvent is posted so
                                // other listeners on the bus learn of the login.
                                leaveLoginPage();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
}
