/*
 * Holds three hard-coded drawable resource ids as constants, assigned once at class load.
 */
package app.resources;

public abstract class DrawableResIds {
    public static final int primaryResId;
    public static final int secondaryResId;
    public static final int tertiaryResId;

    static {
        primaryResId = 2131165370;
        secondaryResId = 2131165371;
        tertiaryResId = 2131165372;
    }
}
