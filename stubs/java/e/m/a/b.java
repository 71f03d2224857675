package e.m.a;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

/** Stand-in under the indicator's shrunk name for its adapter: one entry per title. */
public class b extends ArrayAdapter<String> {
    public b(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
