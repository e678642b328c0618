package questionui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.utils.DialogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click listener for year items (mode 0) and for dialog cancel actions (any other mode). */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Mode sets what def and def2 hold: for 0 a YearAdapter and its YearViewHolder, otherwise a
     * Dialog and a DialogUtil.DialogCallback. Other types fail with ClassCastException at
     * click time.
     */
    public final int mode;
    public DispatchingClickListener(Object def, Object def2, int mode) {
        this.mode = mode;
        this.def = def;
        this.def2 = def2;
    }
    public final Object def;
    public final Object def2;

    @Override
    public void onClick(View it) {
        final int i = this.mode;
        Object def = this.def;
        Object def2 = this.def2;
        if(i == 0) {
            final YearAdapter adapter = (YearAdapter) def;
            final RecyclerView.ViewHolder holder = (YearAdapter.YearViewHolder) def2;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function1<String, Unit> onYearSelected = adapter.onYearSelected;
            if (onYearSelected != null) {
                // Passes the list value, so the first row reports "-1" rather than its label.
                onYearSelected.invoke(adapter.yearList.get(holder.getLayoutPosition()));
            }

        } else {
            final Dialog dialog = (Dialog) def;
            final DialogUtil.DialogCallback dialogClickListener = (DialogUtil.DialogCallback) def2;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            Intrinsics.checkNotNullParameter(dialogClickListener, "$dialogClickListener");
            // The dialog is dismissed before the cancel callback runs.
            dialog.dismiss();
            dialogClickListener.cancel();
        }

    }

}
