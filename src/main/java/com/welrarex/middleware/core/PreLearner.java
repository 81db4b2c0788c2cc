/*
 * Copies features from a prebuilt SQLite table T, with category and feature columns, into the
 * feature store for SKUs that have none. beginLearn must succeed before either learn method, and
 * endLearn closes the database afterwards. The list form matches products against every category
 * in the table, while the single-SKU form takes the first row matching a caller-supplied
 * condition. Each copied feature is also written through DatabaseManager.addNamedFeature, whose
 * returned id becomes the FeatureEntry's id.
 */
package com.welrarex.middleware.core;

import app.log.layout.StringUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.FeatureEntry;
import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.cache.PreDbHelper;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middlewareInterface.bean.Product;

import java.util.List;

public class PreLearner {

    /**
     * Null until beginLearn succeeds; endLearn closes the database but does not reset the field.
     */
    private SQLiteDatabase database = null;

    /**
     * Returns how many products received features. Products that already had features are marked
     * completed without being counted.
     */
    public int learn(List<Product> products) {
        int count = 0;
        FeatureSearchManager featureStore = ((MiddlewareImpl) Middleware.getInstance()).getFeatureStore();
        Cursor rawQuery = database.rawQuery("SELECT category FROM T GROUP BY category", null);
        rawQuery.moveToFirst();
        int len = 0;
        // len counts only products completed in this call, so the loop stops early once that count
        // reaches the list size; otherwise it runs through every category.
        while (!rawQuery.isAfterLast() && len != products.size()) {
            String category = rawQuery.getString(0);
            for (Product product : products) {
                if (!product.isCompleted()) {
                    // A product that already has features skips matching and is completed right
                    // away.
                    if (featureStore.hasNoFeatures(product.getSku())) {
                        // a product without features stays pending until a matching category is found
                        if (!product.match(category)) {
                            continue;
                        }
                        Cursor featureQuery = database.rawQuery("SELECT feature FROM T WHERE category=?", new String[]{category});
                        featureQuery.moveToFirst();
                        // Every feature row of the matched category is copied, so one product can
                        // gain several entries.
                        while (!featureQuery.isAfterLast()) {
                            String featureText = featureQuery.getString(0);
                            long addNamedFeature = DatabaseManager.getInstance().addNamedFeature(product.getSku(), category, featureText);
                            FeatureEntry featureEntry = new FeatureEntry(product.getSku(), DeviceInfo2.parseFloatArray(featureText), String.valueOf(addNamedFeature));
                            featureStore.addFeature(featureEntry, false, 2);
                            featureQuery.moveToNext();
                        }
                        featureQuery.close();
                        count++;
                        LogcatManager.printLogcat("%s成功匹配", product.getName());
                    }
                    // Marking the product completed keeps later categories from processing it
                    // again.
                    product.setCompleted(true);
                    len++;
                }
            }
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return count;
    }

    /**
     * Returns false when the helper gives no database; the learn methods dereference the field, so
     * they must not run then.
     */
    public boolean beginLearn() {
        database = PreDbHelper.getInstance().open();
        if(database != null){
            return true;
        }
        return false;
    }

    public void endLearn() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * condition is appended verbatim after "WHERE category ", so it carries the operator and
     * placeholders, for example "= ?" with args {"x"}. Only the first matching row is copied, and
     * it is stored under mark as its category. Returns true only when a row was added.
     */
    public boolean learn(String sku, String mark, String condition, String[] args) {
        boolean flag = false;
        FeatureSearchManager featureStore = ((MiddlewareImpl) Middleware.getInstance()).getFeatureStore();
        if (featureStore.hasNoFeatures(sku)) {
            Cursor rawQuery = database.rawQuery(StringUtils.concat("SELECT feature,category FROM T WHERE category ", condition), args);
            if (rawQuery.moveToFirst()) {
                String featureText = rawQuery.getString(0);
                LogcatManager.printLogcat("预学习%s - %s", mark, rawQuery.getString(1));
                long addNamedFeature = DatabaseManager.getInstance().addNamedFeature(sku, mark, featureText);
                FeatureEntry featureEntry = new FeatureEntry(sku, DeviceInfo2.parseFloatArray(featureText), String.valueOf(addNamedFeature));
                featureStore.addFeature(featureEntry, false, 2);
                flag = true;
            }
            rawQuery.close();
        }
        return flag;
    }
}
