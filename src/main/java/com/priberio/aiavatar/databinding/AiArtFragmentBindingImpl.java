/*
 * Binds the views of an AI art layout that has no layout variables. The constructor has
 * mapBindings walk the inflated tree into a 23-slot array, with sViewsWithIds placing each view
 * that has an id in its slot. It then hands those slots to the superclass in a fixed order and
 * clears the root's tag. mDirtyFlags holds the rebind state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.priberio.aiavatar.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.aiavatar.R;

public class AiArtFragmentBindingImpl extends AiArtFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.txtPrompt, 2);
        sViewsWithIds.put(R.id.imvLamp, 3);
        sViewsWithIds.put(R.id.txtINeed, 4);
        sViewsWithIds.put(R.id.iNeedPrompt, 5);
        sViewsWithIds.put(R.id.ctrlPrompt, 6);
        sViewsWithIds.put(R.id.txtEnter, 7);
        sViewsWithIds.put(R.id.txtAnyThings, 8);
        sViewsWithIds.put(R.id.imvHistory, 9);
        sViewsWithIds.put(R.id.imvClear, 10);
        sViewsWithIds.put(R.id.txtMaxLength, 11);
        sViewsWithIds.put(R.id.txtSelectStyle, 12);
        sViewsWithIds.put(R.id.rcvStyle, 13);
        sViewsWithIds.put(R.id.txtAdvancedSettings, 14);
        sViewsWithIds.put(R.id.btnChooseSettings, 15);
        sViewsWithIds.put(R.id.ctrlImageCount, 16);
        sViewsWithIds.put(R.id.sliderImage, 17);
        sViewsWithIds.put(R.id.txtNumberImage, 18);
        sViewsWithIds.put(R.id.btnGeneration, 19);
        sViewsWithIds.put(R.id.txtRatio, 20);
        sViewsWithIds.put(R.id.txtInspirationPrompt, 21);
        sViewsWithIds.put(R.id.rcvInspiration, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 23 slots are the root plus the 22 ids above; for example R.id.rcvInspiration lands in
     * slot 22 and R.id.btnChooseSettings in slot 15.
     */
    public AiArtFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AiArtFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each argument reads the slot its id was given above, so bindings[15] is the
        // btnChooseSettings view and bindings[1] is the view with R.id.rootView. Adding or
        // removing an id means changing the slot numbers, the size 23 and this argument list
        // together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.priberio.mytools.customview.OrientationTouchRecyclerView) bindings[22]
            , (com.priberio.mytools.customview.OrientationTouchRecyclerView) bindings[13]
            , (com.priberio.aiavatar.extensions.binding.MyNestedScrollView) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Slot 0 is the layout root, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any non-zero value means a pass is still pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so clearing the flags is the whole pass; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
