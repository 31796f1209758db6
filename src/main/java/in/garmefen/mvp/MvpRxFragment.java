package in.garmefen.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.d_2;
import com.hannesdorfmann.mosby.mvp.g_2;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;

/**
 * Fragment that publishes its lifecycle events into a subject so that subscriptions can be bound
 * to them.
 */
abstract public class MvpRxFragment<V extends g_2, P extends d_2> extends MvpViewStateFragment
        implements com.trello.rxlifecycle.components.b_2 {

    /**
     * Every callback below pushes its event into this subject; the bind methods read from it.
     */
    private final i.k.b_2<com.trello.rxlifecycle.b_2> lifecycleSubject = i.k.b_2.b();

    @Override
    public final i.d_2<com.trello.rxlifecycle.b_2> lifecycle() {
        // Returns a view of the subject, so callers can observe events but cannot push them.
        return lifecycleSubject.j();
    }

    @Override
    public final <T> i.d_2.d_3<? super T, ? extends T> bindUntilEvent(com.trello.rxlifecycle.b_2 event) {
        // The bound stream ends when the given event is emitted.
        return com.trello.rxlifecycle.c_2.a(lifecycleSubject, event);
    }

    @Override
    public final <T> i.d_2.d_3<? super T, ? extends T> bindToLifecycle() {
        // Lets the library pick the ending event to match the last event emitted.
        return com.trello.rxlifecycle.c_2.b(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Creation-side events are emitted after super, once the fragment has reached that stage.
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before super, so bound streams end while the fragment is
        // still intact.
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Emitted before the view is torn down, so view-bound subscriptions stop first.
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.a(com.trello.rxlifecycle.b_2.DETACH);
        super.onDetach();
    }


}
