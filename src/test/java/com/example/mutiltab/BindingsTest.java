/*
 * Checks the generated view bindings against their layouts. Inflate must fill each field with the
 * view of the matching id and nesting. Bind on a tree that lacks a required view must fail with a
 * NullPointerException that names that id.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.mutiltab.databinding.ActivityT3tournewBinding;
import com.example.mutiltab.databinding.ActivityTprnmainBinding;
import com.example.mutiltab.databinding.FragmentFragtab5Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachBindingInflatesItsLayoutAndHoldsItsViews() {
        ActivityTprnmainBinding tprnmain = ActivityTprnmainBinding.inflate(inflater);
        assertEquals(R.id.unbondDevices, tprnmain.unbondDevices.getId());
        // The search button sits inside linearLayout1, not directly under the root.
        assertEquals(tprnmain.linearLayout1, tprnmain.searchDevices.getParent());

        ActivityT3tournewBinding t3tournew = ActivityT3tournewBinding.inflate(inflater);
        assertEquals(R.id.t3_tnew_tour, t3tournew.t3TnewTour.getId());
        assertEquals(t3tournew.getRoot(), t3tournew.t3TnewCard.getParent());

        FragmentFragtab5Binding fragtab5 = FragmentFragtab5Binding.inflate(inflater);
        assertEquals(R.id.t6_btn_work, fragtab5.t6BtnWork.getId());
        // The action button's image comes from the layout, so the layout must give it a drawable.
        assertNotNull(fragtab5.t6BtnAct.getDrawable());
    }

    @Test
    public void bindOnALayoutWithoutAViewNamesIt() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_tprnmain, null);
        ViewGroup buttons = root.findViewById(R.id.linearLayout1);
        // Takes out one required view, so bind has to report it.
        buttons.removeView(buttons.findViewById(R.id.searchDevices));
        try {
            ActivityTprnmainBinding.bind(root);
            // Thrown only if bind succeeded; as an AssertionError it escapes the
            // NullPointerException catch below.
            throw new AssertionError("bind found a view that is not there");
        } catch (NullPointerException expected) {
            // The message must end with the missing view's resource name.
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("id/searchDevices"));
        }
    }
}
