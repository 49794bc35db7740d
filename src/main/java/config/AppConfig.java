package config;

/** The app's build-time settings. */
public class AppConfig {
    /** Forces the no-op video card provider. */
    public static boolean isVideoCardStubEnabled = false;
}
