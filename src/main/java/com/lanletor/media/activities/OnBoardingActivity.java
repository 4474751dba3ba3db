/*
 * Three-slide onboarding built on AppIntro, which MainActivity starts on first launch. init adds
 * the slides with a shared background color and sets the bar, indicator and separator colors, skip
 * button, vibration and depth animation. Skip and Done both finish the activity, while Back does
 * nothing.
 */
package com.lanletor.media.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.lanletor.media.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class OnBoardingActivity extends AppIntro {
    @Override
    public void onSkipPressed() {
        finish();
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        finish();
    }

    @Override
    public void onSlideChanged() {

    }

    /**
     * Without a call to super the back key is ignored, so only Skip or Done leaves the intro.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Titles are uppercased before Html.fromHtml parses them; the first title and the third
        // description take the app name as a format argument. Any exception during setup is
        // dropped, keeping the slides added so far.
        try {
            addSlide(AppIntroFragment.newInstance(Html.fromHtml(getString(R.string.w_on_boarding_1_title, getString(R.string.app_name)).toUpperCase()), getString(R.string.w_on_boarding_1_description), R.drawable.ic_slide1, ContextCompat.getColor(this, R.color.bev_blue_500)));

            addSlide(AppIntroFragment.newInstance(Html.fromHtml(getString(R.string.on_boarding_2_title).toUpperCase()), getString(R.string.on_boarding_2_description), R.drawable.ic_slide2, ContextCompat.getColor(this, R.color.bev_blue_500)));

            addSlide(AppIntroFragment.newInstance(Html.fromHtml(getString(R.string.on_boarding_3_title).toUpperCase()), Html.fromHtml(getString(R.string.on_boarding_3_description, getString(R.string.app_name))), R.drawable.ic_slide3, ContextCompat.getColor(this, R.color.bev_blue_500)));

            setBarColor(ContextCompat.getColor(this, R.color.bev_blue_500));

            setIndicatorColor(ContextCompat.getColor(this, R.color.amber_100), ContextCompat.getColor(this, R.color.amber_100));

            setSeparatorColor(ContextCompat.getColor(this, R.color.amber_100));

            showSkipButton(true);

            setVibrate(true);

            setVibrateIntensity(30);

            setDepthAnimation();

        } catch (Exception e) {
        }
    }
}
