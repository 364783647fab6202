// Stand-in for Android-PickerView (stubs/libraries), written from this app's calls; not the real library.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView, with only the members this app calls. show()
 * opens an android.app.AlertDialog listing the items (their toString); tapping one closes it and
 * calls onOptionsSelect(index, 0, 0, the dialog's list view). The cancel button picks nothing.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final String cancelText;
    private List<T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.cancelText = cancelText;
    }

    /** Sets the items shown by the next show(). */
    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setItems(labels, (dialog, which) ->
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView()))
                .setNegativeButton(cancelText, null)
                .show();
    }
}
