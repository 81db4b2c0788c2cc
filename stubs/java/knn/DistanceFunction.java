/*
 * Stand-in for the distance functions of the nearest-neighbour index library (an HNSW index) that
 * the recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package knn;

import java.io.Serializable;

/**
 * Distance between two vectors; smaller is closer.
 */
public interface DistanceFunction<TVector, TDistance> extends Serializable {
    TDistance distance(TVector u, TVector v);

    /**
     * Cosine distance of float vectors: 1 minus the cosine of the angle between them.
     */
    final class FloatDistance implements DistanceFunction<float[], Float> {
        @Override
        public Float distance(float[] u, float[] v) {
            float dot = 0f;
            float nu = 0f;
            float nv = 0f;
            for (int i = 0; i < u.length; i++) {
                dot += u[i] * v[i];
                nu += u[i] * u[i];
                nv += v[i] * v[i];
            }
            return 1f - dot / (float) (Math.sqrt(nu) * Math.sqrt(nv));
        }
    }

    FloatDistance DEFAULT = new FloatDistance();
}
