/*
 * Carries one code and one data object, copied into several alias fields when it is built.
 */
package belmevo.app.uikit.utils.navigation;

/** A navigation request: a code and its data, readable under each name the handlers use. */
public class NavigationRequest {
    public final int type;
    public final int action;
    public final int code;
    public final int eventId;
    public final int id;
    public final Object data;
    public final Object obj;
    public final Object argument;
    public final Object eventData;
    public final Object payload;

    public NavigationRequest(int code) {
        this(code, null);
    }

    public NavigationRequest(int code, Object data) {
        // The chained assignment gives all five int fields the same value: new
        // NavigationRequest(1) has type, action, code, eventId and id all equal to 1, and every
        // data alias set to null.
        this.type = this.action = this.code = this.eventId = this.id = code;
        this.data = this.obj = this.argument = this.eventData = this.payload = data;
    }
}
