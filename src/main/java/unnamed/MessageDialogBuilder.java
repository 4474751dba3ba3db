/*
 * Builds a message dialog on top of BaseDialog through chained setters, each of which returns the
 * same builder. inflateLayout must run first, because it creates the content view and finds the
 * title, message and button views that every other setter and createView use. Button taps go to a
 * DialogActionListener, and that listener decides whether to dismiss the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanletor.media.widgets.CustomTextView;

public final class MessageDialogBuilder extends BaseDialog {
    public CustomTextView positiveButton;
    private CustomTextView titleView;
    private CustomTextView messageView;
    private CustomTextView negativeButton;
    private View contentView;

    @Override
    protected final View createView() {
        return this.contentView;
    }

    /**
     * The layout must contain title, tvMessage, positiveButton and tvNegative views, because the
     * setters use these fields directly.
     */
    public final MessageDialogBuilder inflateLayout(int layoutResId) {
        this.contentView = LayoutInflater.from(this.context).inflate(layoutResId, null);
        this.titleView = (CustomTextView) this.contentView.findViewById(R.id.title);
        this.messageView = (CustomTextView) this.contentView.findViewById(R.id.tvMessage);
        this.positiveButton = (CustomTextView) this.contentView.findViewById(R.id.positiveButton);
        this.negativeButton = (CustomTextView) this.contentView.findViewById(R.id.tvNegative);
        return this;
    }

    public final MessageDialogBuilder setActionListener(DialogActionListener listener) {
        // Both buttons report to the same listener and hand it this builder, so the listener can
        // dismiss the dialog itself.
        this.positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
        this.negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }

    public final MessageDialogBuilder setTitle(String text) {
        this.titleView.setText(text);
        return this;
    }

    public MessageDialogBuilder(Context context) {
        super(context);
    }

    public final MessageDialogBuilder setNegativeVisible(boolean visible) {
        // Hiding uses GONE (8), so the button also gives up its space; passing true restores
        // VISIBLE (0).
        this.negativeButton.setVisibility(visible ? 0 : 8);
        return this;
    }

    public final MessageDialogBuilder setMessage(String text) {
        this.messageView.setText(text);
        return this;
    }
}
