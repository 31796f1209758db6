package host.provider;

import android.widget.ImageView;

/**
 * Loads the host's image (the trust logo) into a view.
 */
public interface ImageLoader
{
    void load(ImageView imageView);
}
