/*
 * Dialog that asks for a playlist name. createView inflates the layout, themes and focuses the
 * text field, and posts a soft keyboard request. It also wires the cancel and create buttons to
 * listeners that read the package-private fields. As a TextWatcher on its own field, it enables
 * the create button and gives it the theme color, or greys it, depending on whether the name is
 * empty. track is the song to add once the playlist exists, or null when the caller handles the
 * new id through listener.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lanletor.media.impl.NewPlaylistDialogListener;
import com.lanletor.media.song.TrackInfo;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class NewPlaylistDialog extends BaseDialog implements TextWatcher {
    /**
     * Receives the new playlist id when there is no track; may be null.
     */
    NewPlaylistDialogListener listener;
    MaterialEditText nameInput;
    InputMethodManager inputMethodManager;
    TrackInfo track;
    /**
     * Read only by the cancel listener: false makes cancel reopen a playlist picker.
     */
    boolean showPicker;
    private TextView createButton;
    private TextView cancelButton;

    public NewPlaylistDialog(Context context, TrackInfo track, boolean showPicker) {
        super(context);
        this.track = track;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.showPicker = showPicker;
    }

    @Override
    protected final View createView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_new_playlist, null);
        this.nameInput = (MaterialEditText) view.findViewById(R.id.nameInput);
        this.nameInput.setPrimaryColor(AppUtils.getThemeColor(this.context, "momo_loading_indicator_view_color", R.color.grey_600));
        this.nameInput.setTextColor(AppUtils.getThemeColor(this.context, "momo_title", R.color.white));
        this.nameInput.setHintTextColor(AppUtils.getThemeColor(this.context, "momo_text_hint_color", R.color.grey_400));
        this.createButton = (TextView) view.findViewById(R.id.createButton);
        // The create button starts grey but stays enabled until the first text change. The create
        // listener separately rejects an empty name.
        this.createButton.setTextColor(ContextCompat.getColor(this.context, R.color.material_grey_400));
        this.cancelButton = (TextView) view.findViewById(R.id.cancelButton);
        this.nameInput.setFocusable(true);
        this.nameInput.setFocusableInTouchMode(true);
        this.nameInput.requestFocus();
        this.nameInput.addTextChangedListener(this);
        // Posted so it runs once the field is attached and laid out, because showing the soft
        // keyboard for a view not yet in a window tends to have no effect.
        this.nameInput.post(new ShowNameKeyboardRunnable(this));
        this.cancelButton.setOnClickListener(new NewPlaylistCancelListener(this));
        this.createButton.setOnClickListener(new CreatePlaylistClickListener2(this));
        return view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.nameInput.getText().toString().length() == 0) {
            this.createButton.setEnabled(false);
            this.createButton.setTextColor(ContextCompat.getColor(this.context, R.color.material_grey_400));
        } else {
            this.createButton.setEnabled(true);
            this.createButton.setTextColor(AppUtils.getThemeColor(this.context, "momo_loading_indicator_view_color", R.color.grey_600));
        }
    }
}
