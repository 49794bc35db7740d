package com.qianfanyun.base.entity.event.chat;

/** Posted when the stored chats changed, so that open chat lists reload. */
public class RefreshChatEvent {
}
