/*
 * Checks SavedStateController through a minimal owner whose lifecycle is a LifecycleRegistry and
 * whose registry comes from the controller. State saved from one owner is restored into a fresh
 * one. Calling performAttach after the owner has reached STARTED throws. ViewTreeOwner.setOwner
 * stores the owner as a tag on a view.
 */
package saved.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {

    private static final class Owner implements SavedStateOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        /**
         * This is declared after lifecycle, so that field is already set if create calls
         * getLifecycle.
         */
        SavedStateController controller = SavedStateController.create(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistry();
        }
    }

    @Test
    public void savesAndRestoresThroughTheOwnersLifecycle() {
        Owner first = new Owner();
        // Restore runs before the lifecycle moves past its initial state, here with no saved
        // bundle.
        first.controller.performRestore(null);
        first.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        first.getSavedStateRegistry().registerSavedStateProvider("cart", () -> {
            Bundle state = new Bundle();
            state.putString("part", "0445110183");
            return state;
        });
        Bundle saved = new Bundle();
        // Saving asks every registered provider for its bundle and writes the results into saved.
        first.controller.performSave(saved);

        Owner second = new Owner();
        second.controller.performRestore(saved);
        second.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // The restored bundle is consumed only after performRestore and the move to CREATED, and
        // it returns what the "cart" provider put in.
        assertEquals("0445110183", second.getSavedStateRegistry().consumeRestoredStateForKey("cart").getString("part"));

        Owner late = new Owner();
        late.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // This owner skipped performRestore and is already STARTED, and attaching now must throw.
        assertThrows(IllegalStateException.class, () -> late.controller.performAttach());
        android.view.View view = new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
        ViewTreeOwner.setOwner(view, late);
        assertEquals(late, view.getTag(SavedStateTagKeys.VIEW_TREE_OWNER_TAG_ID));
    }
}
