package e.k.a.e;

/** Stand-in under XPopup's shrunk name: the listener of a list row. */
public interface f_2 {
    void a(int position, String text);
}
