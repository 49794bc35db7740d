// Stand-in for WeChat's side of opening a mini program (WeChat and its SDK can't be had here): it
// records each request the app sends.
package wechat

import android.content.Context

object WeChatLauncher {
    class Request(val userName: String?, val path: String)

    @JvmStatic
    val requests = mutableListOf<Request>()

    @JvmStatic
    fun launchMiniProgram(context: Context, userName: String?, path: String) {
        requests.add(Request(userName, path))
    }
}
