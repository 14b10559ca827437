/*
 * Robolectric tests of the add-card layout's colour bindings. One test launches MainActivity and
 * checks every themed view. The others work on a bare binding, inflated from the application
 * context, that has no ColorManager. JUnit builds a new instance for each test, so every test gets
 * its own unbound mBinding.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ColorManager mColors = new ColorManager(RuntimeEnvironment.getApplication());
    private final ViewBidderRegistrationAddcardBinding mBinding = ViewBidderRegistrationAddcardBinding
            .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    /**
     * Picks the pickup label by position, as child 4 of the root, so reordering the layout's
     * children breaks every check that uses it.
     */
    private static TextView pickupLabel(View root) {
        return (TextView) ((ViewGroup) root).getChildAt(4);
    }

    @Test
    public void showsTheAddCardViewInTheAppColours() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Finds the root as the parent of textView, which assumes textView sits directly under it.
        View root = (View) activity.findViewById(R.id.textView).getParent();
        TextView button = activity.findViewById(R.id.registration_add_new_card);

        assertEquals(mColors.getThemeColor(), pickupLabel(root).getCurrentTextColor());
        // Child 6 is expected to have its background replaced by a solid theme-colour drawable,
        // hence the cast to ColorDrawable.
        assertEquals(mColors.getThemeColor(), ((ColorDrawable) ((ViewGroup) root).getChildAt(6).getBackground()).getColor());
        assertEquals(mColors.getBtnTextColor(), button.getCurrentTextColor());
        assertEquals(mColors.getThemeColor(), ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(mColors.getThemeColor(), activity.findViewById(R.id.spinner_pickup_location)
                .getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void bindRefusesAViewWithoutTheLayoutTag() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, () -> ViewBidderRegistrationAddcardBinding.bind(view));
    }

    @Test
    public void withoutColorManagerTheAdaptersLeaveTheViews() {
        // With no manager set, nothing may colour these views: text colours stay 0, the button
        // keeps a non-solid background and the spinner has no tint list.
        mBinding.executePendingBindings();

        assertEquals(0, pickupLabel(mBinding.getRoot()).getCurrentTextColor());
        assertEquals(0, mBinding.registrationAddNewCard.getCurrentTextColor());
        assertFalse(mBinding.registrationAddNewCard.getBackground() instanceof ColorDrawable);
        assertNull(mBinding.spinnerPickupLocation.getBackgroundTintList());
    }

    @Test
    public void onlyVariableSevenSetsTheColorManager() {
        // setVariable returns false for an id the binding does not handle and stores nothing, so
        // the next pass leaves the label uncoloured. Only id 7 is taken as the manager.
        assertFalse(mBinding.setVariable(8, mColors));
        mBinding.executePendingBindings();
        assertEquals(0, pickupLabel(mBinding.getRoot()).getCurrentTextColor());

        assertTrue(mBinding.setVariable(7, mColors));
        mBinding.executePendingBindings();
        assertEquals(mColors.getThemeColor(), pickupLabel(mBinding.getRoot()).getCurrentTextColor());
    }
}
