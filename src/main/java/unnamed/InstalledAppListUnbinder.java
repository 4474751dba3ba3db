package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.drivemode.InstalledAppListActivity;

/**
 * Unbinds the views bound to an InstalledAppListActivity.
 */
public final class InstalledAppListUnbinder<T extends InstalledAppListActivity> implements Unbinder {

    private T target;

    /**
     * @param target activity whose views are unbound.
     */
    public InstalledAppListUnbinder(T target) {
        this.target = target;
    }

    @Override
    /**
     * Method that allows unbinding of views.
     */
    public final void unbind() {
        // A second unbind throws; the fields are nulled so the activity no longer references its
        // bound views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.installedAppList = null;

        target = null;
    }

}
