/*
 * Builds a new NetworkClient on every provideNetworkClient call.
 */
package modules;

import network.NetworkClient;

/**
 * Network clients.
 */
public final class DatabaseModule {
    public NetworkClient provideNetworkClient() {
        return new NetworkClient();
    }
}
