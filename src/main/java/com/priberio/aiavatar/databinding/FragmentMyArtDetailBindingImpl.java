/*
 * Builds the concrete binding for fragment_my_art_detail. A static table gives each view with an
 * id a slot, mapBindings walks the inflated tree into a 13-slot array, and the private constructor
 * passes those slots to the parent constructor as typed views. No variables or observed fields
 * exist here. So the dirty-flag cycle, where invalidateAll sets a flag, requestRebind schedules
 * executeBindings and executeBindings clears the flag, binds nothing.
 */
package com.priberio.aiavatar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.aiavatar.R;

public class FragmentMyArtDetailBindingImpl extends FragmentMyArtDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array filled by mapBindings. Slot 0 is kept for the root, so 12
        // ids plus the root give the size 13 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyData, 1);
        sViewsWithIds.put(R.id.getPurchase, 2);
        sViewsWithIds.put(R.id.btnGetUnlimited, 3);
        sViewsWithIds.put(R.id.txtCount, 4);
        sViewsWithIds.put(R.id.imvInfor, 5);
        sViewsWithIds.put(R.id.btnUnLimited, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.rcvHistory, 9);
        sViewsWithIds.put(R.id.imvScroll, 10);
        sViewsWithIds.put(R.id.animation, 11);
        sViewsWithIds.put(R.id.imvLottie, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyArtDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so the emptyData include is found by its id in sViewsWithIds, like
        // any other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyArtDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (bindings[1] != null) ? com.priberio.aiavatar.databinding.LayoutEmptyImageBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.priberio.mytools.customview.OrientationTouchRecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root, which is how a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that one first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is synchronized because the scheduled rebind reads and clears the flags
        // apart from this call.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted and nothing is stored, since this class has no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent constructor, so no field change can affect a
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
