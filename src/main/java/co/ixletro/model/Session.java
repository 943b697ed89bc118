/*
 * A plain holder for a session id and a token. The fields are private, so storage and callers go
 * through the getters and setters.
 */
package co.ixletro.model;

/**
 * A stored session token, through Session_Table.
 */
public class Session {

    private String id;
    private String token;

    public Session() { }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
