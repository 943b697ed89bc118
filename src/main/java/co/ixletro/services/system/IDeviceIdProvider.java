/*
 * Contract for supplying a string that identifies this device.
 */
package co.ixletro.services.system;

public interface IDeviceIdProvider {

    String getDeviceId();

}
