package co.ixletro.googlephotos;

/**
 * Interface for the OAuth Handler to work for Google Photos
 */
public interface IGooglePhotosOAuthHandler {
    /**
     * Receives the OAuth client id and secret the handler uses.
     */
    public void initialize(String clientId, String clientSecret);
}
