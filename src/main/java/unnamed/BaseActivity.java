package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate applies the skin theme, sets the layout named by getViewId,
 * binds the annotated views and installs the toolbar from getToolbar as the action bar, so all of
 * them are ready when a subclass's super.onCreate returns.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The layout resource id, boxed.
     */
    protected abstract Object getViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((Number) getViewId()).intValue());
        ButterKnife.bind(this);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        applyTheme();
    }

    /**
     * The screen's toolbar, or null when it has none.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Colours the status bar with the theme colour; screens add their own skinned colours.
     */
    public void applyTheme() {
        WindowUtils.setStatusBarColor2(this);
    }

    public void applyThemeColors() {
        applyTheme();
    }

    /**
     * Sets a view attribute ("background") from the skin resource of the same name as resId, with
     * resId itself as the fallback.
     */
    public void applyThemeAttr(View view, String attr, int resId) {
        if (!"background".equals(attr)) {
            return;
        }
        Resources res = getResources();
        String name = res.getResourceEntryName(resId);
        if ("color".equals(res.getResourceTypeName(resId))) {
            view.setBackgroundColor(AppUtils.getThemeColor(this, name, resId));
        } else {
            WindowUtils.setBackgroundCompat(view, AppUtils.getDrawable(this, name, resId));
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
