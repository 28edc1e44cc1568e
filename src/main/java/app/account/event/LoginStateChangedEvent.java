package app.account.event;

/**
 * Posted on the NotificationCenter when the user signs in or out.
 */
public class LoginStateChangedEvent {
}
