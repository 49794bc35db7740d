package chat;

import android.database.sqlite.SQLiteDatabase;

import com.cyvimex.zhangshangbaiyin.MyApplication;

/** Empties the tables of the local chat store. */
public class ChatDataCleaner {

    public static void clearMessages() {
        clear(ChatDbHelper.TABLE_MESSAGE);
    }

    public static void clearConversations() {
        clear(ChatDbHelper.TABLE_CONVERSATION);
    }

    private static void clear(String table) {
        ChatDbHelper helper = new ChatDbHelper(MyApplication.mContext);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(table, null, null);
        } finally {
            helper.close();
        }
    }
}
