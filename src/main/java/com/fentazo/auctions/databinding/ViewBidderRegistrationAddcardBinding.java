/*
 * Binds the bidder-registration add-card layout to a ColorManager, coloring a label, a plain
 * view's background, the add-card button and the pickup spinner from its theme and button-text
 * colors. The constructor maps the inflated views into fields and calls invalidateAll, which marks
 * everything dirty and schedules a rebind; setColorManager sets its own dirty bit the same way.
 * executeBindings reads and clears the dirty bits under the lock and reapplies all colors whenever
 * either bit is set. The static inflate and bind methods end in the constructor only for a view
 * whose tag matches this layout.
 */
package com.fentazo.auctions.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentazo.auctions.R;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.adapter.ColorBindingAdapter;

public class ViewBidderRegistrationAddcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView lblCreditCardDisclaimer;
    public final LinearLayout linearLocationPickup;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView4;
    @Nullable
    private ColorManager mColorManager;
    /**
     * Bit 1 means the ColorManager changed and bit 2 means a full rebind was requested; reads and
     * writes are synchronized on this. The constructor's invalidateAll replaces the initial -1
     * with 2.
     */
    private long mDirtyFlags = -1;
    public final Button registrationAddNewCard;
    public final View registrationAddNewCardDivider;
    public final LinearLayout registrationUserCreditCard;
    public final Spinner spinnerPickupLocation;
    public final TextView textView;

    static {
        // Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 hold the views
        // carrying binding expressions, which are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.registration_user_credit_card, 6);
        sViewsWithIds.put(R.id.registration_add_new_card_divider, 7);
        sViewsWithIds.put(R.id.lblCreditCardDisclaimer, 8);
        sViewsWithIds.put(R.id.linearLocationPickup, 9);
    }

    public ViewBidderRegistrationAddcardBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the total slot count, indices 0 to 9, and each slot receives the view found either
        // by its binding tag or through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.lblCreditCardDisclaimer = (TextView) bindings[8];
        this.linearLocationPickup = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the tag-found views, slots 0 to 4, have their tags cleared after mapping; views
        // reached by id keep whatever tag they had.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.registrationAddNewCard = (Button) bindings[1];
        this.registrationAddNewCard.setTag(null);
        this.registrationAddNewCardDivider = (View) bindings[7];
        this.registrationUserCreditCard = (LinearLayout) bindings[6];
        this.spinnerPickupLocation = (Spinner) bindings[3];
        this.spinnerPickupLocation.setTag(null);
        this.textView = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies colors even if no
        // ColorManager is ever set, in which case every color is 0.
        invalidateAll();
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root's tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.view_bidder_registration_addcard, null, false), bindingComponent);
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBidderRegistrationAddcardBinding) DataBindingUtil.inflate(inflater, R.layout.view_bidder_registration_addcard, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws, including
        // one with a null tag.
        if ("layout/view_bidder_registration_addcard_0".equals(view.getTag())) {
            return new ViewBidderRegistrationAddcardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with 2, which is harmless because executeBindings tests
            // both bits together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 7 is accepted and routed to setColorManager, returning true; any other id returns
     * false. A non-ColorManager object for id 7 throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setColorManager((ColorManager) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setColorManager(@Nullable ColorManager colorManager) {
        // The field is written outside the lock while only the dirty bit is set inside it.
        this.mColorManager = colorManager;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property listeners about id 7 before scheduling the rebind that applies the new
        // colors.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ColorManager getColorManager() {
        return this.mColorManager;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a change arriving while colors are
            // being applied sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ColorManager mColorManager = this.mColorManager;
        // Stays 0 when the ColorManager is null, so the text colors and background become ARGB 0,
        // which is fully transparent.
        int mColorManagerThemeColor = 0;
        int mColorManagerBtnTextColor = 0;
        // Mask 3 covers both dirty bits; for example after invalidateAll, 2 & 3 = 2, which is
        // nonzero, so colors are read and applied.
        if ((dirtyFlags & 3) != 0 && mColorManager != null) {
            mColorManagerThemeColor = mColorManager.getThemeColor();
            mColorManagerBtnTextColor = mColorManager.getBtnTextColor();
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView2.setTextColor(mColorManagerThemeColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mColorManagerThemeColor));
            this.registrationAddNewCard.setTextColor(mColorManagerBtnTextColor);
            // These adapters receive the manager itself, possibly null, rather than colors
            // extracted from it.
            ColorBindingAdapter.setThemedBackground(this.registrationAddNewCard, mColorManager, null);
            ColorBindingAdapter.setViewTint(this.spinnerPickupLocation, mColorManager);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields with super, so there are no field
        // changes to react to.
        return false;
    }
}
