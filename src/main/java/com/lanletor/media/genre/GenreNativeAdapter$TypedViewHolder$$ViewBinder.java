/*
 * ButterKnife binder for genre rows. It assigns the cover, title, subtitle and listen button from
 * the row by numeric id.
 */
package com.lanletor.media.genre;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.widgets.CustomTextView;

import unnamed.TypedViewHolderUnbinder3;

public class GenreNativeAdapter$TypedViewHolder$$ViewBinder<T extends GenreNativeAdapter$TypedViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    TypedViewHolderUnbinder3<T> unbinder = createUnbinder(target);
    target.mCover = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624134, "field 'mCover'"), 2131624134, "field 'mCover'"));
    target.mTitle = ((CustomTextView)finder.castView((View)finder.findRequiredView(source, 2131624053, "field 'mTitle'"), 2131624053, "field 'mTitle'"));
    target.mSubTitle = ((CustomTextView)finder.castView((View)finder.findRequiredView(source, 2131624113, "field 'mSubTitle'"), 2131624113, "field 'mSubTitle'"));
    // The listen button field is a plain View, so the found view is assigned without a castView
    // step.
    target.mListenBtn = ((View)finder.findRequiredView(source, 2131624323, "field 'mListenBtn'"));
    return unbinder;
  }

  protected TypedViewHolderUnbinder3<T> createUnbinder(T target)
  {
    return new TypedViewHolderUnbinder3<>(target);
  }
}
