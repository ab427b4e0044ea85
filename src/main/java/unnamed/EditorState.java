/*
 * Holds the mutable state of a text editor: the current text value and its edit buffer, flags for
 * dragging, the toolbar and the selection markers, hover, mode, zoom, and the selection start and
 * end offsets. Every MutableState is created with the same policy object. Getters cast or unbox
 * the stored values. Setters take packed longs and wrap them in Offset.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class EditorState {
    public Session session;
    public LayoutHandle layoutHandle;
    public AnnotatedText annotatedText;
    public Environment environment;
    public final Clock clock;
    public final LayoutSpec layoutSpec;
    public final TextEditHolder editHolder;
    public final MutableState isDragging;
    public final MutableState zoom;
    public final MutableState hoverState;
    public final MutableState holdMode;
    public final MutableState toolbarShown;
    public final MutableState startMarkerShown;
    public final MutableState endMarkerShown;
    public final MutableState cursorMarkerShown;
    public boolean isActive;
    public final MutableState touchInput;
    public final Preferences settings;
    public Output output;
    public final StateCallback changeCallback;
    public final StateCallback actionCallback;
    public final PaintSpec paint;
    public long anchor;
    public final MutableState startOffset;
    public final MutableState endOffset;

    public EditorState(Environment environment, Clock clock, LayoutSpec layoutSpec) {
        this.environment = environment;
        this.clock = clock;
        this.layoutSpec = layoutSpec;
        // The holder starts with empty text and a zero selection. Its buffer is built from that
        // same text and selection, so the value and the buffer agree from the start.
        TextEditHolder holder = new TextEditHolder(5);
        AnnotatedText emptyText = AnnotatedTexts.EMPTY;
        long zero = Offset.ZERO;
        TextState textState = new TextState(emptyText, zero, null);
        holder.value = textState;
        holder.buffer = new EditBuffer(emptyText, textState.selection);
        this.editHolder = holder;
        // One shared FALSE value and one policy are reused for all of the boolean flags below.
        Boolean off = Boolean.FALSE;
        EqualityPolicy policy = EqualityPolicy.StructuralEqualityPolicy;
        isDragging = SnapshotStateKt.mutableStateOf(off, policy);
        this.zoom = SnapshotStateKt.mutableStateOf(new Dimension(0.0F), policy);
        hoverState = SnapshotStateKt.mutableStateOf(null, policy);
        holdMode = SnapshotStateKt.mutableStateOf(EditorMode.None, policy);
        toolbarShown = SnapshotStateKt.mutableStateOf(off, policy);
        startMarkerShown = SnapshotStateKt.mutableStateOf(off, policy);
        endMarkerShown = SnapshotStateKt.mutableStateOf(off, policy);
        cursorMarkerShown = SnapshotStateKt.mutableStateOf(off, policy);
        isActive = true;
        // touchInput starts true, while every other flag starts false.
        touchInput = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
        Preferences prefs = new Preferences();
        // The preferences hold the same layoutSpec instance that was passed to this constructor.
        prefs.layoutSpec = layoutSpec;
        settings = prefs;
        // output starts as EmptyOutputs.NONE. The field is not final, so callers can assign a
        // different Output later.
        output = EmptyOutputs.NONE;
        // Both callbacks hold this editor and differ only in their int code, 5 or 4.
        changeCallback = new StateCallback(this, 5);
        actionCallback = new StateCallback(this, 4);
        paint = Paints.create();
        // anchor starts at AnchorDefaults.UNSET, not at a real offset.
        anchor = AnchorDefaults.UNSET;
        // The start and end offsets begin at Offset.ZERO, boxed in Offset so they can be stored in
        // state.
        startOffset = SnapshotStateKt.mutableStateOf(new Offset(zero), policy);
        endOffset = SnapshotStateKt.mutableStateOf(new Offset(zero), policy);
    }

    public final EditorMode getMode() {
        // The cast expects holdMode to hold an EditorMode; it starts as EditorMode.None.
        return (EditorMode)(this.holdMode.getValue());
    }

    public final boolean isDragging() {
        // The state starts as FALSE. A null value here would throw NullPointerException when
        // unboxed.
        return ((Boolean)(this.isDragging.getValue())).booleanValue();
    }

    // Only hands out the layout while it is still attached.
    public final LayoutHandle getAttachedLayout() {
        LayoutHandle layoutHandle = this.layoutHandle;
        if (layoutHandle != null && layoutHandle.isAttached()) {
            return layoutHandle;
        }
        return null;
    }

    public final HoveredItem getHoveredItem() {
        // This can return null, because hoverState starts out null.
        return (HoveredItem)(this.hoverState.getValue());
    }

    public final void setEndOffset(long v) {
        // The packed long is wrapped in a new Offset before it is stored, as setStartOffset also
        // does.
        this.endOffset.setValue(new Offset(v));
    }

    public final void setStartOffset(long v) {
        this.startOffset.setValue(new Offset(v));
    }
}
