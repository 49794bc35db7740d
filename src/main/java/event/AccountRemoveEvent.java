package event;

/** Posted when a saved account is removed from the login drop-down. */
public class AccountRemoveEvent {

    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
