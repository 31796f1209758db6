package in.garmefen.mvp.lce;

import android.support.annotation.an;
import android.view.View;

/**
 * View contract: one view per state, and the show methods pick which view is visible.
 */
public interface LceView<T> extends com.hannesdorfmann.mosby.mvp.g_2 {

    @an
    void showLoading();

    @an
    void showError(Throwable e);

    /**
     * The implementations above call these getters on every state change, so none may return null.
     */
    View getContentView();

    View getDataView();

    View getDataAnimatedView();

    View getErrorView();

    View getEmptyView();

    View getLoadingView();

    @an
    void showEmpty(Throwable e);

    @an
    void showContent();

    
    @an
    void showAnimatedData(T data);

    @an
    void showData(T data);
    
}
