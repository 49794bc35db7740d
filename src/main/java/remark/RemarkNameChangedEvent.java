package remark;

/** Posted when the viewer's remark name for a user has changed (empty when removed). */
public class RemarkNameChangedEvent {
    private final String remarkName;

    public RemarkNameChangedEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
