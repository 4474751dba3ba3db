package unnamed;

/**
 * The application-wide state holder, created once by MomoApplication.onCreate.
 */
public final class AppState {
    public static AppState instance;
}
