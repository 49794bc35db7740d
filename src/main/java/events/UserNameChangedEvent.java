package events;

/** Posted when the user's name has changed. */
public class UserNameChangedEvent {
    private final String userName;

    public UserNameChangedEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
