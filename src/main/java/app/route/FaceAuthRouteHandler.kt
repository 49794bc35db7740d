/*
 * Handles the "user_face_authentication" host without ever returning an Intent. A logged-out user
 * is sent to login; a logged-in one triggers a FaceAuthEvent request whose FaceAuthCallback later
 * picks the screen from the response.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import api.FaceAuthEvent
import account.AccountManager
import http.HttpClientManager

class FaceAuthRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!AccountManager.getInstance().isLogin) {
            AgreementLauncher.goLogin(context)
        } else {
            val event = HttpClientManager.getInstance().create(FaceAuthEvent::class.java)
            // The routing context is handed to the callback, which uses it after the response
            // arrives to start an activity or show a dialog.
            event.setRetryCount(0).enqueue(FaceAuthCallback(context))
        }
        return null
    }
}
