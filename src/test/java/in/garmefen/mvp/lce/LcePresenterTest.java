package in.garmefen.mvp.lce;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * The loading / content / error presenter that the feature screens extend: a load shows the loading
 * view, then the cached data, then the fresh data (saved first); a failed fetch shows the error; an answer
 * that lists nothing shows the content state, and a load with no answer the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class LcePresenterTest {

    /** What the presenter told its screen, in order. */
    static class ScreenLog implements LceView<String> {
        final List<String> calls = new ArrayList<>();

        String last() {
            synchronized (calls) {
                return calls.isEmpty() ? null : calls.get(calls.size() - 1);
            }
        }

        void add(String call) {
            synchronized (calls) {
                calls.add(call);
            }
        }

        public void showLoading() { add("loading"); }
        public void showError(Throwable e) { add("error " + e.getMessage()); }
        public void showEmpty(Throwable e) { add("empty " + e.getMessage()); }
        public void showContent() { add("content"); }
        public void showAnimatedData(String data) { add("fresh " + data); }
        public void showData(String data) { add("cached " + data); }
        public View getContentView() { return null; }
        public View getDataView() { return null; }
        public View getDataAnimatedView() { return null; }
        public View getErrorView() { return null; }
        public View getEmptyView() { return null; }
        public View getLoadingView() { return null; }
    }

    static class Presenter<V extends LceView<String>> extends LcePresenter<V, String> {
        Observable<String> network;
        Observable<String> cache = Observable.just("old list");
        final List<String> saved = new ArrayList<>();

        public Observable<String> fetchData() { return network; }
        public Observable<String> fetchCachedData() { return cache; }
        public Observable<Boolean> saveData(String data) { saved.add(data); return Observable.just(true); }
        public boolean isEmpty(String data) { return data == null || data.isEmpty(); }
    }

    @Test
    public void loadShowsLoadingThenCachedThenFreshDataAndSavesIt() {
        Presenter<ScreenLog> presenter = new Presenter<>();
        presenter.network = Observable.just("new list");
        ScreenLog screen = new ScreenLog();
        presenter.attachView(screen);

        presenter.load();

        Screens.waitFor(() -> "fresh new list".equals(screen.last()) ? true : null);
        assertEquals("[loading, cached old list, fresh new list]", screen.calls.toString());
        assertEquals("[new list]", presenter.saved.toString());
    }

    @Test
    public void failedFetchShowsTheErrorAndRetryLoadsAgain() {
        Presenter<ScreenLog> presenter = new Presenter<>();
        presenter.network = Observable.error(new IllegalStateException("offline"));
        ScreenLog screen = new ScreenLog();
        presenter.attachView(screen);

        presenter.load();
        Screens.waitFor(() -> "error offline".equals(screen.last()) ? true : null);

        presenter.network = Observable.just("new list");
        presenter.retry();
        Screens.waitFor(() -> "fresh new list".equals(screen.last()) ? true : null);
        assertEquals("[loading, cached old list, error offline, loading, cached old list, fresh new list]",
                screen.calls.toString());
    }

    /**
     * An answer that lists nothing is a load that worked: the screen shows its content state, where it keeps its
     * no-content page, not the empty view that the screens make a failure with a Retry. A load that ends with no
     * answer shows the empty view.
     */
    @Test
    public void anEmptyAnswerShowsTheContentStateAndNoAnswerTheEmptyView() {
        Presenter<ScreenLog> presenter = new Presenter<>();
        presenter.cache = null;
        presenter.network = Observable.just("");
        ScreenLog screen = new ScreenLog();
        presenter.attachView(screen);

        presenter.load();
        Screens.waitFor(() -> screen.calls.size() > 1 ? true : null);
        presenter.network = Observable.empty();
        presenter.load();
        Screens.waitFor(() -> screen.calls.size() > 3 ? true : null);
        assertEquals("[loading, content, loading, empty No data]", screen.calls.toString());
        assertEquals("[]", presenter.saved.toString());
    }

    /** Like the bus bookings' presenter, which shows "No bookings yet!" as bookings with empty tabs. */
    @Test
    public void anAnswerThatIsEmptyRefusesGoesToOnError() {
        Presenter<ScreenLog> presenter = new Presenter<ScreenLog>() {
            public boolean isEmpty(String data) { return data.startsWith("errFlag"); }
            public void onError(String response) { getView().showData("no bookings (" + response + ")"); }
        };
        presenter.cache = null;
        presenter.network = Observable.just("errFlag No bookings yet!");
        ScreenLog screen = new ScreenLog();
        presenter.attachView(screen);

        presenter.load();
        Screens.waitFor(() -> screen.calls.size() > 1 ? true : null);
        assertEquals("[loading, cached no bookings (errFlag No bookings yet!)]", screen.calls.toString());
    }

    /** Like the hotel listing's presenter, which logs a failed load in handleError. */
    @Test
    public void aFailedLoadReachesTheViewWhenHandleErrorIsOverridden() {
        List<Object> logged = new ArrayList<>();
        Presenter<ScreenLog> presenter = new Presenter<ScreenLog>() {
            protected void handleError(Object error) { logged.add(error); }
        };
        presenter.cache = null;
        presenter.network = Observable.error(new IllegalStateException("HTTP 500"));
        ScreenLog screen = new ScreenLog();
        presenter.attachView(screen);

        presenter.load();
        Screens.waitFor(() -> logged.isEmpty() ? null : true);
        assertEquals("[loading, error HTTP 500]", screen.calls.toString());
    }

    /** A fragment that binds in showData only (its showAnimatedData is the base's, which only switches views). */
    public static class BindsInShowData extends MvpLceFragment<BindsInShowData, Presenter<BindsInShowData>, String> {
        final View view = new View(RuntimeEnvironment.getApplication());
        volatile String bound;

        @Override
        public void showData(String data) {
            super.showData(data);
            bound = data;
        }

        public Presenter<BindsInShowData> createPresenter() { return new Presenter<>(); }
        public ViewState<BindsInShowData> createViewState() { return null; }
        public View getContentView() { return view; }
        public View getDataView() { return view; }
        public View getDataAnimatedView() { return view; }
        public View getErrorView() { return view; }
        public View getEmptyView() { return view; }
        public View getLoadingView() { return view; }
    }

    @Test
    public void freshDataReachesAViewThatBindsInShowData() {
        Presenter<BindsInShowData> presenter = new Presenter<>();
        presenter.cache = null;
        presenter.network = Observable.just("two banks");
        BindsInShowData fragment = new BindsInShowData();
        presenter.attachView(fragment);

        presenter.load();
        Screens.waitFor(() -> fragment.bound);
        assertEquals("two banks", fragment.bound);
    }

    /** An activity screen that fades its fresh data in over the loading view, as the subscription center does. */
    public static class FadesInData extends AbstractLceView<FadesInData, Presenter<FadesInData>, String> {
        View loading;
        View data;
        View other;
        volatile int fresh;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            loading = new View(this);
            data = new View(this);
            other = new View(this);
            frame.addView(loading);
            frame.addView(data);
            frame.addView(other);
            setContentView(frame);
        }

        @Override
        public void showAnimatedData(String data) {
            super.showAnimatedData(data);
            fresh++;
        }

        public Presenter<FadesInData> createPresenter() { return new Presenter<>(); }
        public ViewState<FadesInData> createViewState() { return (view, retained) -> { }; }
        public void onNewViewStateInstance() { }
        public View getContentView() { return other; }
        public View getDataView() { return other; }
        public View getDataAnimatedView() { return data; }
        public View getErrorView() { return other; }
        public View getEmptyView() { return other; }
        public View getLoadingView() { return loading; }
    }

    /** A pull to refresh fades the data view into itself: it stays shown; a reload after it shows the loading view. */
    @Test
    public void refreshedDataStaysShownAndAReloadShowsTheLoadingViewAgain() {
        FadesInData screen = Robolectric.buildActivity(FadesInData.class).setup().get();
        Presenter<FadesInData> presenter = screen.getPresenter();
        presenter.cache = null;
        presenter.network = Observable.just("two banks");
        presenter.load();
        Screens.waitFor(() -> screen.fresh == 1 ? true : null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        presenter.refresh();
        Screens.waitFor(() -> screen.fresh == 2 ? true : null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.data.getVisibility());
        assertEquals(1f, screen.data.getAlpha(), 0f);

        presenter.network = Observable.never();
        presenter.load();
        assertEquals(View.VISIBLE, screen.loading.getVisibility());
        assertEquals(1f, screen.loading.getAlpha(), 0f);
    }
}
