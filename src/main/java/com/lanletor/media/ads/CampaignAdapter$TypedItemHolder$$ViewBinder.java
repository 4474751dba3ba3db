/*
 * Binds the six views of one campaign row into a CampaignAdapter.TypedItemHolder and clears them
 * on unbind. bind finds each view by id in source through the Finder. Five views are cast to their
 * field types, while root is stored as the plain View that findRequiredView returns. The returned
 * Unbinder keeps the holder until its first unbind call, which nulls every field, and a second
 * call throws IllegalStateException.
 */
package com.lanletor.media.ads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class CampaignAdapter$TypedItemHolder$$ViewBinder<T extends CampaignAdapter.TypedItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.campaign_icon, "field 'campaignIcon'");
        target.campaignIcon = finder.castView(view, R.id.campaign_icon, "field 'campaignIcon'");
        view = finder.findRequiredView(source, R.id.campaign_title, "field 'campaignTitle'");
        target.campaignTitle = finder.castView(view, R.id.campaign_title, "field 'campaignTitle'");
        view = finder.findRequiredView(source, R.id.campaign_desc, "field 'campaignDesc'");
        target.campaignDesc = finder.castView(view, R.id.campaign_desc, "field 'campaignDesc'");
        view = finder.findRequiredView(source, R.id.campaign_download, "field 'totalDownload'");
        target.totalDownload = finder.castView(view, R.id.campaign_download, "field 'totalDownload'");
        view = finder.findRequiredView(source, R.id.btn_download, "field 'downloadBtn'");
        target.downloadBtn = finder.castView(view, R.id.btn_download, "field 'downloadBtn'");
        // root is declared as View, so the found view needs no castView step.
        view = finder.findRequiredView(source, R.id.container, "field 'root'");
        target.root = view;
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                CampaignAdapter$TypedItemHolder$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Nulls all six fields, root included, so the holder no longer references the row's views.
     */
    public void unbind(T target) {
        target.campaignIcon = null;
        target.campaignTitle = null;
        target.campaignDesc = null;
        target.totalDownload = null;
        target.downloadBtn = null;
        target.root = null;
    }
}
