package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

// Path of an icon vector; d is the live list of its nodes.
public final class uq0 {
    private final PathBuilder p = new PathBuilder();
    public final List d = p.getNodes();

    public uq0(int unused) {
    }

    public void b() { p.close(); }
    public void c(float x1, float y1, float x2, float y2, float x3, float y3) { p.curveTo(x1, y1, x2, y2, x3, y3); }
    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { p.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); }
    public void e(float x) { p.horizontalLineTo(x); }
    public void f(float dx) { p.horizontalLineToRelative(dx); }
    public void g(float x, float y) { p.lineTo(x, y); }
    public void h(float dx, float dy) { p.lineToRelative(dx, dy); }
    public void i(float x, float y) { p.moveTo(x, y); }
    public void j(float x1, float y1, float x2, float y2) { p.reflectiveCurveTo(x1, y1, x2, y2); }
    public void k(float dx1, float dy1, float dx2, float dy2) { p.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); }
    public void m(float y) { p.verticalLineTo(y); }
    public void n(float dy) { p.verticalLineToRelative(dy); }
}
