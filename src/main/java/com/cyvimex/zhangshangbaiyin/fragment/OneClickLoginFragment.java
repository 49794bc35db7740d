package com.cyvimex.zhangshangbaiyin.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The one-click (carrier) login page that LoginFragment switches to; its screen is not part of this app's code. */
public class OneClickLoginFragment extends Fragment {

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        // The bundle is handed over as it is; null leaves the fragment without arguments.
        fragment.setArguments(bundle);
        return fragment;
    }
}
