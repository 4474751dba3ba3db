/*
 * Lists installed packages with their label, package name and icon, and gives each row a click
 * listener that saves that package into one of the two drive-mode slots.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanletor.media.widgets.CustomTextView;

public final class InstalledAppAdapter extends SimpleListAdapter<PackageInfo> {

    /**
     * Chooses the slot InstalledAppClickListener writes: 0 for the first app, 1 for the second.
     */
    int mode;

    public InstalledAppAdapter(Context context, int mode) {
        super(context, 2130903124);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused when the list passes a recycled view; only new rows are inflated.
            convertView = LayoutInflater.from(context).inflate(resource, null);
        }

        final PackageInfo info = getItem(position);

        CustomTextView title = (CustomTextView) AppUtils.findView(convertView, 2131624053);
        CustomTextView subTitle = (CustomTextView) AppUtils.findView(convertView, 2131624113);
        ImageView ic_app = (ImageView) AppUtils.findView(convertView, 2131624134);

        title.setText(info.applicationInfo.loadLabel(context.getPackageManager()));
        subTitle.setText(info.packageName);
        ic_app.setImageDrawable(info.applicationInfo.loadIcon(context.getPackageManager()));

        // A new listener is set on each bind so a recycled row always carries the package it now
        // shows.
        convertView.setOnClickListener(new InstalledAppClickListener(this, info));

        return convertView;
    }

}
