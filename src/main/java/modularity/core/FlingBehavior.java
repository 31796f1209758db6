/*
 * Replaces the standard AppBarLayout behavior to change how drags and flings act on the app bar.
 * Both constructors install a drag callback that always allows the bar to be dragged directly.
 * onNestedFling marks a fling as consumed when its vertical velocity is positive or when the
 * scrolling child is already scrolled away from its top.
 */
package modularity.core;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    private final String className = FlingBehavior.class.getName();

    public FlingBehavior() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Layout inflation uses this constructor when the behavior is named in XML; it must install
     * the drag callback itself, because it does not chain to the no-argument constructor.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        if (target instanceof ScrollingView) {
            ScrollingView scrollView = (ScrollingView) target;
            // For example, a fling with velocityY -800 and offset 0 reaches the superclass as not
            // consumed, while the same fling at offset 120 is marked consumed. Targets that are
            // not a ScrollingView pass the caller's flag through unchanged.
            consumed = velocityY > 0 || scrollView.computeVerticalScrollOffset() > 0;

        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
