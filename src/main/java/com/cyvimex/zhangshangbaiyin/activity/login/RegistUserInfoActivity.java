/*
 * Runs a registration form. It collects a username, password and gender, plus an image captcha and
 * agreement checkbox when the config calls for them. It checks the input locally and posts it to
 * the register endpoint. init waits until base settings are loaded, then initFromIntent sets up
 * the privacy checkbox, the default gender, the progress dialog and the listeners. Depending on
 * the registration mode, it either hides the captcha and terms or fetches the captcha state.
 * validateAndRegister gates doRegister, which sends the sessKey from the last captcha fetch and
 * the phone from the intent. A successful register saves the user and opens the avatar upload
 * screen with the chosen gender.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dialog.ConfirmDialog;

import dialog.ProgressDialogFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.entity.login.v5_0.ImgVerifyCodeEntity;
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher;
import com.cyvimex.zhangshangbaiyin.util.EventBusHelper;
import com.cyvimex.zhangshangbaiyin.util.UserAccountUtils;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserCacheUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import account.AccountManager;

import device.DeviceIdUtils;

import config.AppConfigManager;

import config.BaseSettingListener;

import retrofit2.Call;

import api.LoginApi;

import debug.DebugFunction;

import callback.ApiCallback;

import http.HttpClientManager;

import event.LoginEvent;

/**
 * Implements OnFocusChangeListener so the password field's own focus listener can hand off to
 * onFocusChange for the format check when the field loses focus.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    /**
     * Read from the inputs, trimmed, in validateAndRegister, and later read by doRegister and its
     * success callbacks; the stored login keeps this plain value, not the Base64 form sent to the
     * server.
     */
    public String username;
    public String password;
    /**
     * Created in initView, so doRegister must not run before initFromIntent has completed.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    /**
     * Flipped by the checkbox click or set by the confirm callback of the privacy dialog; only
     * consulted when privacyRequired is true.
     */
    public boolean privacyAgreed = false;
    /**
     * After any choseGender call with 0, 1 or 2, exactly one of these three flags is true;
     * validateAndRegister refuses to register while all three are false.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;
    public int registerMode;
    public String phone;
    public boolean captchaEnabled = true;
    /**
     * Sent as the gender parameter; 0 secret, 1 male, 2 female, matching the default
     * choseGender(2) made in initFromIntent.
     */
    public int gender = 2;
    /**
     * Copied from the captcha response's open value; only 1 shows the captcha row.
     */
    public int captchaStatus = 0;
    /**
     * Empty until the first captcha response arrives; each later refresh and the register request
     * send back the latest value received.
     */
    public String sessKey = "";
    /**
     * Taken from the canStPrivacy intent extra, false when absent, and decides whether registering
     * needs the privacy agreement.
     */
    public boolean privacyRequired = false;

    /**
     * 失去焦点时检查密码格式
     */
    public final void checkPasswordFormat() {
        String pwd = mPasswordEditText.getText().toString().trim();
        // An empty password produces no warning here; only a non-empty value that fails
        // isValidPassword does, so the field can be left blank without a message.
        if (!(StringUtils.isEmpty(pwd) || StringUtils.isValidPassword(pwd))) {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * 从意图中获取参数并初始化界面状态
     * 检查是否需要隐私政策同意，设置默认的性别选择
     */
    public final void initFromIntent() {
        // Without an intent the privacy checkbox keeps its layout visibility and privacyRequired
        // stays false.
        if (getIntent() != null) {
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy",
                    false);//是否需要隐私政策同意
            if (privacyRequired) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Selects female by default so the gender flags and icons match the initial value of the
        // gender field before any tap.
        choseGender(2);
        // initView must run before any registration attempt because it creates progressDialog,
        // which doRegister shows without a null check.
        initView();
        initListener();

        // Adds a debug action that forces the terms row visible, even in registration modes that
        // hide it.
        addDebugFunction(new DebugFunction("显示条款") {

            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        // Read here because init only calls this method once the base settings are loaded, or
        // after the load callback fires.
        registerMode = AppConfigManager.getInstance().getRegMode();
        //regmode值为1或2时验证码和条款都不显示
        if (registerMode == 1 || registerMode == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            //其他regmode值时验证码和条款都显示
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until the captcha request reports back through one of its
            // callbacks.
            mLoadingView.showLoading();
            // The first fetch sends an empty session key; the response supplies the sessKey used
            // for all later refreshes and for the register call.
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * 验证输入并执行注册
     * 检查用户名、密码、性别选择的有效性
     * 验证密码格式和强度
     */
    public final void validateAndRegister() {
        try {
            // Fields are re-read on every call, including the recursive call made after the
            // privacy dialog is confirmed.
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            // Checks run in order and the first failure shows its warning and stops, so a user
            // sees one message at a time.
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(
                        getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(
                        getResources().getString(R.string.input_password));
            } else if (!(femaleSelected || maleSelected || secretSelected)) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            } else if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
            } else {//通过了基本验证，但是如果需要隐私政策同意的话，还需要判断是否同意
                if (privacyRequired) {//需要隐私政策同意
                    if (!privacyAgreed) {
                        // On confirm, the callback marks the agreement, updates the checkbox image
                        // and re-enters this method, which now takes the agreed branch and reaches
                        // doRegister.
                        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                        dialog.showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyAgreed = true;
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                validateAndRegister();
                                return null;
                            }
                        });
                    } else {//需要隐私政策同意而且已经同意了
                        doRegister();
                    }
                } else {//不需要隐私政策同意
                    doRegister();
                }
            }
        } catch (Exception e) {
            // Any exception thrown during validation is printed and swallowed, leaving the screen
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * 执行注册请求
     * 验证通过后向服务器发送注册信息
     */
    public final void doRegister() {
        // Read even when the captcha row is hidden, in which case the field is normally empty and
        // an empty code is sent.
        String code = et_check.getText().toString();
        String blackBox = DeviceIdUtils.getBlackBox(getApplicationContext());
        progressDialog.show();
        // Disabling the controls blocks a second submit while the request is in flight; they are
        // re-enabled on failure, on a non-terminal error ret, or on a success without data.
        setViewEnableStatus(false); //禁用注册界面控件，防止再次点击
        Map<String, Object> maps = new HashMap<>();
        maps.put("username", username);
        // Android's Base64.DEFAULT appends a trailing newline, so "abc123" is sent as "YWJjMTIz"
        // followed by a newline; the encode flag below marks the value as encoded.
        maps.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        maps.put("gender", gender);
        maps.put("sessKey", sessKey);
        maps.put("phone", phone);
        // Registration made here is sent as not requiring a third-party account binding.
        maps.put("needBindThird", 0);
        maps.put("code", code);
        //设备指纹需要注册时候传入
        maps.put("black_box", blackBox);
        // 密码经过Base64编码
        maps.put("encode", 1);
        HttpClientManager.getInstance().create(LoginApi.class)
                .register(maps)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                        // Guarded because the dialog may already be gone when the network failure
                        // arrives.
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            setViewEnableStatus(true); //恢复注册界面控件功能
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> result, int code) {
                        progressDialog.dismiss();
                        // Ret 10004 is treated as terminal: the dialog's button posts a LoginEvent
                        // on the application bus and closes this screen, and the controls are not
                        // re-enabled in this branch.
                        if (code == 10004) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.showMessage("", "验证码已失效，请返回重新获取", "返回去获取");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    MyApplication.getBus().post(new LoginEvent());
                                    finish();
                                }
                            });
                        } else {
                            // Any other error ret refreshes the captcha with the current sessKey
                            // and clears the typed code, so the next attempt uses a fresh image.
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                            setViewEnableStatus(true); //恢复注册界面控件功能
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> userDataEntityBaseEntity) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only ret 0 counts as success here. A success with no data shows a toast
                        // and stays on this screen with the controls enabled again.
                        if (userDataEntityBaseEntity.getRet() == 0) { //注册成功
                            if (userDataEntityBaseEntity.getData() == null) {
                                Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                                setViewEnableStatus(true); //恢复注册界面控件功能
                                return;
                            }
                            final UserDataEntity userData = userDataEntityBaseEntity.getData();
                            // The user data is cached first, tagged "phone", before the login is
                            // stored and the success event is posted.
                            UserCacheUtils.saveUserData(mContext, userData, "phone");
                            if (AccountManager.getInstance().isImEnabled()) {
                                // When IM is enabled, both the failure and the success callbacks
                                // take the same steps, so an IM sync failure does not block
                                // finishing registration.
                                UserAccountUtils.syncIm(new UserAccountUtils.UserAccountListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        UserAccountUtils.saveLoginUser(userData, password);
                                        UserAccountUtils.postLoginSuccess(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());
                                        // The avatar screen receives the selected gender under
                                        // regist_key_gender, and this screen finishes so back
                                        // navigation does not return to the filled form.
                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("regist_key_gender", gender);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UserAccountUtils.saveLoginUser(userData, password);
                                        UserAccountUtils.postLoginSuccess(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());
                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("regist_key_gender", gender);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                // Same sequence as the IM callbacks, run straight away when IM is
                                // disabled.
                                UserAccountUtils.saveLoginUser(userData, password);
                                UserAccountUtils.postLoginSuccess(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 选择性别并更新UI状态
     *
     * @param type 性别类型：0-保密，1-男性，2-女性
     */
    public void choseGender(int type) {
        // The value is stored before the switch, so a type other than 0, 1 or 2 changes gender but
        // leaves the flags and icons as they were.
        this.gender = type;
        switch (type) {
            // Secret: only the secret icon and label get the selected look; the other two revert
            // to their normal images and the unselected color.
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            // Male: male icon and label get the selected look, and female and secret revert.
            case 1://男
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            // Female: female icon and label get the selected look, and male and secret revert.
            case 2://女
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Fetches whether an image captcha is required and, if so, shows it, saving the returned
     * session key and open flag into the fields that the register call reads.
     */
    public final void getAllowOpenImageVerify_v5(String sesskey) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("sessKey", sesskey);
        HttpClientManager.getInstance().create(LoginApi.class)
                .getImageVerifyCode(
                        maps
                )
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {
                        try {
                            if (mLoadingView != null) {
                                // On network failure the loading view shows a retry that refetches
                                // using the sessKey field, not the argument passed to this call.
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int code) {
                        // An error ret only removes the loading view; the captcha row keeps
                        // whatever visibility it already had.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                        try {
                            // The new session key replaces the old one, so the image shown and the
                            // key sent with the register request stay paired.
                            sessKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                            captchaStatus = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                            if (captchaStatus == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The server returns a JPEG data URI; the prefix is stripped so
                                // that only the Base64 payload is decoded into a bitmap.
                                byte[] bitmapArray = Base64.decode(imgVerifyCodeEntityBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length));
                                // Tapping the image requests a new captcha using the key just
                                // received.
                                imv_check.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            // Inside the try, so if an earlier line throws, the exception is
                            // printed and the loading view is not dismissed here.
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initFromIntent or any listener touches them.
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();

        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            initFromIntent();
        } else {
            mLoadingView.showLoading(true);
            // The callback runs initFromIntent whatever the success flag says, so registration
            // mode is read from whatever settings are available at that point.
            AppConfigManager.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initFromIntent();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {
    }

    public final void initListener() {
        // These activity listeners are replaced by the anonymous listeners set later in this
        // method, because a view keeps only one focus listener.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPasswordEditText.getText().toString();
            }
        });

        // Replaces the listener set above, so for the username field losing focus only changes the
        // divider color.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                // Hands off to the activity's onFocusChange so a blur still triggers the password
                // format check.
                RegistUserInfoActivity.this.onFocusChange(v, hasFocus);
            }
        });

        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    public final void initView() {

        try {
            // getExtras returns null when the intent has no extras; the resulting exception is
            // caught and phone falls back to an empty string.
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        //init progress dialog
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    /**
     * One handler for all bound clicks; each gender icon and its label map to the same choseGender
     * value.
     */
    @OnClick({R.id.iv_select_privacy_register, R.id.btn_next, R.id.icon_regist_male, R.id.icon_regist_female, R.id.tv_male_label, R.id.tv_female_label, R.id.tv_service, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo, R.id.tv_privacy, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndRegister();
                break;
            case R.id.tv_service:
                AgreementLauncher.openService(mContext);
                break;
            case R.id.tv_privacy:
                AgreementLauncher.openPrivacy(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            case R.id.iv_select_privacy_register:
                // Toggles the agreement and its checkbox image; this is separate from the dialog
                // path in validateAndRegister, which can only set it to true.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the event helper for its lifetime; onDestroy unregisters
        // it.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a loss of focus is handled, and only the password field has a check to run.
        if (hasFocus) {
            return;
        }
        int id = v.getId();//得到失去焦点的view的id
        switch (id) {
            case R.id.password:
                checkPasswordFormat();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置界面控件的启用状态
     * 用于注册过程中的加载状态
     *
     * @param enable 是否启用
     */
    public final void setViewEnableStatus(boolean enable) {
        // Only these six views are toggled; the captcha input, the secret-gender icon and label,
        // the gender labels and the privacy checkbox keep their current state.
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }
}
