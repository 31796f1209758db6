package host.provider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import com.zalreto.landing.SortableTile;
import java.util.List;

/**
 * The host's parts of the side menu: the profile header and the menu items.
 */
public interface HamburgerUiProvider
{
    void setupProfileHeader(View profileImageContainer, ImageView editIcon, View plusOneButton);

    void setupProfileContainer(View profileContainer);

    List<SortableTile> buildMenuItems(List<SortableTile> menuItems, Activity activity, String cashLabel);
}
