// Stand-in for CustomListener of Android-PickerView (com.contrarywind:Android-PickerView, not on Maven Central).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
