/*
 * Binds the lyric preview toolbar, three text views, the enable button and the checkbox into
 * LrcActivityPreview's fields. The bind fails if any id is missing or has the wrong view type. The
 * button and the checkbox each get a click listener built from this binder and the target; the
 * strings name enableLyric and toggleCheck as their methods. Both views are kept on the returned
 * LrcActivityPreviewBinding.
 */
package com.lanletor.media.core.lyric;

import android.view.View;

import com.lanletor.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LrcActivityPreviewBinding;
import unnamed.LyricEnableClickListener;
import unnamed.LyricToggleClickListener;

public class LrcActivityPreview$$ViewBinder<T extends LrcActivityPreview> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LrcActivityPreviewBinding<T> unbinder = new LrcActivityPreviewBinding<>(target);
        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.lrc_preview_text, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.lrc_preview_text, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.lrc_preview_text2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.lrc_preview_text2, "field 'mTextView2'");
        view = finder.findRequiredView(source, R.id.lrc_preview_text3, "field 'mTextView3'");
        target.mTextView3 = finder.castView(view, R.id.lrc_preview_text3, "field 'mTextView3'");
        view = finder.findRequiredView(source, R.id.btn_enable_lyric, "field 'mBtnEnable' and method 'enableLyric'");
        target.mBtnEnable = finder.castView(view, R.id.btn_enable_lyric, "field 'mBtnEnable'");
        unbinder.btnEnableView = view;
        view.setOnClickListener(new LyricEnableClickListener(this, target));
        // The checkbox uses a click listener rather than a checked-change listener. toggleCheck
        // therefore runs only on user taps, never when code calls setChecked.
        view = finder.findRequiredView(source, R.id.checkbox_enable_lyric, "field 'mCheckBox' and method 'toggleCheck'");
        target.mCheckBox = finder.castView(view, R.id.checkbox_enable_lyric, "field 'mCheckBox'");
        unbinder.checkBoxView = view;
        view.setOnClickListener(new LyricToggleClickListener(this, target));
        return unbinder;
    }
}
