package com.cyvimex.zhangshangbaiyin.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The short video feed; its mode (StaticUtil.ShortVideoFragment.TYPE) is the argument "type".
 */
public class ShortVideoFragment extends Fragment {

    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        // Arguments, unlike constructor fields, are restored when the system recreates the
        // fragment.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
