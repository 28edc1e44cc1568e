/*
 * Names one API endpoint, keeping the version apart so each request type decides how to append it.
 */
package belmevo.app.backend.common.network.request;

public class ApiDefinition {
    private final String baseUrl;
    private final String name;
    private final String version;

    public ApiDefinition(String baseUrl, String name, String version) {
        this.baseUrl = baseUrl;
        this.name = name;
        this.version = version;
    }

    /**
     * Joins base and name with a slash; for example, base "api" and name "track" give "api/track".
     */
    public String getUrl() {
        return baseUrl + "/" + name;
    }

    public String getVersion() {
        return version;
    }
}
