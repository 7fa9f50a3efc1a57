package transition;

/**
 * The transition of a loaded image; ImageTarget shows images without one.
 */
public interface Transition {
}
