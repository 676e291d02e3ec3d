/*
 * Adapter for a drop-down list that styles the row at the position last given to setSelectedPos
 * with one text color and fake-bold text, and every other row with a second color and normal
 * weight. The selected index is kept only here, so the caller must call setSelectedPos whenever
 * the choice changes and the adapter does not track it itself.
 */
package cn.belvinex.kids.study.android;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PosIdArrayAdapter extends ArrayAdapter {
    /**
     * Defaults to 0, so the first row is styled as selected until setSelectedPos is called.
     */
    private int selectedPos;

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public PosIdArrayAdapter(@NonNull Context context, int resource, @NonNull Object[] objects) {
        super(context, resource, objects);
    }

    public PosIdArrayAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    // Highlights the selected entry in the drop-down list
    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(position, view, viewGroup);
        // The cast requires the row layout passed as resource to be a TextView itself.
        TextView  textView = (TextView) dropDownView;
        if (this.selectedPos == position) {
            textView.setTextColor(-13158591);
            textView.getPaint().setFakeBoldText(true);
        } else {
            // Row views can be reused by the superclass, so the unselected branch must undo the
            // color and bold set on a view that once showed the selected row.
            textView.setTextColor(-9605779);
            textView.getPaint().setFakeBoldText(false);
        }
        return dropDownView;
    }
}
