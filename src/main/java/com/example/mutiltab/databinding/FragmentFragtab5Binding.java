/*
 * Gives typed access to the thirteen ImageButtons of the fragment_fragtab5 layout. Both inflate
 * overloads build the tree and pass its root to bind, which looks each button up by resource ID in
 * a fixed order and passes them with the root to the private constructor. The first ID that cannot
 * be found ends the lookup with a NullPointerException naming that resource. Because the parent is
 * handed to the inflater but attaching is done separately, the three-argument inflate can yield a
 * root that is sized for a parent without being added to it.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Only bind creates instances, since the constructor is private; all thirteen button fields are
 * final, so each refers to the same view for the binding's lifetime.
 */
public final class FragmentFragtab5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6BtnAct;

  @NonNull
  public final ImageButton t6BtnAdd;

  @NonNull
  public final ImageButton t6BtnCash;

  @NonNull
  public final ImageButton t6BtnCon;

  @NonNull
  public final ImageButton t6BtnCus;

  @NonNull
  public final ImageButton t6BtnGet;

  @NonNull
  public final ImageButton t6BtnLink;

  @NonNull
  public final ImageButton t6BtnMon;

  @NonNull
  public final ImageButton t6BtnPro;

  @NonNull
  public final ImageButton t6BtnShop;

  @NonNull
  public final ImageButton t6BtnStype;

  @NonNull
  public final ImageButton t6BtnTotal;

  @NonNull
  public final ImageButton t6BtnWork;

  private FragmentFragtab5Binding(@NonNull LinearLayout rootView, @NonNull ImageButton t6BtnAct,
      @NonNull ImageButton t6BtnAdd, @NonNull ImageButton t6BtnCash, @NonNull ImageButton t6BtnCon,
      @NonNull ImageButton t6BtnCus, @NonNull ImageButton t6BtnGet, @NonNull ImageButton t6BtnLink,
      @NonNull ImageButton t6BtnMon, @NonNull ImageButton t6BtnPro, @NonNull ImageButton t6BtnShop,
      @NonNull ImageButton t6BtnStype, @NonNull ImageButton t6BtnTotal,
      @NonNull ImageButton t6BtnWork) {
    this.rootView = rootView;
    this.t6BtnAct = t6BtnAct;
    this.t6BtnAdd = t6BtnAdd;
    this.t6BtnCash = t6BtnCash;
    this.t6BtnCon = t6BtnCon;
    this.t6BtnCus = t6BtnCus;
    this.t6BtnGet = t6BtnGet;
    this.t6BtnLink = t6BtnLink;
    this.t6BtnMon = t6BtnMon;
    this.t6BtnPro = t6BtnPro;
    this.t6BtnShop = t6BtnShop;
    this.t6BtnStype = t6BtnStype;
    this.t6BtnTotal = t6BtnTotal;
    this.t6BtnWork = t6BtnWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, the view a caller returns or attaches in place
    // of the whole tree.
    return rootView;
  }

  @NonNull
  public static FragmentFragtab5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent-derived layout parameters
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragtab5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added with addView only when
    // attachToParent is true, and then parent must be non-null or the call fails.
    View root = inflater.inflate(R.layout.fragment_fragtab5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragtab5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so after a break id names the button that was absent;
    // lookups run in the order below, so with both t6_btn_cash and t6_btn_work absent the message
    // names t6_btn_cash and the later ones are never checked.
    missingId: {
      // Each button is searched for below the root, so an ID carried only by the root itself would
      // not satisfy a lookup.
      id = R.id.t6_btn_act;
      ImageButton t6BtnAct = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnAct == null) {
        break missingId;
      }

      id = R.id.t6_btn_add;
      ImageButton t6BtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnAdd == null) {
        break missingId;
      }

      id = R.id.t6_btn_cash;
      ImageButton t6BtnCash = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCash == null) {
        break missingId;
      }

      id = R.id.t6_btn_con;
      ImageButton t6BtnCon = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCon == null) {
        break missingId;
      }

      id = R.id.t6_btn_cus;
      ImageButton t6BtnCus = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCus == null) {
        break missingId;
      }

      id = R.id.t6_btn_get;
      ImageButton t6BtnGet = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnGet == null) {
        break missingId;
      }

      id = R.id.t6_btn_link;
      ImageButton t6BtnLink = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnLink == null) {
        break missingId;
      }

      id = R.id.t6_btn_mon;
      ImageButton t6BtnMon = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnMon == null) {
        break missingId;
      }

      id = R.id.t6_btn_pro;
      ImageButton t6BtnPro = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnPro == null) {
        break missingId;
      }

      id = R.id.t6_btn_shop;
      ImageButton t6BtnShop = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnShop == null) {
        break missingId;
      }

      id = R.id.t6_btn_stype;
      ImageButton t6BtnStype = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnStype == null) {
        break missingId;
      }

      id = R.id.t6_btn_total;
      ImageButton t6BtnTotal = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnTotal == null) {
        break missingId;
      }

      // Last of the thirteen checks; passing it means every button was found.
      id = R.id.t6_btn_work;
      ImageButton t6BtnWork = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnWork == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentFragtab5Binding((LinearLayout) rootView, t6BtnAct, t6BtnAdd, t6BtnCash,
          t6BtnCon, t6BtnCus, t6BtnGet, t6BtnLink, t6BtnMon, t6BtnPro, t6BtnShop, t6BtnStype,
          t6BtnTotal, t6BtnWork);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name so the
    // exception message says which button the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
