package com.welrarex.middleware.utils;

/**
 * Feature vectors are stored as comma-separated float text.
 */
public final class FeatureParser {

    private FeatureParser() {
    }

    /**
     * Empty or unparsable text gives null.
     */
    public static float[] parseFloatArray(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(",");
        float[] values = new float[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }
}
