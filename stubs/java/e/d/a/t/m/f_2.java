package e.d.a.t.m;

/** Stand-in under Glide's shrunk name for its transition type. */
public interface f_2<R> {
}
