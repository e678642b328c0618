package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the fragment_forum_pager layout.
 */
public final class FragmentForumPagerBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.view.View ffpAddArticle;

  @NonNull
  public final android.view.View ffpAddArticleWz;

  @NonNull
  public final android.view.View ffpAddArticleXq;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ffpRv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl;

  public FragmentForumPagerBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull android.view.View ffpAddArticle,
      @NonNull android.view.View ffpAddArticleWz,
      @NonNull android.view.View ffpAddArticleXq,
      @NonNull androidx.recyclerview.widget.RecyclerView ffpRv,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl) {
    this.rootView = rootView;
    this.ffpAddArticle = ffpAddArticle;
    this.ffpAddArticleWz = ffpAddArticleWz;
    this.ffpAddArticleXq = ffpAddArticleXq;
    this.ffpRv = ffpRv;
    this.ffpSrl = ffpSrl;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ffp_add_article;
      android.view.View ffpAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticle == null) {
        break missingId;
      }

      id = R.id.ffp_add_article_wz;
      android.view.View ffpAddArticleWz = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticleWz == null) {
        break missingId;
      }

      id = R.id.ffp_add_article_xq;
      android.view.View ffpAddArticleXq = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticleXq == null) {
        break missingId;
      }

      id = R.id.ffp_rv;
      androidx.recyclerview.widget.RecyclerView ffpRv = ViewBindings.findChildViewById(rootView, id);
      if (ffpRv == null) {
        break missingId;
      }

      id = R.id.ffp_srl;
      com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl = ViewBindings.findChildViewById(rootView, id);
      if (ffpSrl == null) {
        break missingId;
      }

      return new FragmentForumPagerBinding((android.widget.RelativeLayout) rootView, ffpAddArticle, ffpAddArticleWz, ffpAddArticleXq, ffpRv, ffpSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
