/*
 * A State subclass that only holds the read exception it was created with, returned by
 * getException.
 */
package data.store;

final class ReadErrorState extends State {

    private final Throwable exception;

    public ReadErrorState(Throwable readException) {
        super(null);
        this.exception = readException;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
