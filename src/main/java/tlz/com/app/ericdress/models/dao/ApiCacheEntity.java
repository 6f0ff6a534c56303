/*
 * Plain record of one cached answer, with an id, apiKey naming the request, and response holding
 * the answer text.
 */
package tlz.com.app.ericdress.models.dao;

/**
 * One cached web API answer, stored under the key of the request that produced it.
 */
public class ApiCacheEntity {
    /**
     * Boxed, so it stays null after the empty constructor until an id is given.
     */
    private Long id;
    private String apiKey;
    private String response;

    public ApiCacheEntity() {
    }

    /**
     * Sets all three fields at once with no checks, so null is accepted for each of them.
     */
    public ApiCacheEntity(Long id, String apiKey, String response) {
        this.id = id;
        this.apiKey = apiKey;
        this.response = response;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
