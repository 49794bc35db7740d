/*
 * Hosts the red-packet sending screen. It reads a SendPacketEntity from the intent extra
 * "red_packet_entity" and closes at once if there is none; otherwise it shows a loading view while
 * AppConfigManager loads the base setting. When the setting arrives, the same entity is handed to
 * a person or group sending fragment in fl_container, and a failed load shows a retryable failed
 * state. The activity stays registered on the application bus from init to onDestroy, so a
 * PayResultEvent with code 9000 can announce the sent packet and close the screen.
 */
package com.cyvimex.zhangshangbaiyin.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.fragment.chat.sendGroupRedPacketFragment;
import com.cyvimex.zhangshangbaiyin.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import config.AppConfigManager;
import config.BaseSettingListener;

import event.RedPacketSentEvent;

/**
 * 发红包界面承载activity
 */
public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;

    public SendPacketEntity packetEntity;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The toolbar must be found before initView, which passes it to setBaseBackToolbar.
        initToolbar();
        initView();
    }


    public final void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // With no entity the screen closes before the base setting is requested, so
        // onBaseSettingReceived can use packetEntity without a null check.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get the plain title; every other target type is titled as a share
        // red packet.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The result comes back through onBaseSettingReceived, which builds the fragment only
        // after this load succeeds.
        AppConfigManager.getInstance().loadBaseSetting(this);
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }



    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bd = new Bundle();
            bd.putSerializable("red_packet_entity", packetEntity);
            // Only a chat target gets the person fragment; group and every other type, share
            // packets included, use the group fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bd));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bd));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                // Tapping the failed state repeats the load, and the listener is called again with
                // the new result.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfigManager.getInstance().loadBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        if (event.getResultCode() == 9000) {// 成功
            if (packetEntity != null) {
                // Other subscribers learn which chat or group got the packet; a code other than
                // 9000 leaves the screen open.
                MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
            }
            finish();
        }
    }
}
