package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** Dating footprints and visitors. */
public class DatingFootprintActivity extends Activity {
}
