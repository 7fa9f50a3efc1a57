/*
 * A State subclass that only holds the final throwable it was created with, returned by
 * getException.
 */
package data.store;

final class FinalState extends State {

    private final Throwable exception;

    public FinalState(Throwable finalException) {
        super(null);
        this.exception = finalException;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
