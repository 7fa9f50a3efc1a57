package app.resources;

/**
 * Holds a single hard-coded resource id constant, set at class load.
 */
public abstract class ThemeResIds {
    public static final int mainResId;

    static {
        mainResId = 2130969645;
    }
}
