package e.k.a.e;

/** Stand-in under XPopup's shrunk name: the listener of an input's confirm. */
public interface e_2 {
    void a(String text);
}
