package config;

/** The app's build-time settings. */
public class AppConfig {
    /** Forces the no-op video card provider. */
    public static boolean isVideoCardStubEnabled = false;

    /** The folder (ending in a separator) that edited pictures are saved in; the application sets it under its cache dir. */
    public static String EDIT_IMAGE_DIR;
}
