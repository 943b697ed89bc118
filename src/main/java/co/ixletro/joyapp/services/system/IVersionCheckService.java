/*
 * Declares a void lookup of the latest app version, given the current one.
 */
package co.ixletro.joyapp.services.system;

public interface IVersionCheckService {
    void getLatestAppVersion(String currentVersion);
}
