package com.welrarex.middleware.callback;

/**
 * Queried by the native result filter about a category (SKU): how many learned features it holds
 * and whether they were issued by the server (2) or not (0).
 */
public interface FilterListener {
    int getCountByCategoryData(String category);

    int getScoresByCategory(String category);
}
