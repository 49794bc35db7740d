package com.cyvimex.zhangshangbaiyin.fragment.person;

import android.os.Bundle;

/** The home page tab of the posts of one kind (type) by a user. */
public class BlendFragment extends PersonListFragment {

    public static BlendFragment newInstance(int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        // The factory leaves the empty constructor that the system needs for recreation.
        args.putInt("type", type);
        return withArgs(new BlendFragment(), args);
    }
}
