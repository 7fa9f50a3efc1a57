/*
 * Declares the application's dependency graph as accessor methods, one for each object the rest of
 * the app can request: the Application, executors, network, storage, advertising, image loading,
 * session and logging services. settings and adsStore both return Store and are told apart only by
 * method name.
 */
package app.inject;

import core.AdsCache;
import core.AdsConfig;
import core.Api;
import core.ApiClient;
import core.BannerManager;
import core.Database;
import core.LocalStore;
import core.Repository;

import android.app.Application;

import network.NetworkClient;

import store.Store;

import images.ImageLoader;

import session.SessionManager;

import logging.Logger;

import dispatch.Dispatcher;

import java.util.concurrent.Executor;

public interface AppComponent {
    Application applicationProvider();
    AdsConfig adsConfig();
    NetworkClient networkClient();
    Executor ioExecutor();
    Executor mainExecutor();
    AdsCache adsCache();
    Api api();
    Repository repository();
    Database database();
    ImageLoader imageLoader();
    BannerManager bannerManager();
    ApiClient apiClient();
    LocalStore localStore();
    Store settings();
    Dispatcher dispatcher();
    Store adsStore();
    SessionManager sessionManager();
    Logger logger();

}
