package chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local chat store: the messages and the conversation list, in SQLite. */
public class ChatDbHelper extends SQLiteOpenHelper {

    public static final String NAME = "chat.db";
    public static final String TABLE_MESSAGE = "message";
    public static final String TABLE_CONVERSATION = "conversation";

    public ChatDbHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MESSAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id INTEGER,"
                + " sender_uid INTEGER, content TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_CONVERSATION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, target_uid INTEGER,"
                + " name TEXT, last_message TEXT, unread INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
