/*
 * Gives typed access to fragment_knowledge_points: a RelativeLayout root with a header layout, the
 * header's text view and a RecyclerView. inflate always inflates detached, attaches to parent only
 * when asked, then binds. bind uses nested checks instead of a labelled block, with the same
 * result: the first view not found is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding of fragment_knowledge_points: the list of point groups and the pinned header with the
 * name of the open group.
 */
public final class FragmentKnowledgePointsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentKnowledgePointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView headerText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view fails with its resource name.
   */
  @NonNull
  public static FragmentKnowledgePointsBinding bind(@NonNull View rootView) {
    // id follows each lookup, so the error below names the view that was not found.
    int id = R.id.fkp_header;
    RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
    if (headerLayout != null) {
      id = R.id.ikpo_tv;
      // This text view is searched under headerLayout, not the root, so ikpo_tv must lie inside
      // fkp_header.
      TextView headerText = ViewBindings.findChildViewById(headerLayout, id);
      if (headerText != null) {
        id = R.id.akp_rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          // The root must be a RelativeLayout; other types fail this cast.
          return new FragmentKnowledgePointsBinding((RelativeLayout) rootView, headerLayout,
              headerText, recyclerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
