package com.fendara.ziv.gossip;

/**
 * Holds the one AppComponent of the process. MyApp sets it in onCreate, before any screen,
 * service or worker thread asks for it.
 */
public class AppInject {

    private static volatile AppComponent appComponent;

    static void setAppComponent(AppComponent component) {
        appComponent = component;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
