/*
 * Pairs an EditorState with an int saying which of its callbacks this object handles.
 */
package unnamed;

/**
 * An editor callback: kind 5 is the value change, kind 4 the keyboard action.
 */
public final class StateCallback {
    public final EditorState group;
    public final int kind;

    public StateCallback(EditorState group, int kind) {
        this.group = group;
        this.kind = kind;
    }
}
