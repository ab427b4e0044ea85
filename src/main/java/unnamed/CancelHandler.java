package unnamed;

// A cancel handler of a continuation; only its identity is used.
public interface CancelHandler {
}
