package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Defaults {
    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
