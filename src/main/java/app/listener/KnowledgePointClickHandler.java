/*
 * Click handler with two uses chosen by kind; both fields are typed Object and cast per kind. Kind
 * 0 toggles the expanded state of a knowledge-point row, and any other kind picks playback speed
 * 1.75 and closes its dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.bean.KnowledgePointAdapterBean;
import com.example.pklibrary.fragment.KnowledgePointsFragment;
import com.example.pklibrary.utils.DialogUtil;

public final class KnowledgePointClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // In kind 0 the target field holds the row's view holder and the dialog field
                // holds the adapter.
                RecyclerView.ViewHolder holder = (KnowledgePointsFragment.PointsAdapter.PointViewHolder) this.target;
                KnowledgePointsFragment.PointsAdapter adapter = (KnowledgePointsFragment.PointsAdapter) this.dialog;
                // the last row is not a knowledge point and cannot be expanded
                if (holder.getLayoutPosition() != adapter.getItemCount() - 1) {
                    // Layout position counts the rows before the data, so the adapter offset is
                    // subtracted: with offset 1, the row at position 3 reads adapterData index 2.
                    Object item = adapter.adapterData.get(holder.getLayoutPosition() - adapter.getOffset());
                    KnowledgePointAdapterBean bean = (KnowledgePointAdapterBean) item;
                    bean.setShowChild(!bean.getShowChild());
                    // Boolean.FALSE is sent as a payload, so the adapter gets a partial rebind of
                    // this row rather than a full one.
                    adapter.notifyItemChanged(holder.getLayoutPosition(), Boolean.FALSE);
                }
                return;
            }
            default: {
                DialogUtil.SpeedChangeCallback callback = (DialogUtil.SpeedChangeCallback) this.target;
                Dialog shownDialog = (Dialog) this.dialog;
                // The speed is reported before the dialog is dismissed.
                callback.onSpeedSelected(1.75F);
                shownDialog.dismiss();
                return;
            }
        }
    }

    public KnowledgePointClickHandler(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.dialog = obj2;
    }
}
