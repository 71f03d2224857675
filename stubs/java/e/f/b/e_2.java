package e.f.b;

/** Stand-in under a shrunk name: a confirm callback. */
public interface e_2 {
    void onClick();
}
