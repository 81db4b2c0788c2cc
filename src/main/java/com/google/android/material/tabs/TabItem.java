/*
 * A view that only holds a tab's text, icon and custom layout id. The constructor reads them once
 * from the styled attribute set EventBusHelper.TAB_ITEM and recycles the array afterwards.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import compat.DrawableLoader;
import app.ui.window.EventBusHelper;

public final class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;
    public final int customLayout;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, EventBusHelper.TAB_ITEM);
        this.text = obtainStyledAttributes.getText(2);
        int resourceId;
        Drawable drawable = null;
        // A reference to a resource is loaded through DrawableLoader. Other values go through
        // TypedArray.getDrawable, and an absent attribute leaves the icon null.
        if (!obtainStyledAttributes.hasValue(0) || (resourceId = obtainStyledAttributes.getResourceId(0, 0)) == 0) {
            drawable = obtainStyledAttributes.getDrawable(0);
        } else {
            drawable = DrawableLoader.getDrawable(context, resourceId);
        }
        this.icon = drawable;
        // A value of 0 means the tab has no custom layout.
        this.customLayout = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
    }
}
