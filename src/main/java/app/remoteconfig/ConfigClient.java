/*
 * Holds remote-config collaborators handed in at construction: the settings, an executor and three
 * config caches for default, active and fetched values.
 */
package app.remoteconfig;

import android.content.Context;

import configstore.ConfigCache;
import configstore.FetchHandler;
import configstore.ParameterHandler;
import core.AppInstance;
import installations.Installations;
import settings.Settings;

import java.util.concurrent.Executor;

public class ConfigClient {
    public final Settings settings;
    public final Executor executor;
    public final ConfigCache defaultsCache;
    public final ConfigCache activeCache;
    public final ConfigCache fetchedCache;

    public ConfigClient(
        Context context,
        AppInstance firebaseApp,
        Settings settings,
        Installations firebaseInstallations,
        Executor executor,
        ConfigCache defaultsCache,
        ConfigCache activeCache,
        ConfigCache fetchedCache,
        com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadataClient,
        FetchHandler configFetchHandler,
        ParameterHandler configGetParameterHandler) {
        // The five stored references are final, so after construction the client always refers to
        // the same settings, executor and caches.
        this.settings = settings;
        this.executor = executor;
        this.defaultsCache = defaultsCache;
        this.activeCache = activeCache;
        this.fetchedCache = fetchedCache;
    }
}
