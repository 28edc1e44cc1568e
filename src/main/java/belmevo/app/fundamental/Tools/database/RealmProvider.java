/*
 * Builds one shared Realm configuration when the class loads, with a fixed file name and schema
 * version 1, and hands that same object to every caller.
 */
package belmevo.app.fundamental.Tools.database;

import io.realm.RealmConfiguration;

public class RealmProvider {
	private static final RealmConfiguration config;

	static {
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		builder.name("appdata.realm");
		builder.schemaVersion(1L);
		config = builder.build();
	}

	public static RealmConfiguration getConfig() { return config; }
}
