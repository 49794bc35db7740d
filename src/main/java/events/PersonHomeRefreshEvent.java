package events;

/** Asks the open home page to reload itself. */
public class PersonHomeRefreshEvent {
}
