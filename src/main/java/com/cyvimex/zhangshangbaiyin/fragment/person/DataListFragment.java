package com.cyvimex.zhangshangbaiyin.fragment.person;

import android.os.Bundle;

/** The home page tab of a user's profile data. */
public class DataListFragment extends PersonListFragment {

    public static DataListFragment newInstance(int uid) {
        Bundle args = new Bundle();
        // Only uid is passed, and it names whose profile data is shown.
        args.putInt("uid", uid);
        return withArgs(new DataListFragment(), args);
    }
}
