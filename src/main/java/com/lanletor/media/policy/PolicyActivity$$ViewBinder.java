/*
 * Binds the policy screen's web view, toolbar and loading view. Each id is found as a required
 * view and cast into the target's matching field, in the order shown. The unbinder comes from
 * createUnbinder before the lookups and is returned after the third cast.
 */
package com.lanletor.media.policy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.PolicyActivityUnbinder;

public class PolicyActivity$$ViewBinder<T extends PolicyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PolicyActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.progress, "field 'mLoadingView'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply another unbinder.
   */
  protected PolicyActivityUnbinder<T> createUnbinder(T target) {
    return new PolicyActivityUnbinder<>(target);
  }
}
