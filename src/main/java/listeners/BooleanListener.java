/*
 * Callback interface that hands a single boolean to its implementer.
 */
package listeners;

public interface BooleanListener {
    void onChanged(boolean value);
}
