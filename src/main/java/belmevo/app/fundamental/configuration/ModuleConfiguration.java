package belmevo.app.fundamental.configuration;

/**
 * Base of a module's configuration: fields marked @PropertyName are its settings.
 */
public class ModuleConfiguration {
}
