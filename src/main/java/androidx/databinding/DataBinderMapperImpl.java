package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads, as the data binding compiler would generate it:
 * it hands on to the app module's mappers, which add their own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanrorex.bubble.DataBinderMapperImpl());
        addMapper(new com.lanrorex.bubble.core.DataBinderMapperImpl());
    }
}
