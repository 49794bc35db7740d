/*
 * Reads the phone number from the intent extra regist_key_phone_number and limits the code to
 * RegistIdentifyPhoneActivity.CODE_LENGTH characters. The next button is enabled only when the
 * code has exactly that length. A tap sends phone and code as a map to LoginApi.checkRegisterCode
 * through HttpClientManager's shared instance. On success, the number goes forward under the same
 * extra key and this screen finishes. Replies routed to onOtherRet show their text as a toast.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import http.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;

import retrofit2.Call;

/**
 * Registration between step one and step two: shows the number the SMS code went to, takes the
 * code and has the server check it; on success hands the number to RegistUserInfoActivity.
 */
public class RegistFillCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.next)
    VariableStateButton next;
    /**
     * Kept from the intent for both the request and the next screen; it is never read back from
     * tvPhone.
     */
    private String phone;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        // Binding must come before any field use, because the view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("regist_key_phone_number");
        tvPhone.setText(phone);
        // The filter cuts off typing or pasting past the code length, so afterTextChanged only has
        // to test for equality.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(RegistIdentifyPhoneActivity.CODE_LENGTH)});
        // Starts disabled because no text change has fired yet for the empty field.
        next.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                next.setEnabled(s.length() == RegistIdentifyPhoneActivity.CODE_LENGTH);
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @OnClick(R.id.next)
    public void onClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", etCode.getText().toString());
        HttpClientManager.getInstance().create(LoginApi.class)
                .checkRegisterCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        // Finishing right after the start takes this step off the back stack, so
                        // pressing back on the next screen does not return to code entry.
                        Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                        intent.putExtra("regist_key_phone_number", phone);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int code) {
                        // Shows the reply's own text and leaves the typed code in place for
                        // another try.
                        showToast(result.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
