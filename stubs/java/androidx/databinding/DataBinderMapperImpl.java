/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
 * generates into an app (no data binding compiler runs here): the app module's mapper, whose
 * dependencies bring in the library modules' mappers.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garsavel.kpos.DataBinderMapperImpl());
    }
}
