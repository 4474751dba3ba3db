/*
 * Passes every list-item click to ChooseContactActivity.handleContactClick with the stored
 * activity; the clicked view, position and row id are not passed on.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanletor.media.mp3cutter.ChooseContactActivity;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener {

    private ChooseContactActivity activity;

    public ContactItemClickListener(ChooseContactActivity contactActivity) {
        this.activity = contactActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        ChooseContactActivity.handleContactClick(this.activity);
    }
}
