// Stand-in for com.adroitandroid.chipcloud.ChipListener of the ChipCloud library: a small
// replacement (own code, not the library's).
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
