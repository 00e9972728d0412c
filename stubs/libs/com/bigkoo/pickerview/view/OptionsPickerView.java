// Stand-in for OptionsPickerView of Android-PickerView (com.contrarywind:Android-PickerView, not on Maven Central).
// Own small code: a dialog showing the app's picker layout, whose wheel "options1" is a single-choice ListView
// here; returnData() hands the chosen row to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View root;
    private final ListView wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        wheel = (ListView) root.findViewById(builder.context.getResources()
                .getIdentifier("options1", "id", builder.context.getPackageName()));
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (builder.customListener != null) {
            builder.customListener.customLayout(root);
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
    }

    public void setPicker(List<T> options1Items) {
        wheel.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, options1Items));
        wheel.setItemChecked(0, true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheel.getCheckedItemPosition(), 0, 0, root);
        }
    }
}
