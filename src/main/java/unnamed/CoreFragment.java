package unnamed;

import android.support.v4.app.Fragment;

/**
 * Support-library fragment at the root of the app's fragments (BaseFragment builds on it).
 */
public abstract class CoreFragment extends Fragment {
}
