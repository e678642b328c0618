/*
 * Inflates the item_article_details layout and binds nine child views of its ConstraintLayout
 * root. These are four TextViews for content, date, delete and name, a content ImageView, a
 * ShapeableImageView head image, and a LinearLayout, ImageView and TextView for support. The
 * two-argument inflate does all the work: it inflates against the given parent without attaching,
 * then looks up each ID in turn and throws on the first one absent. The three-argument inflate
 * calls it and then attaches the root when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemArticleDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final ShapeableImageView headImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView supportImage;

    @NonNull
    public final LinearLayout supportLayout;

    @NonNull
    public final TextView supportText;

    public ItemArticleDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentText, @NonNull ImageView contentImage,
            @NonNull TextView dateText, @NonNull TextView deleteText,
            @NonNull ShapeableImageView headImage, @NonNull TextView nameText,
            @NonNull ImageView supportImage, @NonNull LinearLayout supportLayout,
            @NonNull TextView supportText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.contentImage = contentImage;
        this.dateText = dateText;
        this.deleteText = deleteText;
        this.headImage = headImage;
        this.nameText = nameText;
        this.supportImage = supportImage;
        this.supportLayout = supportLayout;
        this.supportText = supportText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, a non-null parent gives the root layout params from its XML
        // size attributes while leaving it detached. With a null parent the root gets none.
        View rootView = inflater.inflate(R.layout.item_article_details, parent, false);
        // Each step below repeats one pattern: set id, search inside the root, and throw with that
        // ID's resource name if nothing was found. The first absent view in this order is
        // therefore the one reported. Example: if iad_content and iad_content_iv exist but
        // iad_date does not, the message ends with id/iad_date and no later ID is checked.
        int id = R.id.iad_content;
        TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_content_iv;
        ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (contentImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_date;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_delete;
        TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deleteText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_head;
        // This cast requires iad_head to be a ShapeableImageView. A plain ImageView with this ID
        // throws ClassCastException rather than the missing-view error.
        ShapeableImageView headImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (headImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_name;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_support_iv;
        ImageView supportImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (supportImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_support_parent;
        // iad_support_iv and iad_support_tv are fetched from rootView, not from this LinearLayout.
        // Their position in the tree does not matter as long as they are inside the root.
        LinearLayout supportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (supportLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iad_support_tv;
        TextView supportText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (supportText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after all nine lookups succeed, and the root itself must be a
        // ConstraintLayout for this cast.
        return new ItemArticleDetailsBinding((ConstraintLayout) rootView, contentText, contentImage,
                dateText, deleteText, headImage, nameText, supportImage, supportLayout, supportText
        );
    }

  @NonNull
  public static ItemArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates so the lookups and error messages live in one place. A true attachToParent with a
    // null parent throws on addView, after the views were already found.
    ItemArticleDetailsBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
