package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

/** Picks the place shown with a post (its screen is not part of this project). */
public class PaiPublishChoosePoiActivity extends BaseActivity {

    /** Hears the picked place. */
    public static DataCallback<MapAddressResultData> callBack;

    /**
     * Keeps the callback in a static field, so only the latest caller is heard: a second call
     * replaces the first. The coordinates go as string extras "latitude" and "longitude".
     */
    public static void startWithCallBack(Context context, String latitude, String longitude, DataCallback<MapAddressResultData> dataCallback) {
        callBack = dataCallback;
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
