package androidx.databinding;

/**
 * Stand-in for the mapper that the data binding compiler generates for the app: it joins the
 * mappers of the app's modules that use data binding.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.here.ftu.DataBinderMapperImpl());
    }
}
