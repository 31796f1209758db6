package com.zalreto.utilities.rx.eventbus;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/** The event bus that the screens talk over: which past events a new subscriber sees, and errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxEventBusTest {

    private final RxEventBus bus = new RxEventBus(Schedulers.immediate());

    private static final class Recorder extends Subscriber<String> {
        final List<String> events = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        final String failOn;

        Recorder(String failOn) {
            this.failOn = failOn;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }

        @Override
        public void onNext(String event) {
            if (event.equals(failOn)) {
                throw new IllegalStateException(event);
            }
            events.add(event);
        }
    }

    @Test
    public void plainKeyDeliversOnlyLaterEventsButStickyGetsTheLastOne() {
        EventKey<String> key = EventKey.newBuilder(String.class).name("plain").build();
        bus.post(key, "before");
        Recorder plain = new Recorder(null);
        Recorder sticky = new Recorder(null);
        bus.subscribe(key, plain);
        bus.subscribeSticky(key, sticky);
        bus.post(key, "after");

        assertEquals(java.util.Collections.singletonList("after"), plain.events);
        assertEquals(java.util.Arrays.asList("before", "after"), sticky.events);
    }

    @Test
    public void behaviorKeyStartsWithItsDefaultThenTheLatestEvent() {
        EventKey<String> key = EventKey.newBuilder(String.class).name("state").behavior().defaultValue("idle").build();
        Recorder early = new Recorder(null);
        bus.subscribe(key, early);
        bus.post(key, "busy");
        Recorder late = new Recorder(null);
        bus.subscribe(key, late);

        assertEquals(java.util.Arrays.asList("idle", "busy"), early.events);
        assertEquals(java.util.Collections.singletonList("busy"), late.events);
    }

    @Test
    public void theOfflineCabsScreenGetsNoScreenPostedBeforeItSubscribed() {
        bus.post(EventKeys.offlineCabNavigationEvent, new com.zalreto.utilities.rx.eventbus.events.TypedEvent());
        List<Object> screens = new ArrayList<>();
        bus.subscribe(EventKeys.offlineCabNavigationEvent, rx.observers.Subscribers.create(screens::add));

        assertEquals(0, screens.size());
    }

    @Test
    public void aFailingHandlerGetsTheErrorInsteadOfBreakingThePost() {
        EventKey<String> key = EventKey.newBuilder(String.class).name("failing").build();
        Recorder recorder = new Recorder("bad");
        bus.subscribe(key, recorder);
        bus.post(key, "bad");

        assertEquals(1, recorder.errors.size());
        assertEquals("bad", recorder.errors.get(0).getMessage());
    }
}
