/*
 * Dagger factory that yields a Logger by calling the held HttpModule's provideLogger on every get;
 * the static create is the only way to build one.
 */
package modules;

import logging.Logger;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<Logger> {
    private final HttpModule module;

    private LoggerFactory(HttpModule module) {
        this.module = module;
    }

    public static LoggerFactory create(HttpModule module) {
        return new LoggerFactory(module);
    }

    @Override
    public Logger get() {
        return module.provideLogger();
    }
}
