/*
 * Binds the activity's webView field to the required R.id.webView view found under the given root.
 * unbind clears that field and nulls target, so a second unbind throws IllegalStateException.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public final void unbind() {
    WebViewActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
