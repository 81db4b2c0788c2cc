/*
 * Wraps a name, an id and a feature vector as an item for the jelmerk knn library, which reads it
 * through id, vector, dimensions and version. Equality and hashing use only the id and the name,
 * so two entries with different vectors but the same id and name count as equal.
 */
package com.welrarex.middleware.bean;

public class FeatureEntry implements com.github.jelmerk.knn.Item<String, float[]> {
    private final float[] feature;
    private String name;

    private final String id;

    @Override
    public String toString() {
        return "{"+ name + ", " + id +'}';
    }

    public FeatureEntry(String name, float[] arr, String id) {
        this.id = id;
        this.name = name;
        // The array is kept as given, not copied, so vector returns the caller's instance, and
        // later writes to that array show here.
        feature = arr;
    }

    public void setFlag(boolean flag) {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public long version() {
        // Returns 0 for every entry, so all entries report the same version.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public float[] vector() {
        return feature;
    }

    @Override
    public int dimensions() {
        // Throws a NullPointerException if the entry was built with a null array.
        return feature.length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeatureEntry that = (FeatureEntry) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
