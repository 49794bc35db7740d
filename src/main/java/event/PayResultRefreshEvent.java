package event;

/** Asks the screens that show money to reload after a payment. */
public class PayResultRefreshEvent {
}
