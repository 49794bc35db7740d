package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts screens for a test and closes them after it; waits with the main looper's clock running. */
public final class Screens {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
        // setup() runs create, start, resume and visible before the screen is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Destroys what the test started, so that no screen stays on the app's bus. */
    public void closeAll() {
        for (ActivityController<?> controller : controllers) {
            try {
                // A screen that already finished itself can throw here and is skipped.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        controllers.clear();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        TestServer.await(() -> {
            // TestServer.await's idle() runs only tasks already due. Moving the clock 100 ms per
            // check also fires delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A tap, then the looper runs so that the next tap is not taken for a double tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
