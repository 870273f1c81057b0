/*
 * Turns an inflated root view and its layout resource id into the matching binding class. A layout
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, and that constant
 * picks a switch case. The case checks the view's tag before it builds the binding. getLayoutId
 * works the other way, from a tag string to a resource id, through InnerLayoutIdLookup. The two
 * tables and the switch must list the same layouts with the same tag strings, or a layout resolves
 * in one direction but not the other.
 */
package com.priberio.aiavatar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.priberio.aiavatar.databinding.AiArtFragmentBindingImpl;
import com.priberio.aiavatar.databinding.DiscoverSortFragmentBindingImpl;
import com.priberio.aiavatar.databinding.ExploreFragmentBindingImpl;
import com.priberio.aiavatar.databinding.FragmentAboutContentBindingImpl;
import com.priberio.aiavatar.databinding.FragmentMyArtDetailBindingImpl;
import com.priberio.aiavatar.databinding.FragmentViewstubBindingImpl;
import com.priberio.aiavatar.databinding.MyArtFragmentBindingImpl;
import com.priberio.aiavatar.databinding.MyRatioFragmentBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The data-binding compiler's mapper for this module: maps the 8 data-binding layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout not handled here.
   */
  private static final int LAYOUT_AIARTFRAGMENT = 1;
  private static final int LAYOUT_DISCOVERSORTFRAGMENT = 2;
  private static final int LAYOUT_EXPLOREFRAGMENT = 3;
  private static final int LAYOUT_FRAGMENTABOUTCONTENT = 4;
  private static final int LAYOUT_FRAGMENTMYARTDETAIL = 5;
  private static final int LAYOUT_FRAGMENTVIEWSTUB = 6;
  private static final int LAYOUT_MYARTFRAGMENT = 7;
  private static final int LAYOUT_MYRATIOFRAGMENT = 8;

  /**
   * Maps R.layout resource ids, which are large and not contiguous, to the constants 1 to 8 above;
   * the capacity of 8 matches the eight entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.ai_art_fragment, LAYOUT_AIARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.discover_sort_fragment, LAYOUT_DISCOVERSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.explore_fragment, LAYOUT_EXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.fragment_about_content, LAYOUT_FRAGMENTABOUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.fragment_my_art_detail, LAYOUT_FRAGMENTMYARTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.fragment_viewstub, LAYOUT_FRAGMENTVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.my_art_fragment, LAYOUT_MYARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.aiavatar.R.layout.my_ratio_fragment, LAYOUT_MYRATIOFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the test below fails
    // and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's tag names the layout variant it was inflated from; without a tag no variant can
      // be matched, so this is an error rather than a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_AIARTFRAGMENT: {
          // Only the variant with the _0 suffix is accepted; a tag such as
          // layout/ai_art_fragment_1 reaches the throw below, and the message carries the tag it
          // received.
          if ("layout/ai_art_fragment_0".equals(tag)) {
            return new AiArtFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_art_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_DISCOVERSORTFRAGMENT: {
          if ("layout/discover_sort_fragment_0".equals(tag)) {
            return new DiscoverSortFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_sort_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_EXPLOREFRAGMENT: {
          if ("layout/explore_fragment_0".equals(tag)) {
            return new ExploreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTABOUTCONTENT: {
          if ("layout/fragment_about_content_0".equals(tag)) {
            return new FragmentAboutContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_content is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMYARTDETAIL: {
          if ("layout/fragment_my_art_detail_0".equals(tag)) {
            return new FragmentMyArtDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_art_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIEWSTUB: {
          if ("layout/fragment_viewstub_0".equals(tag)) {
            return new FragmentViewstubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewstub is invalid. Received: " + tag);
        }
        case LAYOUT_MYARTFRAGMENT: {
          if ("layout/my_art_fragment_0".equals(tag)) {
            return new MyArtFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_art_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MYRATIOFRAGMENT: {
          if ("layout/my_ratio_fragment_0".equals(tag)) {
            return new MyRatioFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ratio_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every listed id either
    // returns a binding or throws, since the switch covers all eight local constants.
    return null;
  }

  /**
   * None of these layouts is bound as several root views, so this overload returns null for every
   * id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers test for 0 rather than
    // catch an exception.
    if (tag == null) {
      return 0;
    }
    // Example: layout/explore_fragment_0 gives R.layout.explore_fragment, while
    // layout/explore_fragment_1 misses and gives 0; the null check is needed because unboxing a
    // missing entry would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is present, giving _all; any other id is absent from the SparseArray and
    // yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper depends on no other mapper; a new list is made on each call, so a caller may
    // change it freely.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Kept in a nested holder so the JVM fills the table only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern: the tag table is filled on the first getLayoutId call. Its keys are the
   * exact tags getDataBinder checks, and its values are the ids INTERNAL_LAYOUT_ID_LOOKUP maps
   * from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/ai_art_fragment_0", com.priberio.aiavatar.R.layout.ai_art_fragment);
      sKeys.put("layout/discover_sort_fragment_0", com.priberio.aiavatar.R.layout.discover_sort_fragment);
      sKeys.put("layout/explore_fragment_0", com.priberio.aiavatar.R.layout.explore_fragment);
      sKeys.put("layout/fragment_about_content_0", com.priberio.aiavatar.R.layout.fragment_about_content);
      sKeys.put("layout/fragment_my_art_detail_0", com.priberio.aiavatar.R.layout.fragment_my_art_detail);
      sKeys.put("layout/fragment_viewstub_0", com.priberio.aiavatar.R.layout.fragment_viewstub);
      sKeys.put("layout/my_art_fragment_0", com.priberio.aiavatar.R.layout.my_art_fragment);
      sKeys.put("layout/my_ratio_fragment_0", com.priberio.aiavatar.R.layout.my_ratio_fragment);
    }
  }
}
