/*
 * shortRule is ten H characters; ruleBlock puts two on separate lines.
 */
package unnamed;

public abstract class Separators {
    public static final String shortRule = kotlin.text.StringsKt.repeat("H", 10);
    public static final String ruleBlock = shortRule + "\n" + shortRule;
}
