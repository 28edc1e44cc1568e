/*
 * Holds the InstanceStateField marker; runtime retention keeps it readable through reflection, and
 * it may only be placed on fields.
 */
package belmevo.app.uikit.framework.toolbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class InstanceUtils {
    /** A view model field kept across re-creation. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InstanceStateField {
    }
}
