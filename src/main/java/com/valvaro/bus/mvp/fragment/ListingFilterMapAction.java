package com.valvaro.bus.mvp.fragment;

/**
 * Mapping function: a Void event becomes the result of calculateSelectedFilters for the held
 * fragment.
 */
final class ListingFilterMapAction implements i.d.o {

    private final BusListingFilterFragment fragment;

    private ListingFilterMapAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(final BusListingFilterFragment fragment) {
        return new ListingFilterMapAction(fragment);
    }

    @Override
    public Object call(final Object o) {
        return BusListingFilterFragment.calculateSelectedFilters(fragment, (Void) o);
    }
}
