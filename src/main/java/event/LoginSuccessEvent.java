package event;

/** Posted on the app's bus; see its posters. */
public class LoginSuccessEvent {
}
