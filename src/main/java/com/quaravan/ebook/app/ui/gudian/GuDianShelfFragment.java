package com.quaravan.ebook.app.ui.gudian;

import androidx.fragment.app.Fragment;

/** The first page of "my collection"; nothing is collected here yet, so it shows nothing. */
public class GuDianShelfFragment extends Fragment {
}
