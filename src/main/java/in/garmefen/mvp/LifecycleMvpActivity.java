package in.garmefen.mvp;

import android.os.Bundle;
import android.support.annotation.i_2;

import com.hannesdorfmann.mosby.mvp.f_2;
import com.hannesdorfmann.mosby.mvp.g_2;
import com.trello.rxlifecycle.c_2;

import i.d_2;

/**
 * Activity counterpart of MvpRxFragment that publishes activity lifecycle events for binding
 * subscriptions.
 */
public abstract class LifecycleMvpActivity<V extends g_2, P extends f_2<V>> extends com.hannesdorfmann.mosby.mvp.viewstate.b_2<V, P> implements com.trello.rxlifecycle.components.a_2 {

    /**
     * Each callback pushes its event here; c_, b and N all derive from this subject.
     */
    private final i.k.b_2<com.trello.rxlifecycle.a_2> lifecycleSubject = i.k.b_2.b();

    @Override
    public final d_2<com.trello.rxlifecycle.a_2> c_() {
        // Returns a read-only view of the subject, so outside code cannot emit lifecycle events.
        return lifecycleSubject.j();
    }

    @Override
    public final <T> d_2.d_3<? super T, ? extends T> b(com.trello.rxlifecycle.a_2 event) {
        // The stream ends once the given activity event is emitted.
        return c_2.a(lifecycleSubject, event);
    }

    @Override
    public final <T> d_2.d_3<? super T, ? extends T> N() {
        return c_2.a(lifecycleSubject);
    }

    @Override
    @i_2
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creation-side events come after super so that the activity is ready before subscribers
        // react.
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.CREATE);
    }

    @Override
    @i_2
    protected void onStart() {
        super.onStart();
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.START);
    }

    @Override
    @i_2
    protected void onResume() {
        super.onResume();
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.RESUME);
    }

    @Override
    @i_2
    protected void onPause() {
        // Teardown events come before super so that bound streams end first.
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.PAUSE);
        super.onPause();
    }

    @Override
    @i_2
    protected void onStop() {
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.STOP);
        super.onStop();
    }

    @Override
    @i_2
    protected void onDestroy() {
        lifecycleSubject.a(com.trello.rxlifecycle.a_2.DESTROY);
        super.onDestroy();
    }

}
