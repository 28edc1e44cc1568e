/*
 * Supplies the timeout, in milliseconds, that ApiRequest hands to Volley's retry policy.
 */
package belmevo.app.backend.common;

public interface RequestConfig {
    int getRequestTimeout();
}
