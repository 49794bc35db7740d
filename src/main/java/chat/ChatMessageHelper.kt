package chat

import com.qianfan.qfim.core.MessageSender
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.pai.PaiChatEntity

/** Builds and sends the app's own chat messages. */
object ChatMessageHelper {

    /** Sends the greeting's text to the greeted user. */
    fun sendGreetMessage(data: PaiChatEntity.PaiChatData, callback: MessageSender.SendCallback) {
        MessageSender.send(QfMessage(data.uid, data.message), callback)
    }
}
