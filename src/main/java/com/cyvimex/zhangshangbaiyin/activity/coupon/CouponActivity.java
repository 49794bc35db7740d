package com.cyvimex.zhangshangbaiyin.activity.coupon;

import android.app.Activity;

/** The user's coupons. */
public class CouponActivity extends Activity {
}
