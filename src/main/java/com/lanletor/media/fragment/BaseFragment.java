/*
 * Builds each fragment's view from what the subclass returns from onLayout, binds ButterKnife
 * fields to it, then hands the root to bindModel. onDestroyView releases the bindings made in
 * onCreateView. startAnimation registers the fragment as a pre-draw listener on
 * getLayoutContentView. The first pre-draw after that removes the listener and runs a one-second
 * circular reveal over that view. A shared Handler and a delay value are kept for subclasses that
 * post deferred work, as GenreFragment does for its adapter refresh.
 */
package com.lanletor.media.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.RevealAnimator;
import unnamed.RevealAnimations;
import unnamed.SettingsStore;
import unnamed.CoreFragment;
import unnamed.AppUtils;

public abstract class BaseFragment<ViewId> extends CoreFragment implements ViewTreeObserver.OnPreDrawListener {

  protected Handler mHandler = new Handler();
  /**
   * Delay in milliseconds that GenreFragment uses when it posts its adapter notification through
   * mHandler.
   */
  protected int DELAY_LOAD_DATA = 200;

  private Unbinder unbinder;

  protected BaseFragment() {}

  protected void finishActivity() {
    getActivity().finish();
  }

  /**
   * If you override this method, make sure to return your content view from it.
   */
  protected View getLayoutContentView() {
    return null;
  }

  protected FragmentManager getSupportFragmentManager() {
    return getActivity().getSupportFragmentManager();
  }

  /**
   * Compares the "first_tab" preference with cls. GenreFragment passes its simple class name, so
   * it loads data during view creation only when its name is the one stored.
   */
  protected boolean isFirstLoadingFragment(String cls) {
    return TextUtils.equals(SettingsStore.getInstance(getContext()).prefs.getString("first_tab",""), cls);
  }

  public void loadData() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewId layoutId = onLayout();
    // Only an Integer (a layout resource to inflate) or a ready View is accepted. Any other type
    // throws before anything is inflated.
    if (!(layoutId instanceof Integer) && !(layoutId instanceof View)) {
      throw new UnsupportedOperationException("Unsupported: " + layoutId.getClass().getName());
    }
    View rootView = null;

    try {
      if (layoutId instanceof Integer) {
        rootView = inflater.inflate(((Integer) layoutId).intValue(), container, false  /* attachToRoot */);
      } else {
        rootView = (View) layoutId;
      }

      // Binding runs before bindModel so the annotated fields are already set when the subclass
      // uses them. An exception in this block is only printed, and the root is still returned; it
      // is null if inflation itself failed.
      unbinder = ButterKnife.bind(this, rootView);

      bindModel(rootView);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return rootView;
  }

  private void startRevealTransition() {
    try {
      View view = getLayoutContentView();
      if (view != null) {
        // The reveal starts at the view's left and top with radius 0 and grows to
        // AppUtils.revealRadius of its height and width, over 1000 ms with accelerate-decelerate
        // easing.
        RevealAnimator animator = RevealAnimations.createReveal(view, view.getLeft(), view.getTop(), 0.0F,
                AppUtils.revealRadius((float) view.getHeight(), (float) view.getWidth()), 1);
        animator.setDuration(1000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
      }
    } catch (Exception e) {}
  }

  @Override
  public void onDestroyView() {
    try {
      // Exceptions are ignored, for example when unbinder is still null because binding threw, so
      // the superclass call still runs.
      unbinder.unbind();
    } catch (Exception e) {}

    super.onDestroyView();
  }

  protected abstract void bindModel(View v);

  protected abstract ViewId onLayout();

  @Override
  public boolean onPreDraw() {
    try {
      View view = getLayoutContentView();
      if (view != null) {
        // Removing the listener first means the reveal runs once per startAnimation call rather
        // than on every frame. Returning true lets the current frame draw.
        getLayoutContentView().getViewTreeObserver().removeOnPreDrawListener(this);
      }

      startRevealTransition();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  @Override
  public void startActivity(Intent intent) {
    getActivity().startActivity(intent);
  }

  public void startAnimation() {
    try {
      View view = getLayoutContentView();
      if (view != null) {
        // The reveal is deferred to the next pre-draw so that the view's position and size are
        // laid out when the animator reads them.
        getLayoutContentView().getViewTreeObserver().addOnPreDrawListener(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void toast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }
}
