/*
 * Reads a child's weight and fill from its parent data. A child whose parent data is not a Data
 * counts as weight 0 and fill true, so both helpers accept the null that parentData can return.
 */
package unnamed;

public final class WeightUtils {

    public static final class Data {
        public final float weight;
        public final boolean fill;

        public Data(float weight, boolean fill) {
            this.weight = weight;
            this.fill = fill;
        }
    }

    public static Data parentData(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof Data ? (Data) data : null;
    }

    public static float weight(Data data) {
        return data == null ? 0.0f : data.weight;
    }

    public static boolean fill(Data data) {
        return data == null || data.fill;
    }
}
