/*
 * Dagger factory for NetworkClient backed by a DatabaseModule. The instance get and the static
 * provideNetworkClient both call the module's provideNetworkClient, so the static form gives a
 * client without building a factory.
 */
package modules;

import network.NetworkClient;

import dagger.internal.Factory;

public final class NetworkClientFactory implements Factory<NetworkClient> {
    private final DatabaseModule module;

    private NetworkClientFactory(DatabaseModule module) {
        this.module = module;
    }

    public static NetworkClientFactory create(DatabaseModule module) {
        return new NetworkClientFactory(module);
    }

    @Override
    public NetworkClient get() {
        return module.provideNetworkClient();
    }

    /** Unscoped: a new value on every call. */
    public static NetworkClient provideNetworkClient(DatabaseModule module) {
        return module.provideNetworkClient();
    }
}
