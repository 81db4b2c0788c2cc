package app.delegate;

import app.types2.Holder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty<V> {
    public V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    public void beforeChange(Holder property) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    public final Object getValue(Holder property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    /**
     * beforeChange always runs before the new value is stored, so an override sees the old value.
     * The cast is unchecked, so a value of the wrong type is stored without error.
     */
    public final void setValue(Object obj, Holder property) {
        Intrinsics.checkNotNullParameter(property, "property");
        beforeChange(property);
        this.value = (V) obj;
    }
}
