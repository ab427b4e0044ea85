package unnamed;

// Window info: whether the window has focus.
public interface vh1 {
    boolean a();
}
