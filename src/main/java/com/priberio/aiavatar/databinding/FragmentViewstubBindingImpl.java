/*
 * Binds fragment_viewstub, whose FrameLayout root holds only a ViewStub, and wraps that stub in a
 * ViewStubProxy that the base class exposes. The stub's layout is not inflated here. Once it is
 * inflated through the proxy, each pass of this binding also runs the stub's binding.
 */
package com.priberio.aiavatar.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.aiavatar.R;

/**
 * Binding for fragment_viewstub with no variables and no observed fields:
 * the stub's own binding is made when the stub inflates (ViewStubProxy) and runs with this one.
 */
public class FragmentViewstubBindingImpl extends FragmentViewstubBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentViewStub, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentViewstubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are 2 slots: the root and the stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentViewstubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // Registers this binding as the parent, so the binding made when the stub inflates uses
        // this binding's component.
        this.fragmentViewStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty and posts a rebind, and that rebind also reaches the
                // stub's binding once it exists.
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
            mDirtyFlags = 0;
        }
        // Before the stub inflates, getBinding is null and only the flag is cleared. Afterwards,
        // the inner binding's pending changes run in the same pass.
        if (fragmentViewStub.getBinding() != null) {
            executeBindingsOn(fragmentViewStub.getBinding());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
