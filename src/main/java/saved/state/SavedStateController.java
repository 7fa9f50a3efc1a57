/*
 * Ties a SavedStateRegistry to its owner's lifecycle and passes restore and save requests on to
 * it. Instances come from the static Factory. performAttach must run while the lifecycle is still
 * INITIALIZED: it adds a Recreator observer, attaches the registry and sets isRestored.
 * performRestore reads isRestored so that it attaches only when that has not happened yet.
 */
package saved.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedStateController {

    /**
     * The shared factory. The static create method below delegates to it.
     */
    public static final Factory factory = new Factory(null);
    private boolean isRestored;

    private final SavedStateOwner owner;

    private final SavedStateRegistry savedStateRegistry;

    public static final class Factory {
        private Factory() {
        }

        public final SavedStateController create(SavedStateOwner owner) {
            return new SavedStateController(owner, null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public static final SavedStateController create(SavedStateOwner owner) {
        return factory.create(owner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            // Attaching after initialization is refused outright, so performAttach can succeed
            // only once, early in the owner's life.
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.savedStateRegistry.performAttach$savedstate_release(lifecycle);
        this.isRestored = true;
    }

    /**
     * Attaches first if needed, and only then checks the state. Restore is refused once
     * lifecycle.getCurrentState().isAtLeast(STARTED) is true, so it must happen before that point.
     */
    public final void performRestore(Bundle savedState) {
        if (!this.isRestored) {
            performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString());
        }
        this.savedStateRegistry.performRestore$savedstate_release(savedState);
    }

    public final void performSave(Bundle outBundle) {
        // Writes the registry's state into outBundle with no attach or lifecycle check, unlike
        // restore.
        this.savedStateRegistry.performSave(outBundle);
    }

    /**
     * The marker argument is ignored. Factory.create calls this constructor with null.
     */
    public SavedStateController(SavedStateOwner owner, DefaultConstructorMarker marker) {
        this(owner);
    }
}
