/*
 * Holds the event list's section titles: all events, the destination carrier's events and
 * undelivered events.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class EventListTexts {
    public static final Text allEvents = Text.of("Events");
    public static final Text outerEvents = Text.of("Destination carrier events");
    public static final Text undeliveredEvents = Text.of("Undelivered events");
}
