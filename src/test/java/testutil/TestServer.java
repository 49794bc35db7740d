package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cyvimex.zhangshangbaiyin.activity.MiPushActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import account.AccountManager;
import apiserver.ApiServer;
import config.AppConfigManager;
import http.HttpClientManager;

/** Starts the API server stand-in on a free port and points the app's HTTP client at it. */
public final class TestServer {

    private TestServer() {
    }

    public static ApiServer start() throws Exception {
        // Port 0 takes a free port, and the base url carries whichever port was chosen.
        ApiServer server = new ApiServer().start(0);
        // Set before the client reset and the cache clear, so neither keeps the previous test's
        // server.
        System.setProperty("api.base.url", server.getBaseUrl());
        HttpClientManager.reset();
        AppConfigManager.getInstance().clearCache();
        return server;
    }

    /** Adds a user on the server and logs the app in as that user. */
    public static ApiServer.User login(ApiServer server, String name, String password) {
        ApiServer.User user = server.addUser(name, password);
        // The server knows the user only by this token, matched against the Authorization header.
        AccountManager.getInstance().login(user.uid, user.username, user.token);
        return user;
    }

    /** Runs the main looper until the condition holds (ten seconds at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs only due tasks; the 10 ms sleep gives the HTTP server's threads real time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the link to MiPushActivity as a push does; returns it once it has handed the link on. */
    public static Activity push(String link) {
        Activity entry = Robolectric.buildActivity(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // If the activity never finishes, this fails after 10 s.
        await(entry::isFinishing);
        return entry;
    }
}
