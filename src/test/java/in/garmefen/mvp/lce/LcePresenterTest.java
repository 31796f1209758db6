package in.garmefen.mvp.lce;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The loading / content / error presenter that the feature screens extend: a load shows the loading
 * view, then the cached data, then the fresh data (saved first); a failed fetch shows the error.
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
        public void showEmpty(Throwable e) { add("empty"); }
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

    static class Presenter extends LcePresenter<ScreenLog, String> {
        Observable<String> network;
        final List<String> saved = new ArrayList<>();

        public Observable<String> fetchData() { return network; }
        public Observable<String> fetchCachedData() { return Observable.just("old list"); }
        public Observable<Boolean> saveData(String data) { saved.add(data); return Observable.just(true); }
        public boolean isEmpty(String data) { return data == null || data.isEmpty(); }
    }

    @Test
    public void loadShowsLoadingThenCachedThenFreshDataAndSavesIt() {
        Presenter presenter = new Presenter();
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
        Presenter presenter = new Presenter();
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
}
