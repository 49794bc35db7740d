package config

/** Switches the server settings turn on or off. */
object FeatureFlags {
    /** Whether thread links open the base-function post screen. */
    @JvmStatic
    val isPostActivityEnabled: Boolean
        get() = AppConfigManager.getInstance().getInt("post_activity", 0) == 1
}
