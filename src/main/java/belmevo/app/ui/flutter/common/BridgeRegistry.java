/*
 * Registers the bridge tasks of seven modules when it is constructed, so creating one instance
 * makes those tasks available to the Flutter side. Each module's static register call adds
 * handlers keyed by a module name and a function name.
 */
package belmevo.app.ui.flutter.common;

import belmevo.app.ui.flutter.common.modules.DealsResourceModule;
import belmevo.app.ui.flutter.common.modules.FirebaseModule;
import belmevo.app.ui.flutter.common.modules.GoogleAnalyticsModule;
import belmevo.app.ui.flutter.common.modules.InitializeModule;
import belmevo.app.ui.flutter.common.modules.LoggerModule;
import belmevo.app.ui.flutter.common.modules.MultipleLanguageModule;
import belmevo.app.ui.flutter.common.modules.NavigatorModule;

public class BridgeRegistry {
    /**
     * Registration runs in the constructor, so each new instance repeats every register call
     * against the same static task registry.
     */
    public BridgeRegistry() {
        registerAll();
    }

    private void registerAll() {
        DealsResourceModule.register();
        FirebaseModule.register();
        InitializeModule.register();
        LoggerModule.register();
        MultipleLanguageModule.register();
        NavigatorModule.register();
        GoogleAnalyticsModule.register();
    }
}
