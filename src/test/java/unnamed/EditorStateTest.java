/*
 * Checks EditorState's values right after construction, getAttachedLayout returning the handle
 * only while the handle reports itself attached, and the offset setters wrapping raw longs in
 * Offset. It also checks LinkAnnotationUrl equality and text, HandleSizeSpec's inherited default
 * size, and that SpringDefaults matches Compose's visibility-threshold map entry for entry and in
 * key order.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.text.TextLinkStyles;
import java.util.ArrayList;
import org.junit.Test;

public class EditorStateTest {

    @Test
    public void editorStartsAsBuilt() {
        EditorState s = new EditorState(null, null, null);
        assertEquals("", s.editHolder.value.annotated.text);
        assertEquals(EditorMode.None, s.getMode());
        assertFalse(s.isDragging());
        assertEquals(true, s.touchInput.getValue());
        assertEquals(false, s.cursorMarkerShown.getValue());

        assertNull(s.getAttachedLayout());
        boolean[] attached = {true};
        // The handle is checked on every call and not cached: the getter returns the same object
        // while the flag is true and null once it turns false.
        s.layoutHandle = () -> attached[0];
        assertSame(s.layoutHandle, s.getAttachedLayout());
        attached[0] = false;
        assertNull(s.getAttachedLayout());

        // The long carries 3 in its high 32 bits and 7 in its low bits, and it must arrive in the
        // Offset unchanged.
        s.setStartOffset((3L << 32) | 7);
        s.setEndOffset(9);
        assertEquals(new Offset((3L << 32) | 7), s.startOffset.getValue());
        assertEquals(new Offset(9), s.endOffset.getValue());
    }

    @Test
    public void linksCompareByUrlAndStyle() {
        LinkAnnotationUrl plain = new LinkAnnotationUrl("https://a", null);
        LinkAnnotationUrl styled = new LinkAnnotationUrl("https://a", new TextLinkStyles());
        LinkAnnotationUrl same = new LinkAnnotationUrl("https://a", new TextLinkStyles());
        assertEquals(styled, same);
        assertEquals(styled.hashCode(), same.hashCode());
        // A null style and a non-null style make links unequal even when their URLs match.
        // toString shows only the URL.
        assertNotEquals(plain, styled);
        assertNotEquals(plain, new LinkAnnotationUrl("https://b", null));
        assertEquals("LinkAnnotation.Url(url=https://a)", styled.toString());
    }

    @Test
    public void handleSizeDefaultAndSpringThresholds() {
        // The anonymous class supplies only the three abstract getters, all returning zero.
        // getDefaultSize is inherited and still has to produce this packed constant.
        assertEquals(0x4240000042400000L, new HandleSizeSpec() {
            public long getMinSize() { return 0; }
            public long getMaxSize() { return 0; }
            public float getScale() { return 0; }
        }.getDefaultSize());

        var real = VisibilityThresholdsKt.getVisibilityThresholdMap();
        assertEquals(real, SpringDefaults.defaults);
        // Map equality ignores order, so the key sets are copied into lists to compare their
        // iteration order as well.
        assertEquals(new ArrayList<>(real.keySet()), new ArrayList<>(SpringDefaults.defaults.keySet()));
    }
}
