package com.quaravan.ebook.app.ui.gudian.xiezuo;

import androidx.fragment.app.Fragment;

/** The second page of "my collection"; nothing is collected here yet, so it shows nothing. */
public class XieZuoShelfFragment extends Fragment {
}
