package com.quaravan.ebook.app.ui.gudian;

import androidx.fragment.app.Fragment;

/** The first page of "my collection"; it shows nothing yet. */
public class GuDianShelfFragment extends Fragment {
}
