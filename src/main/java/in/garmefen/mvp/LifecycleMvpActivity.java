/*
 * A Mosby view-state activity that is also an RxLifecycle provider. Every lifecycle callback
 * pushes its matching ActivityEvent into one BehaviorSubject, and the lifecycle, bindUntilEvent
 * and bindToLifecycle methods all read from it. Streams composed with these transformers stop when
 * their ending event arrives. Subclasses that override a callback must call super, or its event is
 * never emitted.
 */
package in.garmefen.mvp;

import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;

public abstract class LifecycleMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateActivity<V, P> implements com.trello.rxlifecycle.components.ActivityLifecycleProvider {

    /**
     * Each callback pushes its event here; lifecycle, bindUntilEvent and bindToLifecycle all derive
     * from this subject.
     */
    private final rx.subjects.BehaviorSubject<com.trello.rxlifecycle.ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    @Override
    public final Observable<com.trello.rxlifecycle.ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can watch events but cannot push their own.
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<? super T, ? extends T> bindUntilEvent(com.trello.rxlifecycle.ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
        // bindActivity pairs each event with its closing one. For example, a stream bound after
        // START stops at STOP, and one bound after CREATE stops at DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Opening events are emitted after super, so subscribers see CREATE only once the base
        // activity has finished its own setup.
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Closing events are emitted before super, so bound streams end before the base class runs
        // its pause, stop or destroy work.
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.DESTROY);
        super.onDestroy();
    }

}
