package com.valvaro.hotels.dialogs;

/**
 * A stateless shared instance that sends errors to HotelPhotoGridTabFragment.logError without
 * holding a fragment.
 */
final class PhotoGridErrorAction implements i.d.c_2<Throwable> {
    private static final PhotoGridErrorAction INSTANCE = new PhotoGridErrorAction();

    private PhotoGridErrorAction() { }

    public static i.d.c_2<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HotelPhotoGridTabFragment.logError(throwable);
    }
}
