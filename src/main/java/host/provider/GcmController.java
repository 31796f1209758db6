package host.provider;

/**
 * Whether push messages can reach this device.
 */
public interface GcmController
{
    boolean isGcmAvailable();
}
