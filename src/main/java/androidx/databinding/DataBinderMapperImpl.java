package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data-binding compiler makes it: it joins
 * the app's mapper (which adds the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.pelvetra.intelligentcouplet.DataBinderMapperImpl());
    }
}
