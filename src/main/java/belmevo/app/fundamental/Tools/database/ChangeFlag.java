/*
 * Event value the repository dispatches to change subscribers when its data changes.
 */
package belmevo.app.fundamental.Tools.database;

public class ChangeFlag {
	// type为数据变化类型的位标志
	ChangeFlag(int type) {

	}
}
