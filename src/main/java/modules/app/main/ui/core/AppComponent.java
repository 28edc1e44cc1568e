/*
 * Lazy singleton owning the user pages' pay config, pay manager and language cache, all built with
 * the component, plus an AppSettings made on first request.
 */
package modules.app.main.ui.core;

import belmevo.app.backendpay.config.PayConfig;
import belmevo.app.backendpay.pay.PayManager;

/**
 * The user pages' services: billing, the stored settings and the language lookup.
 */
public class AppComponent {
    private static AppComponent instance;

    private final PayConfig payConfig = new PayConfig();
    private final PayManager payManager = new PayManager();
    private final LanguageCache languageCache = new LanguageCache();
    private AppSettings settings;

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    public PayConfig getPayConfig() {
        return payConfig;
    }

    public PayManager getPayManager() {
        return payManager;
    }

    /**
     * Synchronized like getInstance so concurrent first calls share one AppSettings; it holds no
     * state of its own, since every getter reads preferences afresh.
     */
    public synchronized AppSettings getSettings() {
        if (settings == null) {
            settings = new AppSettings();
        }
        return settings;
    }

    public LanguageCache getLanguageCache() {
        return languageCache;
    }
}
