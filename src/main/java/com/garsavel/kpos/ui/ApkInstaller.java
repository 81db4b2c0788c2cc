/*
 * Grid layout manager with the given span count whose canScrollVertically always returns false, so
 * the list cannot be scrolled vertically.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ApkInstaller extends GridLayoutManager {
    public ApkInstaller(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
