package host.provider;

import android.view.ViewGroup;

/**
 * Fills the host's bottom menu into a screen; selected names the item shown as current (null for none).
 */
public interface BottomMenuManager
{
    void attach(ViewGroup container, String selected);
}
