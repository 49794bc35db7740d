package com.cyvimex.zhangshangbaiyin.fragment.person;

import android.os.Bundle;

/** The home page tab of a user's album, as far as the user's privacy lets the viewer see. */
public class AlbumFragment extends PersonListFragment {

    public static AlbumFragment newInstance(int uid, int who, int howLong, int isFollow, int isBeFollowed) {
        // Each value is stored under its parameter's name, so readers must use these same keys.
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("who", who);
        args.putInt("howLong", howLong);
        args.putInt("isFollow", isFollow);
        args.putInt("isBeFollowed", isBeFollowed);
        return withArgs(new AlbumFragment(), args);
    }
}
