package draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvimex.zhangshangbaiyin.MyApplication;

/** The drafts of posts, kept in the app's local database across restarts. */
public class DraftManager {

    private static final String TABLE = "new_draft";
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private static synchronized SQLiteDatabase db() {
        if (helper == null || helperContext != MyApplication.mContext) {
            helperContext = MyApplication.mContext;
            helper = new SQLiteOpenHelper(MyApplication.mContext, "draft.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, target_id INTEGER,"
                            + " uid TEXT, title TEXT, content TEXT, status INTEGER, fid TEXT, forum_name TEXT,"
                            + " file_type INTEGER, thumb TEXT, publish_json TEXT, draft_type INTEGER, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * Saves a draft, under its id when it has one (greater than 0), else under a new id; returns
     * the id.
     */
    public static long save(Long draftId, int targetId, String uid, String title, String content, int status, String fid,
                            String forumName, int fileType, String thumb, String publishJson, int draftType) {
        ContentValues values = new ContentValues();
        if (draftId != null && draftId > 0) {
            values.put("id", draftId);
        }
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("status", status);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("file_type", fileType);
        values.put("thumb", thumb);
        values.put("publish_json", publishJson);
        values.put("draft_type", draftType);
        values.put("time", System.currentTimeMillis());
        return db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void delete(Long draftId) {
        db().delete(TABLE, "id = ?", new String[]{String.valueOf(draftId)});
    }
}
