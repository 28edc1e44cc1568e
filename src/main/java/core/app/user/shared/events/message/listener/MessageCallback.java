/*
 * Callback the message list calls when it detects an unread count it did not set itself.
 */
package core.app.user.shared.events.message.listener;

public interface MessageCallback {
    void onMessageChanged();
}
