/*
 * Exposes the application component to whatever builds this component.
 */
package belmevo.app.ui.flutter.common.inject;

public interface FlutterCommonComponent {
    AppComponent provideAppComponent();
}
