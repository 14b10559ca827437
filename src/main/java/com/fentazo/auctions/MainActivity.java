/*
 * Inflates the generated binding for the add-card layout, gives it a ColorManager tied to this
 * activity so its binding expressions can colour views, and makes the binding's root the content
 * view.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBinding;

/** The launcher: shows the add-card bidder registration view in the app's colours. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBidderRegistrationAddcardBinding binding =
                ViewBidderRegistrationAddcardBinding.inflate(getLayoutInflater());
        // Without this call the binding has no manager and the views stay uncoloured, which
        // MainActivityTest checks.
        binding.setColorManager(new ColorManager(this));
        setContentView(binding.getRoot());
    }
}
