package host.provider;

/**
 * Whether first-time hints are shown.
 */
public interface FtueConfig
{
    boolean isFtueEnabled();
}
