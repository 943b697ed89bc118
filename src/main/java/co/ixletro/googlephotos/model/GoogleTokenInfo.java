/*
 * Reads only expires_in from the tokeninfo answer; other fields are ignored.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of Google's tokeninfo endpoint for an access token: how many seconds it stays valid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleTokenInfo {

    /**
     * A missing expires_in leaves the value at 0.
     */
    @JsonProperty("expires_in")
    long expires_in;

    public long getExpires_in() {
        return expires_in;
    }
}
