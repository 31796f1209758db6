// Stand-in for the layout-to-binding table the data binding compiler generates for the app (android.databinding.DataBinderMapper).
package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the binding class of a layout by the layout's name and makes it for the inflated root.
 */
class DataBinderMapper {

    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("tz_toolbar_binding", "com.zalreto.toolbar.ToolbarBinding");
        BINDINGS.put("tz_activity_saved_favourite_hotels", "com.valvaro.hotels.databinding.SavedFavouriteHotelsActivityBinding");
        BINDINGS.put("tz_fragment_hotel_saved_favourite_list", "com.valvaro.hotels.databinding.SavedFavouriteListFragmentBinding");
        BINDINGS.put("tz_item_list_favourite_hotel", "com.valvaro.hotels.databinding.FavouriteHotelItemBinding");
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String className = BINDINGS.get(view.getResources().getResourceEntryName(layoutId));
        if (className == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + className, e);
        }
    }
}
