// Stand-in for Android-PickerView (stubs/libraries), written from this app's calls; not the real library.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener: told the chosen index of each of the
 * three option columns (this app's pickers have one column, so options2 and options3 are 0).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
