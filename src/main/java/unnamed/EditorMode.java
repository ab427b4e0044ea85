/*
 * Three modes, declared in the order None, Selection, Cursor.
 */
package unnamed;

public enum EditorMode {
    None, Selection, Cursor
}
