/*
 * Registers this app module's own layout mapper with the merged mapper, so binding lookups for the
 * app's layouts can reach it.
 */
package androidx.databinding;

/** Stands for the app-level mapper the data-binding compiler writes; DataBindingUtil instantiates it by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priberio.aiavatar.DataBinderMapperImpl());
  }
}
