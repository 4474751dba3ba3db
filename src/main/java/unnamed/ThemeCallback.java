package unnamed;

/**
 * Hears how SkinManager.loadSkin goes: onStart before a skin package is read, then onFinish once
 * it is active or onError when it can't be read.
 */
public interface ThemeCallback {
    void onStart();

    void onFinish();

    void onError();
}
