package com.zalreto.travel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The cab listings' RecyclerView, named in their layouts.
 */
public class LockableRecyclerview extends RecyclerView {

    public LockableRecyclerview(Context context) {
        super(context);
    }

    public LockableRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
