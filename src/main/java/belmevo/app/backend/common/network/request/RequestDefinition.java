/*
 * What ApiRequest needs from a request; a null content type means Volley's default.
 */
package belmevo.app.backend.common.network.request;

public interface RequestDefinition {
    int getMethod();

    String getUrl();

    String getBodyContentType();

    byte[] getBody();
}
