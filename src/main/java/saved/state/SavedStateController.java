package saved.state;

import android.os.Bundle;

import androidx.lifecycle.h_2;
import androidx.savedstate.Recreator;
import androidx.savedstate.a_2;

import of.g_2;

public final class SavedStateController {

    /**
     * Factory.create and the static create both build a controller with a fresh registry. The
     * marker argument is unused.
     */
    public static final Factory factory = new Factory(null);
    private boolean isRestored;

    private final SavedStateOwner owner;

    private final a_2 savedStateRegistry;

    public static final class Factory {
        private Factory() {
        }

        public final SavedStateController create(SavedStateOwner owner) {
            return new SavedStateController(owner, null);
        }

        public Factory(g_2 marker) {
            this();
        }
    }

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new a_2();
    }

    public static final SavedStateController create(SavedStateOwner owner) {
        return factory.create(owner);
    }

    public final a_2 getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    /**
     * Must run while the owner's lifecycle is INITIALIZED, or it throws IllegalStateException.
     * Setting isRestored stops performRestore from attaching a second time.
     */
    public final void performAttach() {
        h_2 lifecycle = this.owner.getLifecycle();
        if (lifecycle.b() != h_2.b_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.a(new Recreator(this.owner));
        this.savedStateRegistry.e(lifecycle);
        this.isRestored = true;
    }

    /**
     * Attaches first if needed, and only then checks the state. Restore is refused once
     * lifecycle.b().c(STARTED) is true, so it must happen before that point.
     */
    public final void performRestore(Bundle savedState) {
        if (!this.isRestored) {
            performAttach();
        }
        h_2 lifecycle = this.owner.getLifecycle();
        if (lifecycle.b().c(h_2.b_2.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.b()).toString());
        }
        this.savedStateRegistry.f(savedState);
    }

    public final void performSave(Bundle outBundle) {
        this.savedStateRegistry.g(outBundle);
    }

    public SavedStateController(SavedStateOwner owner, g_2 marker) {
        this(owner);
    }
}
