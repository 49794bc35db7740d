package com.cyvimex.zhangshangbaiyin.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

import callback.DataCallback;

/** Picks contacts to mention (its screen is not part of this project). */
public class SelectContactsActivity extends BaseActivity {

    /** Hears the picked contacts of a forum post. */
    public static DataCallback<List<ContactsDetailEntity>> forumCallback;

    public static void navToActivityFromForum(Context context, DataCallback<List<ContactsDetailEntity>> dataCallback) {
        forumCallback = dataCallback;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("from_forum", true);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
