/*
 * Gives typed access to the views of the activity_t3tournew layout. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up nine views among the root's descendants
 * by resource ID, in a fixed order, and hands them with the root to the private constructor. The
 * first ID that cannot be found ends the lookup with a NullPointerException naming that resource.
 * The root must be a LinearLayout for the final cast to succeed.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Only bind creates instances, because the constructor is private; every field is final and set
 * once, so a binding always points at the one tree it was built from.
 */
public final class ActivityT3tournewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3TnewBack;

  @NonNull
  public final EditText t3TnewCard;

  @NonNull
  public final EditText t3TnewEkey;

  @NonNull
  public final Button t3TnewFresh;

  @NonNull
  public final Spinner t3TnewKhbh;

  @NonNull
  public final EditText t3TnewName;

  @NonNull
  public final Button t3TnewOk;

  @NonNull
  public final EditText t3TnewPhone;

  @NonNull
  public final Spinner t3TnewTour;

  private ActivityT3tournewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3TnewBack, @NonNull EditText t3TnewCard, @NonNull EditText t3TnewEkey,
      @NonNull Button t3TnewFresh, @NonNull Spinner t3TnewKhbh, @NonNull EditText t3TnewName,
      @NonNull Button t3TnewOk, @NonNull EditText t3TnewPhone, @NonNull Spinner t3TnewTour) {
    this.rootView = rootView;
    this.t3TnewBack = t3TnewBack;
    this.t3TnewCard = t3TnewCard;
    this.t3TnewEkey = t3TnewEkey;
    this.t3TnewFresh = t3TnewFresh;
    this.t3TnewKhbh = t3TnewKhbh;
    this.t3TnewName = t3TnewName;
    this.t3TnewOk = t3TnewOk;
    this.t3TnewPhone = t3TnewPhone;
    this.t3TnewTour = t3TnewTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3tournewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3tournewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is still passed so the root's layout parameters
    // are built for it, and the root is added afterwards only on request. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_t3tournew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3tournewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was absent; because the checks run in this order, only the first absent view is reported,
    // e.g. with both t3_tnew_card and t3_tnew_ok absent the message names t3_tnew_card.
    missingId: {
      id = R.id.t3_tnew_back;
      ImageButton t3TnewBack = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewBack == null) {
        break missingId;
      }

      id = R.id.t3_tnew_card;
      EditText t3TnewCard = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewCard == null) {
        break missingId;
      }

      id = R.id.t3_tnew_ekey;
      EditText t3TnewEkey = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewEkey == null) {
        break missingId;
      }

      id = R.id.t3_tnew_fresh;
      Button t3TnewFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewFresh == null) {
        break missingId;
      }

      id = R.id.t3_tnew_khbh;
      Spinner t3TnewKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewKhbh == null) {
        break missingId;
      }

      id = R.id.t3_tnew_name;
      EditText t3TnewName = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewName == null) {
        break missingId;
      }

      id = R.id.t3_tnew_ok;
      Button t3TnewOk = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewOk == null) {
        break missingId;
      }

      id = R.id.t3_tnew_phone;
      EditText t3TnewPhone = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewPhone == null) {
        break missingId;
      }

      id = R.id.t3_tnew_tour;
      Spinner t3TnewTour = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewTour == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityT3tournewBinding((LinearLayout) rootView, t3TnewBack, t3TnewCard,
          t3TnewEkey, t3TnewFresh, t3TnewKhbh, t3TnewName, t3TnewOk, t3TnewPhone, t3TnewTour);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
