// Stand-in for StackLabelView (com.kongzue.stacklabelview), not served by the registry.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
