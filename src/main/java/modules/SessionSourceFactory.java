/*
 * Dagger factory for the untyped session source object; each get forwards to the held
 * ServiceModule's provideSessionSource and caches nothing.
 */
package modules;


import dagger.internal.Factory;

public final class SessionSourceFactory implements Factory<Object> {
    private final ServiceModule module;

    private SessionSourceFactory(ServiceModule module) {
        this.module = module;
    }

    public static SessionSourceFactory create(ServiceModule module) {
        return new SessionSourceFactory(module);
    }

    @Override
    public Object get() {
        return module.provideSessionSource();
    }
}
