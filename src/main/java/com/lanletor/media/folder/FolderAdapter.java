/*
 * Recycler adapter that shows Folder items. Each row shows the name, the path, a section label,
 * the size, an action button and a divider. A tap on a row opens ContentActivity in folder mode
 * with the Folder as the "data" extra. Binding and tap handling both swallow exceptions, so a bad
 * item leaves its row partly filled instead of crashing the list.
 */
package com.lanletor.media.folder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.content.ContentActivity;
import com.lanletor.media.model.Folder;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.ContentType;
import unnamed.FolderClickListener;
import unnamed.WindowUtils;

public final class FolderAdapter extends BaseRecyclerAdapter {

	public FolderAdapter(Context context, List<?> objs) {
		super(context, objs);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return 2130903134;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		// Every view type uses the same TypedViewHolder.
		return new TypedViewHolder(view);
	}

	@Override
	protected void onItemClick(RecyclerView.ViewHolder vh, View view, Object s, int position) {
		// The cast assumes that every item in the list is a Folder.
		final Folder data = (Folder) s;

		// ignore rapid repeated taps
		if (!WindowUtils.isDoubleClick())
			try {
				// NEW_TASK lets this start from a non-Activity context. Any failure to start the
				// activity is ignored.
				context.startActivity(
						new Intent(context, ContentActivity.class).setAction(ContentType.FOLDER.label)
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("data", data));
			} catch (Exception ex) {}
	}

	@Override
	protected void bindItem(RecyclerView.ViewHolder vh, Object s, int position) {
		final TypedViewHolder holder = (TypedViewHolder) vh;
		final Folder item = (Folder) s;

		// If anything below throws, the rest of the row is skipped. For example, a null name
		// throws at firstName.length(), so the section, size and button are left with their old
		// values.
		try {

			holder.name.setText(item.name);
			// A TextView only scrolls as a marquee while selected, so the long path can scroll.
			holder.folderPath.setSelected(true);
			holder.folderPath.setText(item.path);

			try {
				// The divider is hidden only on the last row. With 5 items, position 4 hides it
				// and positions 0 to 3 show it.
				if (items.size() - 1 == position)
					holder.divider.setVisibility(View.GONE);
				else
					holder.divider.setVisibility(View.VISIBLE);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// section label: first one or two characters of the folder name
			final String firstName = item.name;
			// An empty name gives an empty label.
			holder.section.setText(firstName.substring(0, Math.min(2, firstName.length())));
			holder.folderSize.setText(item.size);
			// A new listener is made for each bind, so it always holds the item currently shown in
			// the row.
			holder.mBtnAction.setOnClickListener(new FolderClickListener(this, item));
			holder.mBtnAction.setImageDrawable(AppUtils.getDrawable(context, "momo_btn_action_selector", 2130837910));
			holder.divider.setBackgroundColor(AppUtils.getColor(context, "momo_item_divider", 2131558537));

		} catch (Exception ex) {}
	}

	public static class TypedViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.name)
		public TextView name;

		@BindView(R.id.divider)
		public View divider;

		@BindView(R.id.section)
		public TextView section;

		@BindView(R.id.folder_path)
		public TextView folderPath;

		@BindView(R.id.folder_size)
		public TextView folderSize;

		@BindView(R.id.btn_action)
		public ImageButton mBtnAction;

		public TypedViewHolder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);
		}
	}
}
