/*
 * Exposes the activity_mine layout as nineteen typed view fields plus the root LinearLayout. The
 * one-argument inflate passes no parent, the three-argument form can attach to one, and both hand
 * the root to bind. bind resolves all nineteen ids in a fixed order inside a labeled block. Each
 * lookup stores its id first, so the first one returning null is the one named in the thrown
 * NullPointerException. Many entries are typed only as View, and the rest as TextView or
 * ImageView, and that typing decides which methods callers can use without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the activity_mine layout (the profile screen, UserActivity).
 */
public final class MineBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Declared as plain View, as are fmChangeMode, mineCollectQuestion, mineErrorQuestion,
   * minePrivacyPolicy, mineQuestion, the mineRl entries, mineUserAgreement and userLogout. Only
   * View methods such as click listeners or visibility apply to these without a cast.
   */
  @NonNull
  public final android.view.View fmCancel;

  @NonNull
  public final android.view.View fmChangeMode;

  /**
   * fmMode, mineTvQk, userName, userTel and wxName are TextViews, so their text can be set
   * directly.
   */
  @NonNull
  public final android.widget.TextView fmMode;

  @NonNull
  public final android.view.View mineCollectQuestion;

  @NonNull
  public final android.view.View mineErrorQuestion;

  @NonNull
  public final android.view.View minePrivacyPolicy;

  @NonNull
  public final android.view.View mineQuestion;

  @NonNull
  public final android.view.View mineRlBindWx;

  @NonNull
  public final android.view.View mineRlName;

  @NonNull
  public final android.view.View mineRlPw;

  @NonNull
  public final android.view.View mineRlQk;

  @NonNull
  public final android.view.View mineRlQxgl;

  @NonNull
  public final android.widget.TextView mineTvQk;

  @NonNull
  public final android.view.View mineUserAgreement;

  /**
   * userHead is the only ImageView among the fields.
   */
  @NonNull
  public final android.widget.ImageView userHead;

  @NonNull
  public final android.view.View userLogout;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView userTel;

  @NonNull
  public final android.widget.TextView wxName;

  /**
   * Arguments follow the same order as the fields and the lookups in bind. Adding a view means
   * changing the field list, this signature, the constructor call in bind and the lookup sequence
   * together.
   */
  public MineBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.view.View fmCancel,
      @NonNull android.view.View fmChangeMode,
      @NonNull android.widget.TextView fmMode,
      @NonNull android.view.View mineCollectQuestion,
      @NonNull android.view.View mineErrorQuestion,
      @NonNull android.view.View minePrivacyPolicy,
      @NonNull android.view.View mineQuestion,
      @NonNull android.view.View mineRlBindWx,
      @NonNull android.view.View mineRlName,
      @NonNull android.view.View mineRlPw,
      @NonNull android.view.View mineRlQk,
      @NonNull android.view.View mineRlQxgl,
      @NonNull android.widget.TextView mineTvQk,
      @NonNull android.view.View mineUserAgreement,
      @NonNull android.widget.ImageView userHead,
      @NonNull android.view.View userLogout,
      @NonNull android.widget.TextView userName,
      @NonNull android.widget.TextView userTel,
      @NonNull android.widget.TextView wxName) {
    this.rootView = rootView;
    this.fmCancel = fmCancel;
    this.fmChangeMode = fmChangeMode;
    this.fmMode = fmMode;
    this.mineCollectQuestion = mineCollectQuestion;
    this.mineErrorQuestion = mineErrorQuestion;
    this.minePrivacyPolicy = minePrivacyPolicy;
    this.mineQuestion = mineQuestion;
    this.mineRlBindWx = mineRlBindWx;
    this.mineRlName = mineRlName;
    this.mineRlPw = mineRlPw;
    this.mineRlQk = mineRlQk;
    this.mineRlQxgl = mineRlQxgl;
    this.mineTvQk = mineTvQk;
    this.mineUserAgreement = mineUserAgreement;
    this.userHead = userHead;
    this.userLogout = userLogout;
    this.userName = userName;
    this.userTel = userTel;
    this.wxName = wxName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment is left to addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nineteen null checks leave through one shared exit. The
    // return at its end runs only when every lookup succeeded.
    missingId: {
      id = R.id.fm_cancel;
      android.view.View fmCancel = ViewBindings.findChildViewById(rootView, id);
      if (fmCancel == null) {
        break missingId;
      }

      id = R.id.fm_change_mode;
      android.view.View fmChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (fmChangeMode == null) {
        break missingId;
      }

      id = R.id.fm_mode;
      android.widget.TextView fmMode = ViewBindings.findChildViewById(rootView, id);
      if (fmMode == null) {
        break missingId;
      }

      id = R.id.mine_collect_question;
      android.view.View mineCollectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineCollectQuestion == null) {
        break missingId;
      }

      id = R.id.mine_error_question;
      android.view.View mineErrorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineErrorQuestion == null) {
        break missingId;
      }

      id = R.id.mine_privacy_policy;
      android.view.View minePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mine_question;
      android.view.View mineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestion == null) {
        break missingId;
      }

      id = R.id.mine_rl_bind_wx;
      android.view.View mineRlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (mineRlBindWx == null) {
        break missingId;
      }

      id = R.id.mine_rl_name;
      android.view.View mineRlName = ViewBindings.findChildViewById(rootView, id);
      if (mineRlName == null) {
        break missingId;
      }

      id = R.id.mine_rl_pw;
      android.view.View mineRlPw = ViewBindings.findChildViewById(rootView, id);
      if (mineRlPw == null) {
        break missingId;
      }

      id = R.id.mine_rl_qk;
      android.view.View mineRlQk = ViewBindings.findChildViewById(rootView, id);
      if (mineRlQk == null) {
        break missingId;
      }

      id = R.id.mine_rl_qxgl;
      android.view.View mineRlQxgl = ViewBindings.findChildViewById(rootView, id);
      if (mineRlQxgl == null) {
        break missingId;
      }

      id = R.id.mine_tv_qk;
      android.widget.TextView mineTvQk = ViewBindings.findChildViewById(rootView, id);
      if (mineTvQk == null) {
        break missingId;
      }

      id = R.id.mine_user_agreement;
      android.view.View mineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAgreement == null) {
        break missingId;
      }

      // From here on the ids switch to camel case (userHead, userLogout, userName, userTel) before
      // wx_name, so each id must be copied exactly as written.
      id = R.id.userHead;
      android.widget.ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userLogout;
      android.view.View userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      id = R.id.userName;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTel;
      android.widget.TextView userTel = ViewBindings.findChildViewById(rootView, id);
      if (userTel == null) {
        break missingId;
      }

      id = R.id.wx_name;
      android.widget.TextView wxName = ViewBindings.findChildViewById(rootView, id);
      if (wxName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MineBinding((android.widget.LinearLayout) rootView, fmCancel, fmChangeMode, fmMode, mineCollectQuestion, mineErrorQuestion, minePrivacyPolicy, mineQuestion, mineRlBindWx, mineRlName, mineRlPw, mineRlQk, mineRlQxgl, mineTvQk, mineUserAgreement, userHead, userLogout, userName, userTel, wxName);
    }
    // For example, if mine_rl_pw is absent, the nine earlier lookups succeed, the tenth breaks
    // out, and getResourceName reports mine_rl_pw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
