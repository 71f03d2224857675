package e.t.a;

/** Stand-in under DiscreteScrollView's shrunk name for its orientation. */
public enum a {
    HORIZONTAL
}
