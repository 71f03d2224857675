package com.quaravan.ebook.app.ui.gudian.xiezuo;

import androidx.fragment.app.Fragment;

/** The second page of "my collection"; it shows nothing yet. */
public class XieZuoShelfFragment extends Fragment {
}
