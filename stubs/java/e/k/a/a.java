package e.k.a;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import e.k.a.e.e_2;
import e.k.a.e.f_2;

/** Stand-in under XPopup's shrunk name: its builder a_2 makes small popups on a Dialog. */
public class a {

    public static class a_2 {
        private final Context context;
        private boolean dim = true;
        private View anchor;
        private boolean keyboard;

        public a_2(Context context) {
            this.context = context;
        }

        /** Dims what lies behind the popup. */
        public a_2 v(boolean dim) {
            this.dim = dim;
            return this;
        }

        /** The view an attached list opens under. */
        public a_2 p(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /** Opens the soft keyboard with the popup. */
        public a_2 r(boolean keyboard) {
            this.keyboard = keyboard;
            return this;
        }

        public BasePopupView a(String[] items, int[] icons, f_2 listener) {
            return f(null, items, icons, -1, listener);
        }

        /** A list with the checked row marked; a tap closes it and sends the row. */
        public BasePopupView f(CharSequence title, final String[] items, int[] icons, int checked, final f_2 listener) {
            final BasePopupView popup = k(new BasePopupView(context));
            if (title != null) {
                popup.addView(text(title));
            }
            for (int i = 0; i < items.length; i++) {
                final int position = i;
                CheckedTextView row = new CheckedTextView(context);
                row.setText(items[i]);
                row.setPadding(48, 32, 48, 32);
                if (icons != null) {
                    row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                }
                if (checked >= 0) {
                    row.setCheckMarkDrawable(android.R.drawable.btn_radio);
                    row.setChecked(i == checked);
                }
                row.setOnClickListener(v -> {
                    popup.dismiss();
                    listener.a(position, items[position]);
                });
                popup.addView(row);
            }
            return popup;
        }

        public BasePopupView k(BasePopupView popup) {
            popup.dim = dim;
            popup.anchor = anchor;
            popup.keyboard = keyboard;
            return popup;
        }

        /** A title, the content, an input holding inputContent, and a confirm that sends the input. */
        public BasePopupView l(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                final e_2 listener) {
            final BasePopupView popup = k(new BasePopupView(context));
            popup.addView(text(title));
            if (content != null) {
                popup.addView(text(content));
            }
            final EditText input = new EditText(context);
            input.setText(inputContent);
            input.setHint(hint);
            popup.addView(input);
            // XPopup's own input-confirm popup also has a cancel button, but this stub builds only
            // the confirm one.
            TextView confirm = text("确定");
            confirm.setOnClickListener(v -> {
                popup.dismiss();
                listener.a(input.getText().toString());
            });
            popup.addView(confirm);
            return popup;
        }

        private TextView text(CharSequence value) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setPadding(48, 32, 48, 32);
            return view;
        }
    }
}
