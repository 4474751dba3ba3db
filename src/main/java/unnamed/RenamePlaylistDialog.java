/*
 * Dialog for renaming a playlist. createView fills the themed text field with the current name,
 * focuses it and posts a soft keyboard request. It wires cancel to DismissClickListener3 and save
 * to RenameSaveClickListener, which reads nameInput and playlist. As a TextWatcher, it disables
 * and greys the save button whenever the field becomes empty and re-enables it with the theme
 * color otherwise.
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

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class RenamePlaylistDialog extends BaseDialog implements TextWatcher {
    PlaylistListItem$Playlist playlist;
    InputMethodManager inputMethodManager;
    MaterialEditText nameInput;
    private TextView saveButton;

    public RenamePlaylistDialog(Context context, PlaylistListItem$Playlist playlist) {
        super(context);
        this.playlist = playlist;
        // The string is the value of Context.INPUT_METHOD_SERVICE.
        this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    }

    @Override
    protected final View createView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_rename_playlist, null);
        this.nameInput = (MaterialEditText) view.findViewById(R.id.renameText);
        this.nameInput.setPrimaryColor(AppUtils.getThemeColor(this.context, "momo_loading_indicator_view_color", R.color.grey_600));
        this.nameInput.setTextColor(AppUtils.getThemeColor(this.context, "momo_title", R.color.white));
        this.nameInput.setHintTextColor(AppUtils.getThemeColor(this.context, "momo_text_hint_color", R.color.grey_400));
        // Set before the watcher is added, so this initial text triggers no onTextChanged call.
        this.nameInput.setText(this.playlist.name);
        this.nameInput.setFocusable(true);
        this.nameInput.setFocusableInTouchMode(true);
        this.nameInput.requestFocus();
        this.nameInput.addTextChangedListener(this);
        // Posted so it runs after the field is attached to a window, when the soft keyboard
        // request can take effect.
        this.nameInput.post(new ShowKeyboardRunnable(this));
        TextView cancelButton = (TextView) view.findViewById(R.id.cancelButton);
        this.saveButton = (TextView) view.findViewById(R.id.okButton);
        // Starts enabled and in the title color because the field begins with the current name
        // rather than empty.
        this.saveButton.setTextColor(AppUtils.getThemeColor(this.context, "momo_title", R.color.white));
        cancelButton.setOnClickListener(new DismissClickListener3(this));
        this.saveButton.setOnClickListener(new RenameSaveClickListener(this));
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
        // Example: deleting the last character gives length 0, so the button is disabled and grey
        // until a character is typed.
        if (this.nameInput.getText().toString().length() == 0) {
            this.saveButton.setEnabled(false);
            this.saveButton.setTextColor(ContextCompat.getColor(this.context, R.color.material_grey_400));
        } else {
            this.saveButton.setEnabled(true);
            this.saveButton.setTextColor(AppUtils.getThemeColor(this.context, "momo_loading_indicator_view_color", R.color.grey_600));
        }
    }
}
