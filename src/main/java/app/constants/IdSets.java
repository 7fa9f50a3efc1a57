/*
 * Builds a fixed set of the two integer ids 7 and 20 once, at class load, and exposes it through
 * getIds and through the holder singleton, whose getIds only delegates to it.
 */
package app.constants;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdSets {
    private static final Set ids;
    private static final int mode;

    static {
        mode = 1;
        ids = SetsKt.setOf(new Integer[] {Integer.valueOf(
                7), Integer.valueOf(20)});
    }

    public static final Set getIds() {
        return ids;
    }

    public static final class Holder {
        private Holder() {

        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public final Set getIds() {
            return IdSets.getIds();
        }
    }

    public static final Holder holder;

    static {
        // The marker argument is ignored and just forwards to the private constructor, so passing
        // null is fine.
        Holder instance = new Holder((DefaultConstructorMarker) null);
        holder = instance;
    }
}
