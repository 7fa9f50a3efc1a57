package app.flow;

import ff.d_2;

/**
 * isOwner tells whether this sink belongs to the given owner; collectItems returns its pending
 * items for that owner.
 */
public abstract class FlowSink {
    public abstract boolean isOwner(Object owner);

    public abstract d_2[] collectItems(Object owner);

}
