package unnamed;

public interface gz {
    Object g(Object value);
}
