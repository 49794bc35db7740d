package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The device fingerprint ("black box") sent with login and registration: made once, then kept. */
public class DeviceIdUtils {

    public static String getBlackBox(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("black_box", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("black_box", id).apply();
        }
        return id;
    }
}
