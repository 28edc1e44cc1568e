/*
 * Carries one call from the Flutter side: a module and function name to dispatch on, plus
 * arguments of any type.
 */
package belmevo.app.ui.flutter.common.model;

/**
 * One call from Flutter: the task's module and function, and its params.
 */
public class BridgeRequest {
    private final String module;
    private final String function;
    /**
     * The arguments are kept as the caller passed them, without any check on their type.
     */
    private final Object arguments;

    public BridgeRequest(String module, String function, Object arguments) {
        this.module = module;
        this.function = function;
        this.arguments = arguments;
    }

    public String getModule() {
        return module;
    }

    public String getFunction() {
        return function;
    }

    public Object getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        // The arguments are printed under the label "params".
        return "BridgeRequest{module=" + module + ", function=" + function + ", params=" + arguments + "}";
    }
}
