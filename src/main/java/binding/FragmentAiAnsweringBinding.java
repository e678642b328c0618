/*
 * Holds the root LinearLayout and the four views bind finds by id. Unlike the other bindings here,
 * it offers only the three-argument inflate, so every caller passes a parent and an attach flag
 * explicitly. The result is either a binding with all four views or a NullPointerException naming
 * the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_ai_answering layout: search box over a refreshable result list.
 */
public final class FragmentAiAnsweringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout faaParentSearch;

  @NonNull
  public final RecyclerView faaRv;

  @NonNull
  public final SmartRefreshLayout faaSrl;

  @NonNull
  public final EditText faaTvSearch;

  public FragmentAiAnsweringBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faaParentSearch, @NonNull RecyclerView faaRv,
      @NonNull SmartRefreshLayout faaSrl, @NonNull EditText faaTvSearch) {
    this.rootView = rootView;
    this.faaParentSearch = faaParentSearch;
    this.faaRv = faaRv;
    this.faaSrl = faaSrl;
    this.faaTvSearch = faaTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params without adding
    // it. Adding it is left to addView below or to the caller.
    View root = inflater.inflate(R.layout.fragment_ai_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAnsweringBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id naming that
    // view.
    missingId: {
      id = R.id.faa_parent_search;
      LinearLayout faaParentSearch = ViewBindings.findChildViewById(rootView, id);
      if (faaParentSearch == null) {
        break missingId;
      }
      id = R.id.faa_rv;
      RecyclerView faaRv = ViewBindings.findChildViewById(rootView, id);
      if (faaRv == null) {
        break missingId;
      }
      id = R.id.faa_srl;
      SmartRefreshLayout faaSrl = ViewBindings.findChildViewById(rootView, id);
      if (faaSrl == null) {
        break missingId;
      }
      id = R.id.faa_tv_search;
      EditText faaTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (faaTvSearch == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentAiAnsweringBinding((LinearLayout) rootView, faaParentSearch, faaRv,
          faaSrl, faaTvSearch);
    }
    // id still holds the failed lookup, such as R.id.faa_srl when the refresh layout is absent,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
