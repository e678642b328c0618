/*
 * Supplies tab titles to a TabLayoutMediator in one of three ways chosen by kind: from a list of
 * ForumTabBean names, from a list of plain title strings, or from the law id of a
 * KnowledgePointsActivity. The mediator calls onConfigureTab once per position; the two list
 * branches index target directly by that position, so the list needs an entry for every page. The
 * third branch ignores position and gives every tab the same title.
 */
package app.listeners;

import com.example.pklibrary.activity.KnowledgePointsActivity;
import com.example.pklibrary.bean.ForumTabBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

// Sets the title of each tab; kind selects where the titles come from.
public final class TabTextBinder  implements TabLayoutMediator.TabConfigurationStrategy  {

    public final int kind;

    /**
     * A List for kind 0, an ArrayList for kind 1, and a KnowledgePointsActivity for any other
     * kind.
     */
    public final Object target;

    public TabTextBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 0:
                // A position at or past the list size throws IndexOutOfBoundsException.
                tab.setText(((ForumTabBean) ((List) target).get(position)).getName());
                return;

            case 1:
                ArrayList tabNames = (ArrayList) target;
                Intrinsics.checkNotNullParameter(tabNames, "$tabNames");
                tab.setText((CharSequence) tabNames.get(position));
                return;

            default:
                KnowledgePointsActivity.Companion companion = KnowledgePointsActivity.Companion;

                KnowledgePointsActivity this$0 = (KnowledgePointsActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The law id must be non-null; an id that matches none of the cases leaves the
                // title empty.
                String str = this$0.getLawId();
                Intrinsics.checkNotNull(str);
                String str2 = "";
                // The switch matches on String.hashCode first and then confirms with equals,
                // because different strings can share a hash. Example: "MF" hashes to 77*31+70 =
                // 2457, and equals confirms it before its title is chosen.
                switch (str.hashCode()) {
                    case 2457:
                        if (str.equals("MF")) {
                            str2 = "民法";
                            break;
                        }
                        break;
                    case 2470:
                        if (str.equals("MS")) {
                            str2 = "民诉";
                            break;
                        }
                        break;
                    case 2798:
                        if (str.equals("XF")) {
                            str2 = "刑法";
                            break;
                        }
                        break;
                    case 2811:
                        if (str.equals("XS")) {
                            str2 = "刑诉";
                            break;
                        }
                        break;
                    case 75462:
                        if (str.equals("LLF")) {
                            str2 = "理论法";
                            break;
                        }
                        break;
                    case 82034:
                        if (str.equals("SGF")) {
                            str2 = "三国法";
                            break;
                        }
                        break;
                    case 82127:
                        if (str.equals("SJF")) {
                            str2 = "商经法";
                            break;
                        }
                        break;
                    case 87428:
                        if (str.equals("XZF")) {
                            str2 = "行政法";
                            break;
                        }
                        break;
                }
                // Any id outside the eight listed sets an empty title instead of leaving the tab's
                // earlier text.
                tab.setText(str2);
                return;
        }
    }
}
