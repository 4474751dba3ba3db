package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.lanletor.media.R;

/**
 * The "what's new" dialog of the settings screen; the text (HTML) comes from the string
 * resources.
 */
public final class ChangeLogDialog {
    private final Context context;
    private final Activity activity;

    public ChangeLogDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public final AlertDialog create() {
        return new AlertDialog.Builder(activity)
                .setTitle(context.getString(R.string.change_log))
                .setMessage(Html.fromHtml(context.getString(R.string.change_log_text)))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
