package saved.state;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * An owner whose lifecycle the SavedStateController follows.
 */
public interface SavedStateOwner extends SavedStateRegistryOwner {
}
