/*
 * The contract between an LCE presenter and its screen. The show methods choose which of the six
 * views from the getters is visible, and the methods marked UiThread are meant for the main
 * thread.
 */
package in.garmefen.mvp.lce;

import android.support.annotation.UiThread;
import android.view.View;

public interface LceView<T> extends com.hannesdorfmann.mosby.mvp.MvpView {

    @UiThread
    void showLoading();

    @UiThread
    void showError(Throwable e);

    View getContentView();

    View getDataView();

    View getDataAnimatedView();

    View getErrorView();

    View getEmptyView();

    View getLoadingView();

    @UiThread
    void showEmpty(Throwable e);

    @UiThread
    void showContent();

    
    @UiThread
    void showAnimatedData(T data);

    @UiThread
    void showData(T data);
    
}
