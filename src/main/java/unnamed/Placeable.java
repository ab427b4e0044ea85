/*
 * Holds a child's fixed measured size and the last position and layer block a parent gave it;
 * place leaves layerBlock as it was, while placeWithLayer sets both.
 */
package unnamed;

/**
 * A measured child; place records where its parent put it.
 */
public class Placeable {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public Output layerBlock;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void place(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void placeWithLayer(int x, int y, Output layerBlock) {
        place(x, y);
        this.layerBlock = layerBlock;
    }
}
