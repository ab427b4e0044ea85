/*
 * Holds one shared AnnotatedText instance whose text is an empty string.
 */
package unnamed;

public final class AnnotatedTexts {
    public static final AnnotatedText EMPTY = new AnnotatedText("");
}
