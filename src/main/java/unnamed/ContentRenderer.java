/*
 * Callback interface that renders an integer value into a RenderTarget.
 */
package unnamed;

public interface ContentRenderer {
  void render(RenderTarget target, int value);
}
