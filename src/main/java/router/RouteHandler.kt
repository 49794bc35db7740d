package router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * One link route: the router offers it the link's host, and the first handler that takes the host
 * builds the Intent to start (null when it starts the screen itself or starts nothing).
 */
abstract class RouteHandler {
    abstract fun matchesHost(context: Context, host: String): Boolean

    abstract fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
