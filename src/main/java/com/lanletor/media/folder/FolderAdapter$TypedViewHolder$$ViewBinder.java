/*
 * Binds each field of FolderAdapter.TypedViewHolder to its view in the row layout. For each view
 * id it looks up the view and then casts it to the field's type. It hands back an unbinder made
 * for the target.
 */
package com.lanletor.media.folder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.FolderViewHolderUnbinder;

public class FolderAdapter$TypedViewHolder$$ViewBinder<T extends FolderAdapter.TypedViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is made before any lookup, so it exists even while binding is still in
		// progress.
		FolderViewHolderUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted field description when the layout lacks the id.
		// Every one of the six views is required.
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.folder_path, "field 'folderPath'");
		target.folderPath = finder.castView(view, R.id.folder_path, "field 'folderPath'");
		view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
		// divider is a plain View, so no cast is needed.
		target.divider = view;
		view = finder.findRequiredView(source, R.id.section, "field 'section'");
		target.section = finder.castView(view, R.id.section, "field 'section'");
		view = finder.findRequiredView(source, R.id.folder_size, "field 'folderSize'");
		target.folderSize = finder.castView(view, R.id.folder_size, "field 'folderSize'");
		view = finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction'");
		target.mBtnAction = finder.castView(view, R.id.btn_action, "field 'mBtnAction'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return its own unbinder.
	 */
	protected FolderViewHolderUnbinder<T> createUnbinder(T target) {
		return new FolderViewHolderUnbinder<>(target);
	}
}
