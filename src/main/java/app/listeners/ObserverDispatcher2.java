/*
 * LiveData observer whose branch chooses how a changed value is handled. Branches 0 through 6
 * treat target as a Kotlin Function1 and pass each value straight to it, so those cases differ
 * only in the screen class they are built for. Any other branch treats target as a
 * TemplateListActivity and ignores the value. It hides loading, leaves edit mode, deletes the
 * selected templates from the adapter's list, and resets the title bar and heading text. That path
 * requires the activity's binding to be a non-null LinearRecyclerBinding2.
 */
package app.listeners;

import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.SelectQuestionActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.bean.TempLateListBean;
import com.example.pklibrary.fragment.CSFragment;
import com.example.pklibrary.fragment.HandoutListFragment;
import com.example.pklibrary.fragment.VideoListFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.LinearRecyclerBinding2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher2 implements androidx.lifecycle.Observer {
    
    /**
     * Fixed at construction; only values outside 0 to 6 reach the template-list case.
     */
    public final int branch;
    public final Object target;
    
    @Override()
    public final void onChanged(Object changedValue) {
        switch (this.branch) {
            case 0:
                Function1 tmp = (Function1)this.target;
                BindPhoneActivity.Companion bindPhoneCompanion = BindPhoneActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp, "$tmp0");
                // The value is forwarded unchanged, including null.
                tmp.invoke(changedValue);
                break;
            case 1:
                Function1 tmp0 = (Function1)this.target;
                int defaultIndex = InformationActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(changedValue);
                break;
            case 2:
                Function1 tmp01 = (Function1)this.target;
                int unsetValue = SelectQuestionActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(tmp01, "$tmp0");
                tmp01.invoke(changedValue);
                break;
            case 3:
                Function1 tmp02 = (Function1)this.target;
                StudyActivity.NavigationIntentHelper companion = StudyActivity.NavigationIntentHelper;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(changedValue);
                break;
            case 4:
                Function1 tmp03 = (Function1)this.target;
                CSFragment.Companion companion2 = CSFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(changedValue);
                break;
            case 5:
                Function1 tmp04 = (Function1)this.target;
                HandoutListFragment.Factory companion3 = HandoutListFragment.Factory;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(changedValue);
                break;
            case 6:
                Function1 tmp05 = (Function1)this.target;
                VideoListFragment.Companion firstPage = VideoListFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(changedValue);
                break;
            default:
                TemplateListActivity this$0 = (TemplateListActivity)this.target;
                int initialValue = TemplateListActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Loading is hidden first, so it is cleared even when there is no adapter.
                this$0.hideLoading();
                var adapter = this$0.getAdapter();
                if (adapter != null) {
                    // Edit mode is turned off before any removal, whether or not anything was
                    // selected.
                    adapter.setEditing(false);
                    // With nothing selected, the list is only redrawn to drop the edit state.
                    if (adapter.getSelectedIds().size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // remove from the highest index down so earlier removals don't shift later ones
                        Iterator<Integer> it = adapter.getSelectedIds().descendingIterator();
                        Intrinsics.checkNotNullExpressionValue(it, "otherList.descendingIterator()");
                        // When the ids come out highest first, selected indices 1 and 3 over five
                        // templates remove index 3 and then index 1, leaving the original entries
                        // 0, 2 and 4. Ascending order would remove 1 first and then delete what
                        // was originally index 4.
                        while (it.hasNext()) {
                            Integer it2 = it.next();
                            ArrayList<TempLateListBean> templates = adapter.templates;
                            Intrinsics.checkNotNullExpressionValue(it2, "it");
                            // intValue() makes this call remove by position; passing the Integer
                            // itself would pick the remove(Object) overload and search for an
                            // equal element instead.
                            templates.remove(it2.intValue());
                        }
                        // Clearing after the loop keeps the selection from pointing at rows that
                        // no longer exist.
                        adapter.getSelectedIds().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                // The title bar binding may be absent and is then skipped, but binding2 below must
                // exist or the not-null check throws.
                var binding = this$0.getTitleBarBinding();
                if (binding != null) {
                    binding.rightText.setText("编辑");
                }
                var binding2 = (LinearRecyclerBinding2)this$0.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.titleText.setText("新增模版");
                break;
        }
    }
    
    public ObserverDispatcher2(Object target,int branch) {
        this.branch = branch;
        this.target = target;
    }
}
