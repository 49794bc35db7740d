/*
 * Runs the first registration step: the user enters a phone number, may also need an image
 * captcha, agrees to the privacy terms, and the screen asks the server to send an SMS code. On
 * success it passes the prefixed number to RegistFillCodeActivity and closes. init chooses a
 * layout from the login style config and binds the views. Once base settings are loaded, loadPage
 * prepares the views and listeners and fetches the captcha state. That reply sets the shared
 * fields sessKey and imageVerifyOpen, which later code requests, captcha refreshes and the text
 * watchers all read. countrySelectMode decides which of the two phone fields is shown and read. A
 * picked country arrives later through onEvent(CountryDetailEntity).
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.entity.login.CountryDetailEntity;
import com.cyvimex.zhangshangbaiyin.entity.login.v5_0.ImgVerifyCodeEntity;
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher;
import com.cyvimex.zhangshangbaiyin.util.BackgroundImageUtil;
import com.cyvimex.zhangshangbaiyin.util.EventBusHelper;
import com.cyvimex.zhangshangbaiyin.util.PhoneUtil;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.cyvimex.zhangshangbaiyin.wedgit.WarningView;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;
import com.cyvimex.zhangshangbaiyin.wedgit.RegistDialogHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ValidateUtil;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfigManager;
import config.BaseSettingListener;

import dialog.ProgressDialogFactory;

import event.LoginEvent;

import http.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.LoginApi;

import retrofit2.Call;

import userapi.UserApi;

/**
 * Registers on EventBusHelper in onCreate and on MyApplication's bus in init, and unregisters from
 * both in onDestroy. The onEvent methods below are the entry points for those buses.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    /**
     * Initial value of countryCode, which PhoneUtil.isValidPhone uses unless the country-select
     * mode or a picked country replaces it.
     */
    public static final String CN_CODE = "86";
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int COUNTDOWN_SECONDS = 60;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    /**
     * Set by checkAndSendCode from the field that the current country mode shows, trimmed, without
     * any prefix.
     */
    private String phoneNumber;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    /**
     * 1 when the server's last captcha reply asked for an image captcha. It starts at 0, so
     * nothing demands a captcha before the first reply arrives.
     */
    private int imageVerifyOpen = 0;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    /**
     * Every change to this flag is paired with an icon swap on iv_isselect_privacy, so the box
     * always shows the flag's state.
     */
    private boolean privacyChecked = false;
    private RegistDialogHelper dialogHelper;
    /**
     * Holds digits only, because the '+' is stripped wherever it is set; for example, a prefix of
     * '+852' is stored as '852'.
     */
    private String countryCode = CN_CODE;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    /**
     * Copied from AppConfigManager in initView. A value of 1 shows the country picker and
     * mPhoneEditText; any other value shows etPhone alone.
     */
    private int countrySelectMode;
    private ProgressDialog progressDialog;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.next)
    VariableStateButton next;
    AlertDialog alertDialog;
    /**
     * These views are looked up only in init when loginStyle is "1", and stay null otherwise. For
     * that reason every use below sits inside a loginStyle "1" check.
     */
    LinearLayout llPhone;
    TextView tvPhone;
    View vEditNum;
    View vEditCode;
    View lineEditCode;
    View vEditNnum;
    String loginStyle="2";//1无图 2有图
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starts empty and is replaced by the key from each captcha reply. The code request and every
     * captcha refresh send the latest key, so they refer to the same captcha session.
     */
    String sessKey="";
    /**
     * What 1 closes the error AlertDialog. sendVerifyCode posts it with a 2000 ms delay right
     * after showing the dialog, so the message closes itself after two seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // The field is null until a non-705, non-1009 reply first creates a dialog.
                    if (RegistIdentifyPhoneActivity.this.alertDialog != null) {
                        RegistIdentifyPhoneActivity.this.alertDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pressing next goes ahead only if privacy was already agreed. Otherwise
     * PrivacyConfirmDialog's confirm callback ticks the box and sends the code, so the user can
     * agree and send in one step.
     */
    @OnClick({R.id.next, R.id.tv_privacy, R.id.rl_finish, R.id.iv_isselect_privacy_register, R.id.rl_select_country, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (privacyChecked) {
                    checkAndSendCode();
                } else {
                    PrivacyConfirmDialog privacyConfirmDialog = new PrivacyConfirmDialog(mContext);
                    privacyConfirmDialog.showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            // Uses the same icon rules as the toggle below: style "1" sets the
                            // plain image, and any other style tints it white.
                            if ("1".equals(loginStyle)) {
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));

                            }
                            checkAndSendCode();
                            return null;
                        }
                    });
                }
                break;
            case R.id.tv_privacy:
                AgreementLauncher.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                AgreementLauncher.openService(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;

            case R.id.iv_isselect_privacy_register:
                // Flips the flag and the icon together. The icon follows the same style rules as
                // in the next branch above.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_select_country:
                // Started without a request code. This screen changes its country only in
                // onEvent(CountryDetailEntity).
                startActivity(new Intent(RegistIdentifyPhoneActivity.this, SelectCountryActivity.class));
                break;
        }

    }


    /**
     * Checks run in this order: phone not empty, PhoneUtil.isValidPhone against countryCode, then
     * a non-empty captcha only when imageVerifyOpen is 1. Each failed check shows a warning and
     * stops.
     */
    private void checkAndSendCode() {
        if (countrySelectMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if (!PhoneUtil.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (imageVerifyOpen == 1) {
            if (StringUtils.isEmpty(et_check.getText().toString())) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        // The sent number carries the displayed prefix plus a space; for example, '+852' and
        // '91234567' become '+852 91234567'. If the prefix view is empty, the bare number is sent.
        if (StringUtils.isEmpty(tv_country_code.getText().toString())) {
            sendVerifyCode(phoneNumber);
        } else {
            sendVerifyCode(tv_country_code.getText().toString()
                    + " " + phoneNumber);
        }
    }


    private void sendVerifyCode(final String phoneNum) {
        // Read even when the captcha is off, so the server gets whatever text the captcha field
        // holds.
        String code = et_check.getText().toString();
        // Created once and reused for later sends. onAfter dismisses it after each request.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        // Request body: the prefixed phone, the captcha text, type 0, and the current sessKey from
        // the last captcha reply.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        HttpClientManager.getInstance().create(LoginApi.class)
                .sendRegisterCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        try {
                            // Only ret 0 moves on, passing the prefixed number as
                            // regist_key_phone_number. Any other ret that reaches onSuc leaves the
                            // screen unchanged.
                            if (result.getRet() == 0) {
                                //注册
                                Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                                intent.putExtra("regist_key_phone_number", phoneNum);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int code) {
                        // A null or empty text falls back to the default message below.
                        String msg = result.getText();
                        // On 705 the dialog offers the login screen. However the dialog is
                        // dismissed, its dismiss listener fetches a fresh captcha and clears
                        // mPhoneEditText and the captcha field, so a retry starts with a new
                        // captcha.
                        if (code == 705) {
                            if (StringUtils.isEmpty(msg)) {
                                msg = "该手机已被注册";
                            }
                            dialogHelper.showInfo(msg, "前去登录", "取消");
                            dialogHelper.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogHelper.dismiss();
                                }
                            });
                            dialogHelper.getConfirmView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Starts LoginActivity before finish(), so this screen is
                                    // replaced rather than left beneath the login screen.
                                    goLogin();
                                    finish();
                                    dialogHelper.dismiss();
                                }
                            });
                            dialogHelper.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    getAllowOpenImageVerify_v5(sessKey);
                                    mPhoneEditText.setText("");
                                    et_check.setText("");
                                }
                            });
                        } else if (code == 1009) {
                            // no prompt for this code
                        } else {
                            // 创建一个AlertDialog
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                            builder.setMessage(msg);
                            alertDialog = builder.create();
                            alertDialog.show();
                            handler.sendEmptyMessageDelayed(1, 2000);
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                        }
                    }


                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {
                    }

                    @Override
                    public void onAfter() {
                        // sendVerifyCode creates progressDialog before it enqueues the call, so
                        // the dialog exists when this runs.
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only EventBusHelper is registered here. init registers on MyApplication's bus
        // separately, once the layout is bound.
        EventBusHelper.getInstance().register(this);

    }

    /**
     * Picks the layout before ButterKnife.bind, so the bound views come from the layout chosen
     * here. Any config error falls back to the standard layout and sets loginStyle back to its
     * default "2", matching that layout.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    // These lookups must come after setContentView and before initView and
                    // setListener use the views.
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditNnum = findViewById(R.id.v_edit_nnum);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginStyle = "2";
            setContentView(R.layout.activity_regist);

        }

        setSlideBack();
        ButterKnife.bind(this);
        // Checked first so that running init again does not register the activity a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // loadPage needs base settings because initView reads the country mode and default country
        // from AppConfigManager. Without them, a loading view with a back button waits for
        // loadBaseSetting, and loadPage runs whatever the success flag says.
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            loadPage();
        } else {
            mLoadingView.showBackButton(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, 0
            );
            mLoadingView.showLoading(false);
            AppConfigManager.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();
                    loadPage();
                }
            });
        }
        // Runs alongside the settings load. It fills tv_tip no matter which branch was taken
        // above.
        getTip(this);
    }

    /**
     * initView runs before setListener, so the button starts unclickable and any preset phone is
     * set before the watchers exist. The loading view shown here is closed by the captcha reply,
     * or turned into a retry screen if that request fails.
     */
    private void loadPage() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        //1  开启图形验证码
        getAllowOpenImageVerify_v5("");
        updateTexts();
    }

    private void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Three text watchers keep next clickable only while a phone is entered and, when
     * imageVerifyOpen is 1, a captcha too. Each watcher reads the other field at change time, so
     * the last edit decides the button's state.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a toast when the text is not numeric. The typed characters stay in
                // the field.
                boolean isMobile = ValidateUtil.isNumeric(s.toString());
                if (!isMobile) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs a non-empty trimmed phone. When the captcha is required, it also needs a
                // non-empty captcha field before next becomes clickable.
                int length = s.toString().trim().length();
                if (length > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
                int PhoneEditLength = mPhoneEditText.getText().toString().length();
                int editLength = etPhone.getText().toString().length();
                // With imageVerifyOpen at 0 this enables next even when both phone fields are
                // empty. checkAndSendCode still stops an empty phone with a warning.
                if (length > 0 && PhoneEditLength > 0 || (length > 0 && editLength > 0) || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isMobile = ValidateUtil.isNumeric(s.toString());
                if (!isMobile) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
                if (length > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // The focus listeners recolor the underline views, which exist only in the style "1"
        // layout, to show which field has focus.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                    // 处理焦点变化的逻辑
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                    // 处理焦点变化的逻辑
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                    // 处理焦点变化的逻辑
                }
            });
        }
    }

    private void initView() {
        tv_des_privacy.setText("阅读并同意");
        BackgroundImageUtil.loadBackground(givBg);
        // Starts unclickable. The watchers, or a preset phone below, enable it later.
        next.setClickable(false);
        dialogHelper = new RegistDialogHelper(mContext);
        countrySelectMode = AppConfigManager.getInstance().getCountrySelectMode();
        if (countrySelectMode == 1) {
            etPhone.setVisibility(View.GONE);

            if (loginStyle.equals("1")){
                // In the style "1" layout, the plain phone row and its underline are hidden along
                // with etPhone.
                vEditNum.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);

            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfigManager.getInstance().getDefaultCountry());
            tv_country_code.setText(AppConfigManager.getInstance().getDefaultCountryCode());
            if (!StringUtils.isEmpty(AppConfigManager.getInstance().getDefaultCountryCode())) {
                // The '+' is stripped so countryCode keeps the same digits-only form that onEvent
                // stores.
                countryCode = AppConfigManager.getInstance().getDefaultCountryCode().replace("+", "");
            }
            // The length limit starts from the default country; picking another country sets it
            // for that country's prefix.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getMaxLength(AppConfigManager.getInstance().getDefaultCountryCode()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")){
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);
            }
            // Without the country picker, both fields use the length limit for
            // PhoneUtil.DEFAULT_PREFIX.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getMaxLength(PhoneUtil.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }

        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                // A preset phone goes into the field that the current mode shows and reads.
                (countrySelectMode == 1 ? mPhoneEditText : etPhone).setText(phone);
                // The watchers are added later in setListener, so setText above does not update
                // the button; it is enabled here directly.
                next.setClickable(true);
            }
        }

    }

    /**
     * Fetches the captcha state for the given session key, then stores the returned key and open
     * flag. When the flag is 1, the base64 JPEG is decoded into imv_check, and tapping the image
     * fetches a new one. An exception while handling the reply is only logged and skips dismissing
     * the loading view.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        HttpClientManager.getInstance().create(LoginApi.class)
                .getImageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> result) {
                        try {
                            // The returned key replaces the one passed in, so refreshes and code
                            // requests use the newest session.
                            RegistIdentifyPhoneActivity.this.sessKey = result.getData().getSessKey();
                            // Updating this flag changes what the watchers and checkAndSendCode
                            // require from the next edit onward. The button's current state is not
                            // recalculated here.
                            RegistIdentifyPhoneActivity.this.imageVerifyOpen = result.getData().getOpen();
                            if (imageVerifyOpen == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                String img = result.getData().getCaptcha();
                                img = img.replace("data:image/jpeg;base64,", "");
                                byte[] bitmapArray = Base64.decode(img, Base64.DEFAULT);
                                imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length));
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int code) {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable ex, int code) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }


    @Override
    public void setAppTheme() {
        // Applies only when the login status bar is configured white: dark icons for login style
        // "1", light icons otherwise. The style comes from LoginActivity.getLoginStyle rather than
        // this activity's loginStyle field.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Result from SelectCountryActivity. The shown code is updated even when the prefix is empty,
     * but countryCode and the length limit keep their old values then.
     */
    public void onEvent(CountryDetailEntity result) {
        // A null event is ignored, which leaves the country name, prefix and length limit
        // unchanged.
        if (result != null) {
            tv_country.setText(result.getCountry());
            String country_code = result.getMobile_prefix();
            tv_country_code.setText(country_code);
            if (!StringUtils.isEmpty(country_code)) {
                countryCode = country_code.replace("+", "");
                // Only mPhoneEditText gets the new country's limit. etPhone keeps the limit set in
                // initView.
                mPhoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getMaxLength(country_code))});
            }
        }

    }

    /**
     * A LoginEvent fetches a new captcha under the current sessKey and clears the typed captcha.
     */
    public void onEvent(LoginEvent loginEvent) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the two registrations made in init and onCreate.
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Fetches the login tip. A non-empty tip is shown as HTML with newlines turned into <br /> so
     * line breaks survive Html.fromHtml. An empty tip makes the view INVISIBLE, which keeps its
     * space in the layout.
     */
    public void getTip(Context c) {
        HttpClientManager.getInstance().create(UserApi.class)
                .getLoginTip()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> result) {
                        if (!TextUtils.isEmpty(result.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // This call replaces the scrolling method set just above, so links
                            // inside the tip can be tapped.
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(result.getData().getLogin_tip().replace("\n", "<br />")));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> result, int code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable ex, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Builds the title and button text from string resources at runtime. The etPhone hint depends
     * on loginStyle, and only etPhone gets the phone input type.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s",getString(R.string.verify_phone)));
        if (loginStyle.equals("1")){
        etPhone.setHint(getString(R.string.input_phone));
        }else{
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
