package com.cyvimex.zhangshangbaiyin.util;

import android.widget.ImageView;

import com.cyvimex.zhangshangbaiyin.R;

/** The login and registration pages' background image. */
public class BackgroundImageUtil {

    public static void loadBackground(ImageView imageView) {
        // Always the same bundled drawable, whichever page calls it.
        imageView.setImageResource(R.drawable.bg_login);
    }
}
