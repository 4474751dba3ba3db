package com.lanletor.media.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.AboutActivityUnbinder;
import unnamed.AboutFacebookClickListener;
import unnamed.AboutGooglePlusClickListener;
import unnamed.AboutMailClickListener;
import unnamed.AboutShareClickListener;
import unnamed.AboutTranslateClickListener;
import unnamed.AboutWebsiteClickListener;

/**
 * Binds the toolbar of AboutActivity and wires its six link rows to their click listeners.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AboutActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.about_facebook, "method 'gotoFacebook'");
        unbinder.facebookView = view;
        view.setOnClickListener(new AboutFacebookClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_website, "method 'getoWebsite'");
        unbinder.websiteView = view;
        view.setOnClickListener(new AboutWebsiteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_share, "method 'moreShareApp'");
        unbinder.shareView = view;
        view.setOnClickListener(new AboutShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_google_plus, "method 'gotoGooglePlus'");
        unbinder.googlePlusView = view;
        view.setOnClickListener(new AboutGooglePlusClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_translate, "method 'gotoTranslate'");
        unbinder.translateView = view;
        view.setOnClickListener(new AboutTranslateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_mail, "method 'sendMail'");
        unbinder.mailView = view;
        view.setOnClickListener(new AboutMailClickListener(this, target));
        return unbinder;
    }

    protected AboutActivityUnbinder<T> createUnbinder(T target) {
        return new AboutActivityUnbinder<>(target);
    }
}
