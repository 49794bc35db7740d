package dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * The common route for links that no handler of this module owns: a VIEW intent for the system to
 * resolve. Whoever starts it checks resolveActivity first.
 */
class ExternalRouteHub {
    companion object {
        fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }
    }
}
