package com.cyvimex.zhangshangbaiyin.activity.coupon;

import android.app.Activity;

/** A coupon's detail. */
public class CouponDesActivity extends Activity {
}
