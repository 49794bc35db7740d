// Stand-in for the CCB bank SDK (its library and its bank service can't be had here): the SDK
// must be initialised before it opens, and it records the user it was opened for.
package sdk

import android.app.Application
import android.content.Context
import com.wangjing.dbhelper.model.UserDataEntity

object SdkFactory {
    private val sdk = CcbSdk()

    @JvmStatic
    fun get(): CcbSdk = sdk
}

class CcbSdk {
    var application: Application? = null
        private set

    /** The user of the last open. */
    var openedUser: UserDataEntity? = null
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun open(context: Context, user: UserDataEntity?) {
        checkNotNull(application) { "CCB SDK opened before init" }
        openedUser = user
    }
}
