/*
 * Captures a carousel holder, a carousel and its position, so each emitted Void event is forwarded
 * with them to the holder's static click handler.
 */
package com.valvaro.cricket.adapters;

import com.valvaro.cricket.model.CricketCarousel;

final class CarouselLoadAction implements rx.functions.Action1 {

  private final ObjectParcelConverter.CarouselHolder presenter;
  private final CricketCarousel.Carousel carousel;
  private final int position;

  private CarouselLoadAction(ObjectParcelConverter.CarouselHolder presenter,
      CricketCarousel.Carousel carousel, int position) {
    this.presenter = presenter;
    this.carousel = carousel;
    this.position = position;
  }

  /**
   * A new instance is made per call, because each one carries its own carousel and position.
   */
  public static rx.functions.Action1 create(ObjectParcelConverter.CarouselHolder presenter,
    CricketCarousel.Carousel carousel, int position) {
    return new CarouselLoadAction(presenter, carousel, position);
  }

  @Override public void call(Object t) {
    // The emitted value is cast to Void; a value of any other non-null type would throw
    // ClassCastException.
    ObjectParcelConverter.CarouselHolder.onCarouselClick(presenter, carousel, position, (Void) t);
  }
}
