/*
 * Handles the create_live host by handing straight to LiveRoomLauncher.startCreateLive, with no
 * login or parameter checks, and returns null because the launcher does the navigation.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import liveutil.LiveRoomLauncher
import router.RouteHandler

public class CreateLiveRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveRoomLauncher.startCreateLive(context)
        return null
    }
}
