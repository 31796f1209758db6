package host.provider;

/**
 * Whether the device is online.
 */
public interface Connectivity
{
    boolean isOnline();
}
