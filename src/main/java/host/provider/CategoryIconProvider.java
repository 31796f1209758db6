package host.provider;

/**
 * The host's icon for a notification category.
 */
public interface CategoryIconProvider
{
    int getIconRes(int type);
}
