/*
 * Describes a request by its raw parts, adding headers and a tag to what RequestDefinition has.
 */
package belmevo.app.backend.common.network.request;

import java.util.Map;

/** A request given as its raw parts. */
public interface RawRequestDefinition {
    String getUrl();

    Map<String, String> getHeaders();

    String getBodyContentType();

    byte[] getBody();

    String getTag();

    int getMethod();
}
