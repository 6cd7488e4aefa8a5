/*
 * Gives typed access to the views of the activity_tprnmain layout. Both inflate overloads build
 * the tree and pass its root to bind, which looks up six views by resource ID in a fixed order and
 * passes them with the root to the private constructor. The first absent ID ends the lookup with a
 * NullPointerException naming it, and the root must be a LinearLayout.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Instances come only from bind; every field is final and non-null once the constructor runs.
 */
public final class ActivityTprnmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bondDevices;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button openBluetoothTb;

  @NonNull
  public final Button searchDevices;

  @NonNull
  public final ImageButton tpMainBack;

  @NonNull
  public final ListView unbondDevices;

  private ActivityTprnmainBinding(@NonNull LinearLayout rootView, @NonNull ListView bondDevices,
      @NonNull LinearLayout linearLayout1, @NonNull Button openBluetoothTb,
      @NonNull Button searchDevices, @NonNull ImageButton tpMainBack,
      @NonNull ListView unbondDevices) {
    this.rootView = rootView;
    this.bondDevices = bondDevices;
    this.linearLayout1 = linearLayout1;
    this.openBluetoothTb = openBluetoothTb;
    this.searchDevices = searchDevices;
    this.tpMainBack = tpMainBack;
    this.unbondDevices = unbondDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, which is a different object from linearLayout1.
    return rootView;
  }

  @NonNull
  public static ActivityTprnmainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTprnmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tprnmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTprnmainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so that a break leaves it naming the missing view; with
    // bondDevices absent the later five IDs are never checked.
    missingId: {
      id = R.id.bondDevices;
      ListView bondDevices = ViewBindings.findChildViewById(rootView, id);
      if (bondDevices == null) {
        break missingId;
      }

      // linearLayout1 is searched for below the root, so the root itself does not satisfy this
      // lookup even though it is also a LinearLayout.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.openBluetooth_tb;
      Button openBluetoothTb = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothTb == null) {
        break missingId;
      }

      id = R.id.searchDevices;
      Button searchDevices = ViewBindings.findChildViewById(rootView, id);
      if (searchDevices == null) {
        break missingId;
      }

      id = R.id.tp_main_back;
      ImageButton tpMainBack = ViewBindings.findChildViewById(rootView, id);
      if (tpMainBack == null) {
        break missingId;
      }

      id = R.id.unbondDevices;
      ListView unbondDevices = ViewBindings.findChildViewById(rootView, id);
      if (unbondDevices == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityTprnmainBinding((LinearLayout) rootView, bondDevices, linearLayout1,
          openBluetoothTb, searchDevices, tpMainBack, unbondDevices);
    }
    // The numeric ID is converted to its full resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
