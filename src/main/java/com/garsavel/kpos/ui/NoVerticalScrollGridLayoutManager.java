/*
 * GridLayoutManager with a fixed column count that refuses vertical scrolling, so the RecyclerView
 * cannot be scrolled or flung vertically.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

// GridLayoutManager 禁用垂直滑动
public final class NoVerticalScrollGridLayoutManager extends GridLayoutManager {
 public NoVerticalScrollGridLayoutManager(Context context, int numCol) {
  super(context, numCol);
 }

 @Override public final boolean canScrollVertically() {
  return false;
 }
}
