package events;

/** Asks the open home page to redraw its header. */
public class UserHeaderRefreshEvent {
}
