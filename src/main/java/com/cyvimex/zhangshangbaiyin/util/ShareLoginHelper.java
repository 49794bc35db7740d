/*
 * start asks UMShareAPI for the user's profile on the chosen platform, and its onComplete passes
 * the platform type, uid, unionid and name to login, which sends them to the app's third-party
 * login API. On success, the previous session's config cache, cookies, forum list and account are
 * cleared before the new user is saved, and a LoginSuccessEvent is posted last. A 1008 reply also
 * opens the bind step with the platform ids as extras. Every reply the server rejects shows the
 * server's text, and a failed request shows a generic message.
 */
package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvimex.zhangshangbaiyin.MainTabActivity;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.ThirdLoginBindPhoneActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyvimex.zhangshangbaiyin.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import api.LoginApi;
import callback.ApiCallback;
import config.AppConfigManager;
import event.LoginSuccessEvent;
import http.HttpClientManager;
import retrofit2.Call;
import userdb.UserDbManager;

/**
 * Logs in with a platform (WeChat from the WeChat login page): signs in with the platform, then
 * logs in to the app with its answer. An account that is not bound yet (1008) goes on to binding a
 * phone or filling in the user info, as the server's bind type says. These are the branches of
 * LoginFragment's third-party login, which the WeChat page cannot call: no LoginFragment is shown.
 */
public class ShareLoginHelper {

    /**
     * Given once and never changed. The sign-in runs on activity, while context starts the
     * follow-up screens and shows the toasts.
     */
    private final SHARE_MEDIA platform;
    private final Context context;
    private final Activity activity;

    public ShareLoginHelper(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void start() {
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, Map<String, String> data) {
                // The type string follows this helper's platform field, not the media argument:
                // WEIXIN gives "wechat", QQ gives "qq", and any other platform gives "weibo". A
                // key missing from the profile map gives null, which is put into the request as
                // is.
                login(platform == SHARE_MEDIA.WEIXIN ? "wechat" : platform == SHARE_MEDIA.QQ ? "qq" : "weibo",
                        data.get("uid"), data.get("unionid"), data.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        });
    }

    private void login(final String type, final String openId, final String unionId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", name);
        HttpClientManager.getInstance().create(LoginApi.class).thirdPartyLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // Clearing comes before saving, so nothing of the previous account carries into
                // the new session.
                AppConfigManager.getInstance().clearCache();
                SystemCookieUtil.removeCookie();
                MyApplication.getParentForumsList().clear();
                AccountManager.getInstance().clear();
                UserAccountUtils.saveLoginType(type, entity.getData().getUser_id());
                UserDbManager.getInstance().saveUser(entity.getData());
                // MainTabActivity is started only when AppContextHolder reports that it is needed.
                if (AppContextHolder.needLaunchMain()) {
                    context.startActivity(new Intent(context, MainTabActivity.class));
                }
                // Only a LoginActivity host is closed; any other host stays open.
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).finishActivity();
                }
                // Posted after the user is saved, so the new user is already stored when
                // subscribers react.
                MyApplication.getBus().post(new LoginSuccessEvent());
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                if (ret == 1008) {
                    // A bind type of 1 opens the phone-binding screen. Any other value opens the
                    // user-info screen, which also gets comeType "phone". Both screens receive the
                    // open id, the type, the unionId and the nickname the server returned.
                    Intent intent = new Intent(context, AppConfigManager.getInstance().getThirdLoginBindType() == 1
                            ? ThirdLoginBindPhoneActivity.class : ThirdLoginFillUserInfoActivity.class);
                    if (AppConfigManager.getInstance().getThirdLoginBindType() != 1) {
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", entity.getData().getNickname());
                    intent.putExtra("third_login_unionId", unionId);
                    context.startActivity(intent);
                }
                // Shown for every reply the server rejects, 1008 included, alongside the bind
                // screen.
                Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                // A network or HTTP failure shows only the generic request-failed string; httpCode
                // is not shown.
                Toast.makeText(context, context.getString(com.cyvimex.zhangshangbaiyin.R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void release() {
        // Releases UMShareAPI's state for the context this helper was given.
        UMShareAPI.get(context).release();
    }
}
