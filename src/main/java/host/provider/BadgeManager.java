package host.provider;

/**
 * The count badge on the host's launcher icon.
 */
public interface BadgeManager
{
    void updateBadge(String text);

    void clearBadge();
}
