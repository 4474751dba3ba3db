/*
 * Static helpers for window and widget styling: they read platform dimensions for the status and
 * navigation bars, tint drawables and compound buttons, colour the status bar or make it
 * translucent, set backgrounds across API levels, and detect double taps. Version checks pick the
 * framework call on newer systems and a support-library or older call on earlier ones. The only
 * shared state is the last click time kept for isDoubleClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public final class WindowUtils {

	/**
	 * Time of the previous isDoubleClick call in milliseconds, shared by every caller; starting at
	 * 0 makes the first call return false.
	 */
	private static long lastClickTime = 0;

	/**
	 * Returns the system navigation bar height in pixels, or 0 when the platform defines no such
	 * dimension or the lookup throws.
	 */
	public static int getNavigationBarHeight(@NonNull Context c) {

		try {
			Resources res = c.getResources();

			// getIdentifier returns 0 for a missing resource, which is why only positive ids are
			// read.
			int position = res.getIdentifier("navigation_bar_height", "dimen", "android");

			if (position > 0) {
				return res.getDimensionPixelSize(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Multiplies the drawable's colours by the given colour; if that fails, the exception is
	 * printed and the drawable is returned as it is.
	 */
	public static Drawable tintDrawable(@NonNull Context c, @DrawableRes int id, @ColorInt int color) {
		Drawable d = ContextCompat.getDrawable(c, id);

		try {
			d.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return d;
	}

	public static void setNavigationBarTransparent(@NonNull Activity activity) {
		if (AppUtils.isLollipopOrLater()) {
			// Only Lollipop and later have setNavigationBarColor; older systems are left
			// unchanged.
			activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
		}
	}

	/**
	 * Sets the given view's top padding to the status bar height on KitKat or later, and only when
	 * the platform defines that dimension, so its content sits below a translucent status bar.
	 */
	public static void applyStatusBarPadding(@NonNull Activity activity, int viewId) {
		// This holds the resource id, not the height; the height itself is read below.
		int statusbarHeight = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

		if (statusbarHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View view = activity.findViewById(viewId);
			// Left, right and bottom padding are reset to 0 by this call.
			view.setPadding(0, activity.getResources().getDimensionPixelSize(statusbarHeight), 0, 0);
		}
	}

	/**
	 * Applies one colour list to every checkbox: Lollipop and later use the framework tint, and
	 * older systems use the support-library tint. An empty argument list does nothing.
	 */
	public static void tintCheckBoxes(@NonNull Context context, AppCompatCheckBox... checkboxes) {
		ColorStateList colorStateList = AppUtils.getColorStateList(context, "momo_color_cbox_setting", 2131558527);

		for (AppCompatCheckBox checkbox : checkboxes) {
			if (AppUtils.isLollipopOrLater()) {
				checkbox.setButtonTintList(colorStateList);
			} else {
				checkbox.setSupportButtonTintList(colorStateList);
			}
		}
	}

	/**
	 * Same tinting as tintCheckBoxes, applied to radio buttons.
	 */
	public static void tintRadioButtons(@NonNull Context context, AppCompatRadioButton... checkboxes) {
		ColorStateList colorStateList = AppUtils.getColorStateList(context, "momo_color_cbox_setting", 2131558527);

		for (int i = 0, len = checkboxes.length; i < len; i++) {
			AppCompatRadioButton checkbox = checkboxes[i];
			if (AppUtils.isLollipopOrLater()) {
				checkbox.setButtonTintList(colorStateList);
			} else {
				checkbox.setSupportButtonTintList(colorStateList);
			}
		}
	}

	/**
	 * setBackground exists from Jelly Bean on; older systems take setBackgroundDrawable.
	 */
	public static void setBackgroundCompat(View view, Drawable drawable) {
		if (AppUtils.isJellyBeanOrLater()) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Reports whether this call came within 600 ms of the previous one, then records the current
	 * time. Example: calls at 1000 and 1400 give true, and a third call at 2100 gives false
	 * because 700 ms passed. Every call resets the reference time, whatever it returns.
	 */
	public static boolean isDoubleClick() {
		long clickTime = System.currentTimeMillis();
		long elapsedTime = clickTime - lastClickTime;

		lastClickTime = clickTime;

		return elapsedTime <= 600;
	}

	/**
	 * Colours the status bar with the theme colour from AppUtils on Lollipop and later, and does
	 * nothing before that.
	 */
	public static void setStatusBarColor2(@NonNull Activity activity) {
		if (AppUtils.isLollipopOrLater()) {
			activity.getWindow().setStatusBarColor(AppUtils.getThemeColor(activity));
		}
	}

	/**
	 * The screens call the same status bar colouring by these two names too.
	 */
	public static void applyStatusBarColor(@NonNull Activity activity) {
		setStatusBarColor2(activity);
	}

	public static void updateStatusBar(@NonNull Activity activity) {
		setStatusBarColor2(activity);
	}

	/**
	 * On API 19 and later, returns the platform status bar height in pixels; earlier versions
	 * return 0.
	 */
	public static int getStatusBarHeight(@NonNull Activity activity) {
		if (Build.VERSION.SDK_INT >= 19) {
			Resources res = activity.getResources();

			int statusbarId = res.getIdentifier("status_bar_height", "dimen", "android");
			return res.getDimensionPixelSize(statusbarId);
		} else {
			return 0;
		}
	}

	/**
	 * On API 19 and later, marks the window's status bar translucent and colours the
	 * StatusBarView's bar with the theme colour; a StatusBarInfo color of -1 skips all of it, and
	 * any exception is printed.
	 */
	public static void makeStatusBarTranslucent(Activity activity) {

		try {
			if (Build.VERSION.SDK_INT >= 19) {
				int themeColor = AppUtils.getThemeColor(activity);

				StatusBarInfo statusBarInfo = new StatusBarInfo(activity, themeColor);

				if (statusBarInfo.color != -1 && Build.VERSION.SDK_INT >= 19) {
					WindowManager.LayoutParams localLayoutParams = statusBarInfo.activity.getWindow().getAttributes();
					// OR-ing keeps the window's other flags; the attributes must be written back
					// for the change to apply.
					localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
					statusBarInfo.activity.getWindow().setAttributes(localLayoutParams);

					StatusBarView statusBarView = new StatusBarView(statusBarInfo.activity);
					// The bar view is touched only when StatusBarView reports it enabled, both for
					// visibility and for colour.
					if (statusBarView.enabled) {
						statusBarView.statusBar.setVisibility(View.VISIBLE);
					}
					int color = statusBarInfo.color;
					if (statusBarView.enabled) {
						statusBarView.statusBar.setBackgroundColor(color);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param context the Activity context
	 * @return true if the device shows an on-screen navigation bar, false if otherwise.
	 */
	@SuppressWarnings("ConstantConditions")
	public static boolean hasNavigationBar(@NonNull Activity context) {
		// Stays false below Lollipop, so those systems always report no navigation bar.
		boolean hasMenuKey = false;

		if (AppUtils.isLollipopOrLater()) {

			if (Build.VERSION.SDK_INT >= 17) {
				// Compares the full display size with the size available to the app, which a
				// navigation bar reduces. Example: real 1080x1920 against usable 1080x1794 differs
				// by 126 rows, giving true.
				Display display = context.getWindowManager().getDefaultDisplay();

				DisplayMetrics realDisplayMetrics = new DisplayMetrics();
				display.getRealMetrics(realDisplayMetrics);

				int realHeight = realDisplayMetrics.heightPixels;
				int realWidth = realDisplayMetrics.widthPixels;

				DisplayMetrics displayMetrics = new DisplayMetrics();
				display.getMetrics(displayMetrics);

				int displayHeight = displayMetrics.heightPixels;
				int displayWidth = displayMetrics.widthPixels;

				// No guarantees here, but this should be true if there is a navigation bar
				hasMenuKey = ((realWidth - displayWidth) > 0) || ((realHeight - displayHeight) > 0);
			} else {
				// Without the real-size comparison, a device lacking both a permanent menu key and
				// a hardware back key is taken to have on-screen navigation.
				boolean hasMenuKey_ = ViewConfiguration.get(context).hasPermanentMenuKey();
				boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

				hasMenuKey = !hasMenuKey_ && !hasBackKey;
			}

		}

		return hasMenuKey;
	}
}
