/*
 * Base of the store states. Subclasses pass null to the marker constructor.
 */
package data.store;

abstract class State {
    private State() {
    }

    public State(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
