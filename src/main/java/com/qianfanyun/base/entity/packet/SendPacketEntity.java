package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/** A red packet to send: the kind of target (chat, group, share) and its id. */
public class SendPacketEntity implements Serializable {
    private int targetType;
    private int targetId;

    /**
     * There are no setters, so the target type and id are fixed at construction.
     */
    public SendPacketEntity(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    /**
     * Only the chat and group codes are named here. Any other target type is passed as a bare int.
     */
    public static class RedPacketTargetType {
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
    }
}
