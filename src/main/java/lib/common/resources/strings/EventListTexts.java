package lib.common.resources.strings;

import app.texts.Text;

public final class EventListTexts {
    public static final Text allEvents = Text.of("Destination events");
    public static final Text outerEvents = Text.of("Origin events");
    public static final Text undeliveredEvents = Text.of("Undelivered events");
}
