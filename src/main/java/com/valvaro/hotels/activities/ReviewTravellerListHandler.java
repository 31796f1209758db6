package com.valvaro.hotels.activities;

import java.util.List;

/**
 * Holds a subject rather than an activity; the static emitTravellerList pushes the list into it.
 */
final class ReviewTravellerListHandler implements i.d.c_2 {

    private final i.k.d_2 subject;

    private ReviewTravellerListHandler(i.k.d_2 subject) {
        this.subject = subject;
    }

    public static i.d.c_2 a(i.k.d_2 subject) {
        return new ReviewTravellerListHandler(subject);
    }

    @Override
    public void call(Object obj) {
        // No activity reference is kept, only the subject.
        HotelOrderReviewActivity.emitTravellerList(this.subject, (List) obj);
    }
}
