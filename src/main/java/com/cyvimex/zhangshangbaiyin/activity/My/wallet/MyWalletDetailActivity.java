/*
 * Shows a logged-in user's wallet: balance, gold count, reward amount, a tips banner and entry
 * points to recharge, withdrawal, purchase and several web pages. init sends logged-out users to
 * LoginActivity; otherwise it registers on the app bus and asks AppConfigManager to load base
 * settings. onBaseSettingReceived then calls getData, and its success callback fills the views and
 * stores the URLs and balance string that onClick reads later. Pull-to-refresh, the failure view's
 * retry, result code 109 and the two pay events all run getData again. Back navigation calls
 * finishAndGoToMain when an ACTION_VIEW launch made this activity the task root.
 */
package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.BindPhoneActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.RedPacketListActivity;
import com.cyvimex.zhangshangbaiyin.activity.VerifySetPayPwdActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.OneClickVerifyPhoneActivity;
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.LoginSwitchUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import event.PayResultRefreshEvent;

import callback.ApiCallback;

import config.AppConfigManager;

import config.BaseSettingListener;

import retrofit2.Call;

import api.WalletApi;

import http.HttpClientManager;

import account.AccountManager;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {

    public static final String TAG = "MyWalletDetailActivity";

    private Toolbar toolbar;
    private Button withdrawalButton;
    private Button rechargeButton;
    private Button purchaseButton;
    private LinearLayout goldCenterLayout;
    private LinearLayout goldMallLayout;
    private TextView consumptionDetailView;
    private TextView rewardDetailView;
    private TextView assetDetailView;
    private TextView goldCenterView;
    private TextView goldMallView;
    private TextView balanceView;
    private TextView goldView;
    private TextView balanceView1;
    private TextView goldView1;
    private TextView tipsView;
    private TextView goldTitleView;
    private TextView goldTitleView1;
    private LinearLayout tipsLayout;
    private RelativeLayout balanceLayout;
    private RelativeLayout walletLayout;
    private RelativeLayout goldLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last successful response data, null until the first onSuc; the balance, gold and
     * jiangliGoldView handlers read the gold name from it.
     */
    private MyWalletDetailEntity.MyWalletDetailData walletData;
    private ConstraintLayout redPacketLayout;
    private LinearLayout bottomLayout;

    private TextView titleView;
    /**
     * Balance string from the latest response, passed unchanged as the "withdrawal_number" extra;
     * null before data arrives.
     */
    private String withdrawalNumber;
    /**
     * Like the other URL fields below, it is filled from the response and opened through
     * handleUrlClick, which shows a toast while it is still null or empty.
     */
    private String consumptionDetailUrl;
    private String rebateUrl;
    private String goldUrl;
    private String encourageDesc;
    private String storeUrl;
    private String encourageTransferUrl;
    /**
     * Created on the first bindTips call and reused on each later one, each time attached to a
     * fresh SpannableString.
     */
    private ForegroundColorSpan highlightSpan;
    private int tipsType;
    private RelativeLayout goldJingliLayout;
    private TextView jiangliGoldView;
    private Button tixianButton;
    private ImageView jiangliQuestionView;
    private BaseSettingDataEntity settingData;
    private ConstraintLayout rebateLayout;
    private TextView rebateView;
    private TextView rebateDescView;
    private String rebateTitle;

    /**
     * True only when the launch intent was ACTION_VIEW and this activity was the task root at that
     * moment; onBackPressed then calls finishAndGoToMain instead of finish.
     */
    private boolean taskRoot = false;

    /**
     * Overridden with an empty body, so this activity does nothing in this hook.
     */
    @Override
    public void setAppTheme() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Acts only while the loading view is still showing, meaning no wallet data has been shown
        // yet, and the user is now logged in.
        if (mLoadingView != null) {
            if (mLoadingView.isShowing()) {
                if (AccountManager.getInstance().isLogin()) {
                    mLoadingView.showLoading(false);
                    // If base settings are present, the gold labels are refreshed and data is
                    // fetched at once; otherwise the settings load and onBaseSettingReceived
                    // fetches the data.
                    if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
                        goldMallView.setText(AppConfigManager.getInstance().getGoldName().concat("商城"));
                        goldCenterView.setText(AppConfigManager.getInstance().getGoldName().concat("中心"));
                        getData();

                    } else {
                        AppConfigManager.getInstance().loadBaseSetting(MyWalletDetailActivity.this);
                    }
                }
            }
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before findViews, and findViews must run before initView and
        // setClickListeners, because both dereference the view fields.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registered before the login check, so the early return below still leads to the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        setClickListeners();
        // Without a logged-in account the activity opens login and finishes; the return skips the
        // base setting load. When mLoadingView is null this check is skipped entirely.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!AccountManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // taskRoot is decided here once, from the launching intent, not re-checked later.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            taskRoot = isTaskRoot();
        }
        // Completes asynchronously; the result arrives in onBaseSettingReceived, which starts the
        // first getData.
        AppConfigManager.getInstance().loadBaseSetting(this);
    }


    /**
     * Every listener is this activity, so onClick dispatches by view id. The balance, gold and
     * jiangliGoldView text views get their listeners only in onSuc.
     */
    private void setClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        jiangliQuestionView.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    private void initView() {
        // 配置刷新时圆圈旋转的颜色
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 设置下拉加载监听
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadData();
                    }
                });
        // Labels built from the configured gold name are shown before any response; onSuc may
        // later replace the mall label with the server's store name.
        goldMallView.setText(AppConfigManager.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppConfigManager.getInstance().getGoldName().concat("中心"));
        // Width is a fraction of the screen, truncated to int; for a 1080 px wide screen it is
        // 1080 / 2.7 = 400 px.
        balanceView1.setWidth((int) (DensityUtils.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    /**
     * Every id must exist in activity_my_wallet_detail; findViewById returns null for a missing
     * id, and the later setOnClickListener or setText calls would then throw.
     */
    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);
        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);
        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceView1 = findViewById(R.id.tv_balance1);
        goldView1 = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);
        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleView1 = findViewById(R.id.tv_gold_title1);
        redPacketLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);
        goldJingliLayout = findViewById(R.id.rl_jingli_gold);
        jiangliGoldView = findViewById(R.id.tv_jiangli_gold);
        tixianButton = findViewById(R.id.btn_tixian);
        jiangliQuestionView = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);
    }

    /**
     * Takes a View so it can serve as a click handler, and goes through onBackPressed so the
     * task-root rule applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Sends the wallet request asynchronously; whichever callback runs updates the views, so this
     * can be called again at any time to refresh.
     */
    private void getData() {
        HttpClientManager.getInstance().create(WalletApi.class).getWalletDetail().enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int httpCode) {
                // On a transport or HTTP failure the loading view shows the HTTP code, and tapping
                // it retries through reloadData.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(httpCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner only if it is running, so a first load with no
                // pull leaves it untouched.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity, int ret) {
                if (mLoadingView != null) {
                    // The failure view shows the server's ret code (read from the entity), not an
                    // HTTP code.
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity) {
                // The loading view is dismissed before the null check, so a response with null
                // data hides the loader and leaves every field unchanged.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData data = entity.getData();
                    walletData = entity.getData();
                    //奖励金部分
                    encourageDesc = data.getEncourage_desc();
                    // Shows the reward amount followed by 元, with SpanUtils.setFontSize(12, true)
                    // applied to the built text.
                    jiangliGoldView.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create());
                    //温馨提示
                    if (TextUtils.isEmpty(data.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        tipsLayout.setVisibility(View.VISIBLE);
                        bindTips(data);
                    }
                    // The server's store name replaces the default mall label only when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(data.getGold_store_name())) {
                        goldMallView.setText(data.getGold_store_name());
                    }
                    goldUrl = data.getGold_url();
                    storeUrl = data.getStore_url();
                    encourageTransferUrl = data.getEncourage_transfer_url();
                    //资产部分
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(data.getGold_name());
                    SpannableStringBuilder balance = new SpanUtils()
                            .append(data.getBalance())
                            .append("元")
                            .setFontSize(12, true)
                            .create();
                    balanceView.setText(balance);
                    SpannableStringBuilder gold = new SpanUtils()
                            .append(data.getGold())
                            .append("个")
                            .setFontSize(12, true)
                            .create();
                    goldView.setText(gold);
                    // Kept as the raw response string, for example "12.50", not parsed to a
                    // number.
                    withdrawalNumber = data.getBalance();
                    //3个按钮是否显示
                    if (data.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    } else {
                        purchaseButton.setVisibility(View.VISIBLE);
                    }
                    if (data.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    } else {
                        withdrawalButton.setVisibility(View.VISIBLE);
                    }
                    if (data.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    } else {
                        rechargeButton.setVisibility(View.VISIBLE);
                    }

                    // tixianButton is shown only when there is a transfer URL for it to open.
                    if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    } else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }

                    // These listeners are attached only after walletData has been set, so their
                    // onClick branches can read walletData.getGold_name().
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    jiangliGoldView.setOnClickListener(MyWalletDetailActivity.this);

                    // The bottom entry row is shown only for the exact value 1.
                    if (data.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    consumptionDetailUrl = data.getRecord();

                    // There is no else branch, so once shown the rebate row stays visible and
                    // rebateUrl keeps its last value across later refreshes. For example, with tbk
                    // name "X" and profit "3.2" the texts become "X收益" and "今日预估收益：3.2元".
                    if (1 == data.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(data.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
                        rebateUrl = data.getTbk_url();
                    }

                }
            }
        });
    }

    /**
     * Single entry point shared by pull-to-refresh and the failure view's retry.
     */
    private void reloadData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Only the four buttons and the two gold entries are guarded by isFastClick; the other
        // cases act on every click.
        switch (v.getId()) {
            //红包记录
            case R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;

            //提现按钮
            case R.id.btn_tixian:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                handleUrlClick(encourageTransferUrl);
                break;
            //提现
            case R.id.btn_withdrawal:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // withdrawalNumber is null if no response has succeeded yet.
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            //充值
            case R.id.btn_recharge:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            //金币中心
            case R.id.ll_gold_center:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                handleUrlClick(goldUrl);
                break;
            //金币商城
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                handleUrlClick(storeUrl);
                break;

            //查看详情
            case R.id.tv_consumption_detail:
                handleUrlClick(consumptionDetailUrl);
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_asset_detail:
                // The mode argument is 0 for balance, 1 for reward money and 2 for gold; the
                // balance views use the same 0. Before any wallet data the configured gold name is
                // passed.
                MyAssetDetailActivity.navToActivity(this, 0, walletData != null ? walletData.getGold_name() : AppConfigManager.getInstance().getGoldName());
                break;
            //奖励金
            case R.id.tv_jiangli_gold:
                // Mode 1 opens reward details; this view only gets its listener in onSuc, after
                // walletData is set.
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // The dialog appears only when the response gave a non-empty description. Its text
                // is left-aligned, and its confirm button just dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                handleUrlClick(rebateUrl);
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
        }
    }

    /**
     * Highlights the action phrase inside the tips text according to the tips type, and makes the
     * whole banner open the matching flow.
     */
    private void bindTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (null == highlightSpan) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        //设置高亮字体
        SpannableString spannableString = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1://"绑定手机号提示";
                // lastIndexOf gives the start of the last occurrence of the five-character phrase,
                // and the span covers start to start + 5; for "请先绑定手机号" the start is 2 and the
                // span covers 2 to 7.
                int lastIndexOfOne = tips.lastIndexOf("绑定手机号");
                spannableString.setSpan(highlightSpan, lastIndexOfOne, lastIndexOfOne + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 2://"设置支付密码提示";
                // Same approach with the three-character phrase, so the span covers start to start
                // + 3.
                int lastIndexOfTwo = data.getTips().lastIndexOf("去设置");
                spannableString.setSpan(highlightSpan, lastIndexOfTwo, lastIndexOfTwo + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3://"只绑定手机没有实名认证";
                break;
            default:
                // An unknown type shows a toast with the type number, and the text is still shown
                // without a highlight.
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
        }
        tipsView.setText(spannableString);
        // The listener is replaced on each bind and captures this response's data, so a tap
        // follows the type from the latest binding.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1://"绑定手机号提示";
                        // Both flows pick the one-click verification screen when one-click login
                        // is on, passing a comeType that tells it which task to run; all flows use
                        // request code 100.
                        if (LoginSwitchUtils.isOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2://"设置支付密码提示";
                        if (LoginSwitchUtils.isOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3://"只绑定手机没有实名认证";
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not the request code. Code 108 hides the banner without
        // refetching, 109 refetches the wallet, and any other code is ignored.
        switch (resultCode) {
            case 108://绑定手机号/实名认证成功
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109://修改支付密码成功
                getData();
                break;
            default:
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Set only by the ACTION_VIEW check in init.
        if (taskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Called through the bus registered in init; refetches so the shown amounts reflect the
     * payment.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");

        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init, including when init returned early to the login screen.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onBaseSettingReceived(boolean isSucceed) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSucceed);
        // On success data is fetched only for a logged-in user; onResume covers a user who logs in
        // later.
        if (isSucceed) {//请求到了基础设置
            if (AccountManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            //没有请求到基础设置
            if (mLoadingView != null) {
                // On failure the loading view shows code 9998, and its retry reloads base
                // settings, which brings control back here.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfigManager.getInstance().loadBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * A null or empty URL, such as before the first response or when the response left it out,
     * only shows a toast; otherwise AgreementLauncher opens it with a null third argument.
     */
    private void handleUrlClick(String url) {
        if (!StringUtils.isEmpty(url)) {
            AgreementLauncher.openUrl(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
}
