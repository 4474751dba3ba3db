/*
 * Binds FolderFragment's four view fields to the views with their ids in the fragment layout. For
 * each id it looks up the required view and casts it to the field's type. It returns an unbinder
 * made for the fragment.
 */
package com.lanletor.media.folder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.FolderFragmentUnbinder;

public class FolderFragment$$ViewBinder<T extends FolderFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		FolderFragmentUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The lookup fails with the quoted field description if the id is not in the layout.
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyLayout'");
		target.mEmptyLayout = finder.castView(view, R.id.empty, "field 'mEmptyLayout'");
		view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
		target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
		view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
		target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
		return unbinder;
	}

	/**
	 * Protected hook, so a subclass can supply a different unbinder.
	 */
	protected FolderFragmentUnbinder<T> createUnbinder(T target) {
		return new FolderFragmentUnbinder<>(target);
	}
}
