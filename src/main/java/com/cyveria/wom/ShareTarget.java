/*
 * Value object for one entry in the share list, holding its icon, its label, and the package and
 * class to launch. ShareUtils stores the campaign display order in rank and sorts by it, and puts
 * its ocs argument into order.
 */
package com.cyveria.wom;

import android.graphics.drawable.Drawable;

public class ShareTarget {
    private Drawable icon;
    protected int order;
    public String label, packageName, className;
    protected int rank;

    public ShareTarget(Drawable icon, String label, String packageName, String className, int rank, int order) {
        this.icon = icon;
        this.label = label;
        this.className = className;
        this.packageName = packageName;
        this.rank = rank;
        this.order = order;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public int getOrder() {
        return order;
    }
}
