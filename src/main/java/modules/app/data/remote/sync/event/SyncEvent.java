/*
 * Carries an event type and a list wrapped in Data. The list is stored as given, not copied, and
 * getData never returns null, though items may be null.
 */
package modules.app.data.remote.sync.event;

import java.util.List;

/**
 * 同步结果事件, 类型1为单号更新
 */
public class SyncEvent {
    private final int eventType;
    private final Data data;

    public SyncEvent(int eventType, List<?> items) {
        this.eventType = eventType;
        this.data = new Data(items);
    }

    public int getEventType() { return eventType; }

    public Data getData() { return data; }

    public static class Data {
        public final List<?> items;

        Data(List<?> items) {
            this.items = items;
        }
    }
}
