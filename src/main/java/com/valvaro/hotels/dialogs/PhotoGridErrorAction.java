package com.valvaro.hotels.dialogs;

/**
 * A stateless shared instance that sends errors to HotelPhotoGridTabFragment's log without
 * holding a fragment.
 */
final class PhotoGridErrorAction implements rx.functions.Action1<Throwable> {
    private static final PhotoGridErrorAction INSTANCE = new PhotoGridErrorAction();

    private PhotoGridErrorAction() { }

    public static rx.functions.Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        com.zalreto.utilities.Logger.logThrowable(HotelPhotoGridTabFragment.class.getSimpleName(), throwable);
    }
}
