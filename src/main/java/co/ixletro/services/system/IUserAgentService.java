/*
 * Contract for supplying the user agent string.
 */
package co.ixletro.services.system;

public interface IUserAgentService {

    String getUserAgentString();

}
