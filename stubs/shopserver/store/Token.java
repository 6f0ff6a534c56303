// Stand-in for the shop's web API, on loopback: an access token its OAuth endpoint issued.
package shopserver.store;

public final class Token {
    public final String value;
    public final String clientId;
    public final long expiresAt;

    public Token(String value, String clientId, long expiresAt) {
        this.value = value;
        this.clientId = clientId;
        this.expiresAt = expiresAt;
    }
}
