/*
 * The fragment counterpart of the lifecycle activity: each fragment callback, from attach to
 * detach, emits its FragmentEvent into one BehaviorSubject. The three provider methods build
 * RxLifecycle transformers from that subject. Opening events fire after super and closing events
 * before it, so bound streams always stop ahead of the base teardown.
 */
package in.garmefen.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;

abstract public class MvpRxFragment<V extends MvpView, P extends MvpBasePresenter<V>> extends MvpViewStateFragment<V, P>
        implements com.trello.rxlifecycle.components.FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound
     * mid-lifecycle starts from the current phase.
     */
    private final rx.subjects.BehaviorSubject<com.trello.rxlifecycle.FragmentEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    @Override
    public final rx.Observable<com.trello.rxlifecycle.FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> rx.Observable.Transformer<? super T, ? extends T> bindUntilEvent(com.trello.rxlifecycle.FragmentEvent event) {
        return com.trello.rxlifecycle.RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> rx.Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
        // bindFragment pairs events: ATTACH ends at DETACH, CREATE_VIEW at DESTROY_VIEW, START at
        // STOP and RESUME at PAUSE.
        return com.trello.rxlifecycle.RxLifecycle.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted from onViewCreated, after the view exists.
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Emitted before super.onPause, so streams bound with RESUME end first.
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.FragmentEvent.DETACH);
        super.onDetach();
    }


}
