/*
 * Mutable payload with public fields; toString prints all three, showing absent ones as null.
 */
package belmevo.app.businesslayer.fcm.model;

/** A push notification's payload. */
public class PushMessage {
    public String title;
    public String content;
    public String link;

    @Override
    public String toString() {
        return "PushMessage{title=" + title + ", content=" + content + ", link=" + link + "}";
    }
}
