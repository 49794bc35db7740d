package event;

/** Posted when a red packet was paid: the kind of target and its id. */
public class RedPacketSentEvent {
    private final int targetType;
    private final int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
