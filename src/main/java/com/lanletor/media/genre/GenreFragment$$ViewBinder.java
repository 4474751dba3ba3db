/*
 * ButterKnife binder for GenreFragment. It looks up four required views in the source by numeric
 * id and casts each to its field's type. It then assigns the fields and returns an unbinder made
 * for the same target.
 */
package com.lanletor.media.genre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.GenreFragmentUnbinder;

public class GenreFragment$$ViewBinder<T extends GenreFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created through an overridable hook before the fields are assigned. It is
    // returned only if every lookup succeeds.
    GenreFragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each id goes to both findRequiredView and castView, along with a field description that
    // ButterKnife puts in its error when a view is missing or has the wrong type.
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624101, "field 'mRecyclerView'"), 2131624101, "field 'mRecyclerView'"));
    target.mEmptyLayout = ((LayoutEmpty)finder.castView((View)finder.findRequiredView(source, 2131624103, "field 'mEmptyLayout'"), 2131624103, "field 'mEmptyLayout'"));
    target.mLoadingView = ((LoadingContentView)finder.castView((View)finder.findRequiredView(source, 2131624102, "field 'mLoadingView'"), 2131624102, "field 'mLoadingView'"));
    target.contentLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131624307, "field 'contentLayout'"), 2131624307, "field 'contentLayout'"));
    return unbinder;
  }

  protected GenreFragmentUnbinder<T> createUnbinder(T target)
  {
    return new GenreFragmentUnbinder<>(target);
  }
}
