/*
 * Collects scored feature entries into per-name sorted sets: score 0 goes to rejectedScores and
 * other scores go to matchedScores, and each such entry is also appended to allEntries. Entries
 * whose name is in allowedIds skip the sets and are summed into one ScoreBucket per name;
 * flushBuckets later averages each bucket into two features added through addFeature.
 * setAllowedIds must be called before addEntry for bucketing to apply, and flushBuckets after the
 * last addEntry. After each non-bucketed entry, progress goes to the callback set by setCallback.
 */
package com.welrarex.middleware.bean;

import cn.calmebex.yoyouicore.learn.KindComparator;

import com.welrarex.middleware.callback.ProgressCallback;
import com.welrarex.middleware.core.MiddlewareImpl;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScoreCollector {

    public Map<String, SortedSet<ScoreInfo>> rejectedScores = new ConcurrentHashMap<>();
    public Map<String, SortedSet<ScoreInfo>> matchedScores = new ConcurrentHashMap<>();
    public List<FeatureEntry> allEntries = new CopyOnWriteArrayList<>();
    // per-name accumulators for entries whose name is in allowedIds
    public Map<String, ScoreBucket> buckets = new ConcurrentHashMap<>();

    /**
     * Null turns bucketing off. Membership is checked against each entry's name, not its id.
     */
    public List<String> allowedIds;
    private int callbackTag;
    private ProgressCallback callback;

    public void setAllowedIds(List<String> allowedIds) {
        this.allowedIds = allowedIds;
    }

    /**
     * The callback must be a MiddlewareImpl, because addEntry casts it before it reports progress.
     */
    public void setCallback(int tag, ProgressCallback progressCallback) {
        this.callback = progressCallback;
        callbackTag = tag;
    }

    /**
     * The returned map is new, but each value is the same SortedSet instance held in
     * rejectedScores, so adding to a set shows through both maps.
     */
    public Map<String, SortedSet<ScoreInfo>> copyRejectedScores() {
        Map<String, SortedSet<ScoreInfo>> copy = new HashMap<>();
        for (String name : this.rejectedScores.keySet()) {
            copy.put(name, this.rejectedScores.get(name));
        }
        return copy;
    }

    /**
     * Equality and hashCode depend on id alone; score and priority play no part.
     */
    public static class ScoreInfo {
        public float scores;
        public String id;
        public int priority;

        @Override
        public String toString() {
            return "Info{" +
                    "scores=" + scores +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ScoreInfo other = (ScoreInfo) obj;
            return id != null ? id.equals(other.id) : other.id == null;
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }

    /**
     * Splits one name's vectors into two running sums. The first entry seeds sumFirst, the second
     * seeds sumSecond, and later entries alternate. For example, vectors a, b, c, d give sumFirst
     * a+d and sumSecond b+c, each with a count of 2.
     */
    public class ScoreBucket {
        String id;
        float[] sumFirst;
        float[] sumSecond;
        float countFirst = 0f, countSecond = 0f;
        boolean toggle;

        /**
         * Divides each sum element by element by its count, in place, so a count of 2 halves every
         * element. The loop runs over sumFirst's length. A second call would divide again.
         */
        public void averageSums() {
            for (int i = 0; i < sumFirst.length; i++) {
                if (countFirst > 0) sumFirst[i] /= countFirst;
                if (countSecond > 0) sumSecond[i] /= countSecond;
            }
        }

        public void add(FeatureEntry entry) {
            id = entry.getName();
            if (sumFirst == null) {
                // Keeps the entry's own array, so accumulating later vectors writes into that
                // entry's feature.
                sumFirst = entry.vector();
                countFirst = 1;
            } else if (sumSecond == null) {
                sumSecond = entry.vector();
                countSecond = 1;
            } else {
                // later entries alternate between the two sums
                if (toggle) {
                    accumulate(sumFirst, entry.vector());
                    countFirst++;
                } else {
                    accumulate(sumSecond, entry.vector());
                    countSecond++;
                }
            }
        }

        public void accumulate(float[] dst, float[] src) {
            // A length mismatch returns before adding and before flipping toggle, so the next
            // entry targets the same sum.
            if (dst.length != src.length) return;
            toggle = !toggle;
            for (int i = 0; i < dst.length; i++) dst[i] += src[i];
        }
    }

    public static final Comparator scoreOrder = new KindComparator(4);

    public void addEntry(FeatureEntry entry, float score, int priority) {
        if (allowedIds != null && allowedIds.contains(entry.getName())) {
            // For an allowed name, an exact score of 1 is dropped without touching any bucket or
            // set.
            if (score == 1) return;
            synchronized (this) {
                ScoreBucket bucket = buckets.get(entry.getName());
                if (bucket == null) {
                    bucket = new ScoreBucket();
                    buckets.put(entry.getName(), bucket);
                }
                bucket.add(entry);
            }
            return;
        }

        entry.setFlag(score == 0);
        this.allEntries.add(entry);
        ScoreInfo info = new ScoreInfo();
        info.scores = score;
        info.id = entry.id();
        info.priority = priority;

        // Any score other than exactly 0, negative values included, selects matchedScores.
        Map<String, SortedSet<ScoreInfo>> map = score == 0 ? this.rejectedScores : matchedScores;
        SortedSet<ScoreInfo> scoreList = map.get(entry.getName());
        synchronized (this) {
            if (scoreList == null) {
                // Ordering inside each set comes from scoreOrder, not from ScoreInfo.equals.
                scoreList = new TreeSet<>(scoreOrder);
                scoreList.add(info);
                map.put(entry.getName(), scoreList);
            } else {
                scoreList.add(info);
            }
        }
        // Reports the current size of allEntries with the tag given to setCallback.
        if(callback != null){
            ((MiddlewareImpl)callback).reportLoadProgressFirstHalf(allEntries.size(), callbackTag);
        }
    }

    public void addFeature(String name, String id, float[] arr) {
        if (arr == null) return;
        FeatureEntry entry = new FeatureEntry(name, arr, id);

        ScoreInfo info = new ScoreInfo();
        // Features added here get score 2 and priority 0 and always go to rejectedScores. Unlike
        // addEntry, this method reports no progress.
        info.scores = 2;
        info.id = id;
        info.priority = 0;

        SortedSet<ScoreInfo> scoreList = this.rejectedScores.get(entry.getName());
        if (scoreList == null) {
            scoreList = new TreeSet<>(scoreOrder);
            this.rejectedScores.put(entry.getName(), scoreList);
        }
        scoreList.add(info);
        this.allEntries.add(entry);
    }

    /**
     * Ids must be decimal integer strings, or parseInt throws. The method returns 0 only for the
     * same object. Otherwise it returns 1 when o1's id is larger and -1 in every other case, so
     * two objects with equal ids give -1.
     */
    private static int compareIds(ScoreInfo o1, ScoreInfo o2) {
        if (o1 == o2) return 0;
        int id1 = Integer.parseInt(o1.id);
        int id2 = Integer.parseInt(o2.id);
        return id1 > id2 ? 1 : -1;
    }

    public static int compare(ScoreInfo o1, ScoreInfo o2) {
        return compareIds(o1, o2);
    }

    public void flushBuckets() {
        // Ids start at Integer.MIN_VALUE and rise by one per feature, giving "-2147483648",
        // "-2147483647" and so on. They stay numeric for compareIds and are distinct within one
        // flush.
        int seqId = Integer.MIN_VALUE;
        for (String name : buckets.keySet()) {
            ScoreBucket bucket = buckets.get(name);
            if (bucket != null) {
                bucket.averageSums();
                // Each bucket yields two features under its name: the averaged sumFirst, then
                // sumSecond. A null sumSecond, which happens when the bucket got only one entry,
                // is skipped by addFeature.
                addFeature(bucket.id, String.valueOf(seqId++), bucket.sumFirst);
                addFeature(bucket.id, String.valueOf(seqId++), bucket.sumSecond);
            }
        }
    }

    /**
     * Copies the same way as copyRejectedScores: the map is new, but its sets are shared with
     * matchedScores.
     */
    public Map<String, SortedSet<ScoreInfo>> copyMatchedScores() {
        Map<String, SortedSet<ScoreInfo>> copy = new HashMap<>();
        for (String name : this.matchedScores.keySet()) {
            copy.put(name, this.matchedScores.get(name));
        }
        return copy;
    }
}
