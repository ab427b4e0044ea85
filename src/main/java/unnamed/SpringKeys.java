/*
 * Provides one shared TwoWayConverter for each Compose value type that animations convert: Int,
 * IntSize and IntOffset; Float; Rect, Size and Offset from geometry; and Dp and DpOffset. Each
 * converter is fetched once from VectorConvertersKt when the class initialises and kept in a
 * static final field. Every lookup keyed on these fields therefore passes the same objects.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The animation value converters of Compose, used as keys for their visibility thresholds.
 */
public final class SpringKeys {
    /**
     * The Int and Float converters are reached through the Kotlin companion objects, which is how
     * Java sees Int.VectorConverter and Float.VectorConverter.
     */
    public static final TwoWayConverter firstWholeKey = VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE);
    public static final TwoWayConverter secondWholeKey = VectorConvertersKt.getVectorConverter(IntSize.Companion);
    public static final TwoWayConverter thirdWholeKey = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
    public static final TwoWayConverter hundredthKey = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
    public static final TwoWayConverter firstHalfKey = VectorConvertersKt.getVectorConverter(Rect.Companion);
    public static final TwoWayConverter secondHalfKey = VectorConvertersKt.getVectorConverter(Size.Companion);
    public static final TwoWayConverter thirdHalfKey = VectorConvertersKt.getVectorConverter(Offset.Companion);
    public static final TwoWayConverter firstTenthKey = VectorConvertersKt.getVectorConverter(Dp.Companion);
    public static final TwoWayConverter secondTenthKey = VectorConvertersKt.getVectorConverter(DpOffset.Companion);
}
