/*
 * Kotlin adapters that let Java code build material-style icon vectors and call material3 Text
 * with default bits instead of optional parameters. IconBuilder wraps an ImageVector builder, and
 * paths are added to it through a static helper. Texts.text turns each default bit into the
 * library default before calling Text inside the composer.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Builds a 24 dp icon vector the way material icons do.
class IconBuilder(name: String, autoMirror: Boolean) {
    /**
     * The 24 dp size and the 24 by 24 viewport match, so path coordinates map one to one onto dp.
     */
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        // A path filled with a solid packed colour; fill type 0 is NonZero, any other EvenOdd.
        @JvmStatic
        fun addPath(icon: IconBuilder, nodes: List<PathNode>, fillType: Int, fill: Long) {
            icon.builder.addPath(
                nodes,
                if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                fill = SolidColor(Color(fill.toULong()))
            )
        }
    }
}

// A TextAlign value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
class TextAlignment(@JvmField val value: Int)

object Texts {
    // material3 Text with its own default bits: 1 modifier, 2 color, 5 fontWeight, 9 textAlign, 12 softWrap,
    // 13 maxLines, 14 minLines, 16 style; sizes, spacing and overflow keep their defaults.
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A set bit means the caller left that argument at its default, so given is true only when
        // the bit is clear; for example, defaults 4 (bit 2) gives Color.Unspecified.
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        composer.call {
            // When a bit is clear its argument must be non-null: style for bit 16, modifier for
            // bit 1 and textAlign for bit 9, or the !! throws.
            val textStyle = if (given(16)) style!! else LocalTextStyle.current
            // TextAlignment values are 1-based: value 3 reads TextAlign.values()[2].
            Text(
                text,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontWeight = if (given(5)) fontWeight else null,
                textAlign = if (given(9)) TextAlign.values()[textAlign!!.value - 1] else null,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = textStyle
            )
        }
    }
}
