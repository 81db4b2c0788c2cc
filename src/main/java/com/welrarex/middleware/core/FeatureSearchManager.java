/*
 * Keeps an HNSW nearest-neighbour index of image feature vectors, together with two per-SKU score
 * sets (one for dynamic features, one for fixed features), and answers which SKUs a query vector
 * resembles. loadConfig reads the size limits and creates the picture collector. loadFeatures then
 * builds the index and fills both maps, either from stored picture records plus server-delivered
 * features or by re-extracting backup pictures. After that, addFeature, the remove methods and
 * renameSku keep the maps, the index and the database in step, while searchFeatures walks the
 * graph itself and turns the nearest 60 nodes into SKU names. While data collection is on, the
 * last search results are kept so exportSimilarPictures can save them with the query photo.
 */
package com.welrarex.middleware.core;

import com.github.jelmerk.knn.DistanceFunction;
import com.github.jelmerk.knn.DistanceFunctions;
import com.github.jelmerk.knn.SearchResult;

import knn.IdCollection;

import hnsw.HnswIndex;
import hnsw.LevelRandom;

import concurrent.ResizableArray;
import concurrent.WorkerPool;

import primitive.IntArrayList;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.CameraInfo2;
import com.welrarex.middleware.bean.FeatureEntry;
import com.welrarex.middleware.bean.RankRecord;
import com.welrarex.middleware.bean.ScoreCollector;
import com.welrarex.middleware.bean.ServerConfig;
import com.welrarex.middleware.callback.FilterListener;
import com.welrarex.middleware.callback.ProgressCallback;
import com.welrarex.middleware.collect.CollectManager;
import com.welrarex.middleware.cache.BranchFeatureLoader;
import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.cache.PreDbHelper;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Registers itself with FeatureExtractor in the constructor so it can answer per-category
 * questions: how many dynamic features a category holds and whether a server feature leads it.
 * Most methods dereference the maps and index that loadFeatures fills, so loadFeatures must run
 * first.
 */
public class FeatureSearchManager implements FilterListener {
    private final static String TAG ="FeatureSearch";
    /**
     * Maps a SKU name to its dynamic feature infos, ordered by ScoreCollector.scoreOrder. The
     * first element is the one addFeature evicts when the set is full, and hasLockedFeature reads
     * its priority. loadFeatures fills this map from the collector's rejected scores.
     */
    private Map<String, SortedSet<ScoreCollector.ScoreInfo>> dynamicFeatureMap;
    //每个SKU最多存储多少个特征
    public static int maxDynamicFeatures =20;
    //本地相似图片数量
    public static int maxLocalDynamicSkuPictures = 5;

    /**
     * loadConfig lowers this to maxFixedFeatures when the config file gives a larger value, the
     * same way it clamps maxLocalDynamicSkuPictures.
     */
    public static int maxLocalFixedSkuPictures = 5;
    //特征点文件是否已成功加载
    private boolean loaded = false;
    /**
     * Maps a SKU name to its fixed feature infos, ordered like dynamicFeatureMap and capped at
     * maxFixedFeatures by addFeature. loadFeatures fills it from the collector's matched scores.
     */
    private Map<String, SortedSet<ScoreCollector.ScoreInfo>> fixedFeatureMap;
    //禁用的SKU列表
    private Set<String> disabledSkus;
    //固定特征数量
    public static int maxFixedFeatures = 10;
    /**
     * Holds a copy of the most recent search's ranked candidates, stored only while data
     * collection is enabled. exportSimilarPictures reads up to its first 20 entries. The list is
     * reused across searches through clear followed by addAll.
     */
    private List<SearchResult<FeatureEntry,Float>> lastSearchResults = null;
    /**
     * Created in loadConfig; exportSimilarPictures writes into its collect directory, so
     * loadConfig must run before any export.
     */
    private CollectManager pictureExporter;
    /**
     * Stays null until initHnswIndex runs from loadFeatures, and release sets it back to null;
     * searchFeatures returns null while it is null.
     */
    private HnswIndex<String, float[],FeatureEntry,Float> hnswIndex;

    /**
     * Builds an empty cosine-distance index sized for the features already in the database plus
     * headroom. With 75000 stored features maxItemCount is 76000; with 10000 it stays at the 60000
     * floor. addFeature later grows the index through resize. The method is synchronized on this
     * manager, so concurrent calls run one after another.
     */
    private synchronized void initHnswIndex(){
        int dimensions = ModelManager.getFeatureDimensions();
        int maxItemCount = Math.max(60000, DatabaseManager.getInstance().countFeatures() + 1000);
        //ef值决定精度与速度
        int withEf = 200;
        //M值决定了最大的邻居数量
        int withM = 16;
        /*
         * ef_construction参数用于控制构建时搜索的效果，增大ef_construction可以提高索引的质量，
         * 但也会增加构建时间和索引大小，减小ef_construction可以缩短构建时间，
         * 但会降低索引的质量。
         * */
        int withEfConstruction = 200;

        LogcatManager.printLogcat("dimensions=%d, maxItemCount=%d,withM=%d,withEf=%d,withEfConstruction=%d", dimensions, maxItemCount, withM, withEf, withEfConstruction);

        DistanceFunction<float[], Float> distanceFunction = DistanceFunctions.FLOAT_COSINE_DISTANCE;
        HnswIndex.Config<String,float[],FeatureEntry,Float> config = new HnswIndex.Config<>(dimensions,distanceFunction,new LevelRandom(),maxItemCount,withM,
                withEf, withEfConstruction, true, new IdCollection<>(), new IdCollection<>());
        hnswIndex = new HnswIndex<>(config);
    }


    /**
     * 添加一个特征
     *
     * @param entry   要添加的特征
     * @param fixed   这个特征是不是被锁定
     * @param scores  优先级，2表示服务器下发的特征
     */
    public void addFeature(FeatureEntry entry, boolean fixed, int scores) {
        // Runs before the new entry is counted. When a locally learned dynamic feature arrives for
        // a SKU still led by server features, those server features are already gone, so the set
        // lookup below starts from nothing.
        handleClusterFeature(scores != 2, entry);
        Map<String, SortedSet<ScoreCollector.ScoreInfo>> hashMap = fixed ? fixedFeatureMap : dynamicFeatureMap;
        int maxFeatures = fixed ? maxFixedFeatures : maxDynamicFeatures;

        SortedSet<ScoreCollector.ScoreInfo> set = hashMap.get(entry.getName());

        ScoreCollector.ScoreInfo scoreInfo = new ScoreCollector.ScoreInfo();
        scoreInfo.id = entry.getId();
        //这里没计算相似度分值
        scoreInfo.scores = 0;
        scoreInfo.priority = scores;

        // Three cases follow. If the SKU has no set, one is created with scoreOrder. If there is
        // room, the info is added. If the set is full, the first info is evicted from the set, the
        // index and the database before the new one goes in; for example, the 21st dynamic feature
        // of a SKU evicts one when maxDynamicFeatures is 20. TreeSet.add leaves the set unchanged
        // if scoreOrder ranks the new info equal to one already present.
        if (set == null) {
            set = new TreeSet<>(ScoreCollector.scoreOrder);
            set.add(scoreInfo);
            hashMap.put(entry.getName(), set);
        } else
            if (set.size() < maxFeatures) {
                set.add(scoreInfo);
            } else {
                ScoreCollector.ScoreInfo worst = set.first();
                set.remove(worst);
                hnswIndex.remove(0,worst.id);
                DatabaseManager.getInstance().deleteFeature(worst.id);
                //覆盖分值最低的那个位置
                set.add(scoreInfo);
                LogcatManager.printLogcat("delFeature %s", worst.id);
            }
        entry.setFlag(!fixed);
        boolean success = hnswIndex.insert(entry);
        LogcatManager.printLogcat( "addFeature " + entry.getId() + ", " + success);
        int size = hnswIndex.size();
        int capacity = hnswIndex.capacity;
        // Checked after every insert. Once size reaches capacity the arrays grow by 1000 slots (a
        // full 60000 becomes 61000), so the next insert has a free slot.
        if (size == capacity) {//extend capacity by copying to larger arrays every 1K
            int newitemsincrement = 1000;
            int newCapacity = capacity + newitemsincrement;
            LogcatManager.printLogcat("resize %d", newCapacity);
            resize(newCapacity);
        }
    }

    /**
     * Grows the index in place to newCapacity. It creates a new worker pool sized by the CPU
     * count, a larger node array holding the same node references at the same positions, and a
     * larger lock array built from the old one. Everything is swapped under the index's own lock,
     * the same lock renameSku holds while walking nodes, so that walk never sees capacity and
     * arrays out of step.
     */
    private void resize(int newCapacity) {
        ReentrantLock lock = hnswIndex.lock;
        lock.lock();
        try {
            hnswIndex.capacity = newCapacity;
            hnswIndex.workers = new WorkerPool<>(new ResizableArray(newCapacity), Runtime.getRuntime().availableProcessors());
            AtomicReferenceArray<HnswIndex.Node<FeatureEntry>> newNodesArray = new AtomicReferenceArray<>(newCapacity);
            // Copying by index keeps each node at its old slot, which matters because
            // searchFeatures resolves neighbour ids through nodes.get(candidateId).
            for (int i = 0; i < hnswIndex.nodes.length(); i++) {
                newNodesArray.set(i, hnswIndex.nodes.get(i));
            }
            hnswIndex.nodes = newNodesArray;
            hnswIndex.nodeLocks = new ResizableArray(hnswIndex.nodeLocks, newCapacity);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only the first element of the SKU's dynamic set is inspected. A set whose first info has any
     * priority other than 2 is left untouched even if later infos have priority 2. When it does
     * apply, the index entries go first, then the map entry, then the database rows.
     */
    private void handleClusterFeature(boolean clustered, FeatureEntry entry) {
        //非服务器特征加入时，移除该SKU下服务器下发的特征
        if (clustered) {
            SortedSet dynamicScores = dynamicFeatureMap.get(entry.getName());
            if (dynamicScores != null) {
                ScoreCollector.ScoreInfo lowestScore = (ScoreCollector.ScoreInfo) dynamicScores.first();
                if (lowestScore.priority == 2) {
                    for (Object score : dynamicScores) {
                        ScoreCollector.ScoreInfo info = (ScoreCollector.ScoreInfo) score;
                        hnswIndex.remove(0L, info.id);
                    }
                    dynamicFeatureMap.remove(entry.getName());
                    DatabaseManager.getInstance().deleteNamedFeaturesInCategory(entry.getName());
                }
            }
        }
    }

    /**
     * Saves the query photo and the previous search's top results for data collection. It returns
     * early when collection is disabled or free external storage is under 10% of the total; for
     * example, 5 GB free of 64 GB gives 0.078, so nothing is written. It relies on
     * lastSearchResults from an earlier searchFeatures call made while collection was enabled.
     */
    public void exportSimilarPictures(String name){
        if (!ModelManager.getInstance().isDataCollectionEnabled())
            return;
        StatFs statFs = DeviceInfo2.getExternalStatFs();
        if(statFs==null||statFs.getAvailableBytes()*1f/statFs.getTotalBytes()<0.1)
            return;
        boolean clustered = false;
        SortedSet<ScoreCollector.ScoreInfo> entry = dynamicFeatureMap.get(name);
        if (entry != null) {
            // 满了需要判断第一个是不是当前识别的特征
            if(entry.size()>=maxDynamicFeatures) {
                clustered = true;
            }
        }
        // Builds at most 20 records, one per ranked result. Each records whether the result shares
        // the confirmed SKU name and where its picture is stored.
        ArrayList<RankRecord> rankRecords = new ArrayList<>(Math.min(lastSearchResults.size(), 20));
        for(int i=0;i<Math.min(lastSearchResults.size(),20);i++){
            RankRecord rankRecord = new RankRecord();
            rankRecord.isSameSku = name.equals(lastSearchResults.get(i).item().getName());
            rankRecord.picturePath = DatabaseManager.getInstance().getPicturePath(lastSearchResults.get(i).item().getId());
            rankRecord.sameAsFirst = clustered && TextUtils.equals(lastSearchResults.get(i).item().getId(), entry.first().id);
            rankRecords.add(rankRecord);
        }
        // Each export gets a fresh folder named with the current time in milliseconds, holding
        // query.png beside the ranked records handed to the collector.
        File exportDir = new File(pictureExporter.getCollectDir(), "temp_" + System.currentTimeMillis());
        exportDir.mkdir();
        File queryPicturePath =new File(exportDir,"query.png");
        ((MiddlewareImpl)Middleware.getInstance()).savePhotoFile(queryPicturePath.getPath());
        pictureExporter.collect(exportDir, rankRecords);
    }

    /**
     * 搜索特征点文件
     *
     * @param searcher    要搜索的特征
     * @param clustered   是否通过FeatureExtractor过滤匹配结果
     * @param oldMiddleN  返回的SKU数量
     * @return 返回匹配结果
     */
    public String[] searchFeatures(float[] searcher, boolean clustered, final int oldMiddleN) {
        // Reading the field once into a local keeps this search on one index even if release nulls
        // the field meanwhile.
        HnswIndex<String, float[], FeatureEntry, Float> indexer = hnswIndex;
        if (indexer == null||searcher == null || searcher.length == 0) {
            return null;
        }
        List<SearchResult<FeatureEntry,Float>> searchResults;
        // An index with no entry point gives an empty list, so the name selection below gets no
        // candidates.
        if (indexer.entryPoint == null) {
            searchResults = Collections.emptyList();
        } else {
            HnswIndex.Node<FeatureEntry> currentNode = indexer.entryPoint;
            // Performs greedy descent from the entry point using its distance to the query. At
            // each level above 0, the search keeps moving to any neighbour closer than the best so
            // far until a full pass over the current node's neighbours finds none. With
            // connections.length 3 the loop visits levels 2 and 1; level 0 is left to
            // searchBaseLayer.
            Float currentDistance = indexer.distanceFunction.distance(searcher, currentNode.vector.vector());
            //从最高层逐层向下贪心查找离目标最近的节点，直到第1层
            int level = currentNode.connections.length;
            while (--level > 0) {
                boolean changed = true;
                while (changed) {
                    synchronized (currentNode) {
                        IntArrayList candidates = currentNode.connections[level];
                        // currentDistance tightens as the scan goes, so closestNode ends as the
                        // nearest neighbour seen in this pass, or stays the current node if none
                        // is closer.
                        HnswIndex.Node<FeatureEntry> closestNode = currentNode;
                        boolean found = false;
                        for (int i = 0; i < candidates.size; i++) {
                            int candidateId = candidates.get(i);
                            Float candidateDistance = indexer.distanceFunction.distance(searcher, indexer.nodes.get(candidateId).vector.vector());
                            if (indexer.distanceComparator.compare(candidateDistance, currentDistance) < 0) {
                                closestNode = indexer.nodes.get(candidateId);
                                currentDistance = candidateDistance;
                                found = true;
                            }
                        }
                        changed = found;
                        currentNode = closestNode;
                    }
                }
            }
            //在第0层搜索最近的60个候选，按距离由近到远排列
            PriorityQueue topCandidates = indexer.searchBaseLayer(currentNode, searcher, 60, 0);
            List<SearchResult<FeatureEntry,Float>> results = new ArrayList<>();
            while (!topCandidates.isEmpty()) {
                // Inserting each polled candidate at index 0 reverses the queue's poll order,
                // which yields the nearest-first list described above.
                HnswIndex.Candidate candidate = (HnswIndex.Candidate) topCandidates.poll();
                results.add(0, new SearchResult(indexer.nodes.get(candidate.nodeId).vector, candidate.distance, indexer.distanceComparator));
            }
            searchResults = results;
        }
        LogcatManager.printLogcat("hnsw handle before %s", searchResults.toArray(), 20);
        // Results are copied into the kept list rather than shared, so clearing it on the next
        // search leaves this call's searchResults intact.
        if (ModelManager.getInstance().isDataCollectionEnabled()) {
            if(lastSearchResults==null){
                lastSearchResults = new CopyOnWriteArrayList<>();
            }
            else
                lastSearchResults.clear();
            lastSearchResults.addAll(searchResults);
        }
        String[] names;
        // Without filtering, the names are the distinct SKU names in ranking order, capped at
        // oldMiddleN: ranked names A, A, B, C with oldMiddleN 2 give [A, B]. An oldMiddleN of 0
        // returns an empty array, and if there are fewer distinct names than oldMiddleN, all of
        // them are returned.
        if (!clustered) {
            final int oversample = oldMiddleN;

            Set<String> selection = new LinkedHashSet<>();

            for (SearchResult<FeatureEntry,Float> r : searchResults) {
                if (selection.size() == oversample) break;
                selection.add(r.item().getName());
            }
            names = selection.toArray(new String[0]);
        } else {
            // With filtering, names, ids and distances go to FeatureExtractor.filter as parallel
            // arrays in ranking order, along with the result count and oldMiddleN.
            String[] oldNames = new String[searchResults.size()];
            String[] oldIds = new String[searchResults.size()];
            float[] oldDistance = new float[searchResults.size()];
            for (int i = 0; i < searchResults.size(); i++) {
                SearchResult<FeatureEntry,Float> featureEntry = searchResults.get(i);
                oldNames[i] = featureEntry.item().getName();
                oldIds[i] = featureEntry.item().getId();
                oldDistance[i] = featureEntry.distance();
            }
            names = FeatureExtractor.filter(oldNames, oldIds,oldDistance, searchResults.size(), oldMiddleN);
        }
        LogcatManager.printLogcat("hnsw handle after %s", Arrays.toString(names));
        return names;
    }

    /**
     * Returns false without changing anything when newName is already a dynamic or fixed SKU.
     * Otherwise it returns true, including when oldName is unknown and nothing changes. Each map
     * holding oldName is re-keyed and its database category renamed, then every live index entry
     * named oldName is renamed while the index lock is held.
     */
    public boolean renameSku(String newName, String oldName) {
        if (dynamicFeatureMap.containsKey(newName) || fixedFeatureMap.containsKey(newName))
            return false;
        Object ret1 = dynamicFeatureMap.remove(oldName);
        Object ret2 = fixedFeatureMap.remove(oldName);
        if (ret1 != null || ret2 != null) {
            if (ret1 != null) {
                dynamicFeatureMap.put(newName, (SortedSet<ScoreCollector.ScoreInfo>) ret1);
                DatabaseManager.getInstance().renameCategory(newName, oldName, false);
            }
            if (ret2 != null) {
                fixedFeatureMap.put(newName, (SortedSet<ScoreCollector.ScoreInfo>) ret2);
                DatabaseManager.getInstance().renameCategory(newName, oldName, true);
            }
            HnswIndex<String, float[], FeatureEntry, Float> indexer = hnswIndex;
            indexer.lock.lock();
            try {
                // ix counts live nodes visited and i the slot. The walk skips null or deleted
                // slots and stops once ix reaches size(), so it need not scan the whole capacity.
                int ix = 0;
                int i = 0;
                while (ix < indexer.size()) {
                    HnswIndex.Node node = indexer.nodes.get(i++);
                    if (node == null || node.deleted) {
                        continue;
                    }
                    ix++;
                    updateSkuName(oldName, newName, ((FeatureEntry)node.vector));
                }
            } finally {
                indexer.lock.unlock();
            }
        }
        return true;
    }

    public FeatureSearchManager(){
        FeatureExtractor.setListener(this);
    }

    /**
     * Builds the collector when bit 0 of bizMode is clear. Industry mode starts empty; otherwise
     * BranchFeatureLoader fills it first. Each stored picture whose file still exists is
     * re-extracted, written back with the latest model version and added with its threshold as
     * score and priority 0; records whose file is gone are removed. fileLoader must be a
     * MiddlewareImpl, since progress goes through a cast.
     */
    private ScoreCollector updateByRecord(boolean fromServer,boolean industryMode,ProgressCallback fileLoader) {
        LogcatManager.printLogcat("updateByRecord");
        ScoreCollector scores;
        if(industryMode) {
            scores = new ScoreCollector();
        }
        else
            scores = new BranchFeatureLoader().loadFeatures(fileLoader);
        List<ServerConfig> remoteGroups=null;
        if (fromServer) {
            DatabaseManager.getInstance().deleteOutdatedFeatures();
            remoteGroups = DatabaseManager.getInstance().listNamedFeatures();
        }
        List<CameraInfo2> records = DatabaseManager.getInstance().listPictures(industryMode);
        LogcatManager.printLogcat("FeatureSearch update record size = %d", records.size());
        MiddlewareImpl core = (MiddlewareImpl)Middleware.getInstance();
        int photoCount =0 ;
        photoCount+=records.size();
        photoCount += remoteGroups==null?0:remoteGroups.size();
        // The progress total counts local records plus server groups, and rcdIndex keeps counting
        // across both loops. With 30 records and 5 groups, progress runs against 35.
        int reportMax = photoCount ;
        int latestVersion = ModelManager.getInstance().getLatestVersion();
        int rcdIndex =0;
        for(;rcdIndex<records.size();rcdIndex++){
            CameraInfo2 cameraInfo=records.get(rcdIndex);
            File capturedPhoto = new File(cameraInfo.getSerial());
            if(capturedPhoto.exists()){
                int featureSize = ModelManager.getFeatureDimensions();
                float qualityScore;
                float[] photoFeature = new float[featureSize];
                if(core.extractPhotoFeature(photoFeature, capturedPhoto.getPath())){
                    StringBuilder buffer = new StringBuilder();
                    for(int i=0;i<featureSize;i++){
                        if (i > 0) {
                            buffer.append(",");
                        }
                        //round by 6
                        photoFeature[i] = Math.round(photoFeature[i]*1E6f)/1E6f;
                        buffer.append(photoFeature[i]);
                    }
                    DatabaseManager.getInstance().updateFeatureVersion(cameraInfo.getName(),buffer.toString(),latestVersion);
                    qualityScore = cameraInfo.getThreshold();
                    FeatureEntry entry = new FeatureEntry(cameraInfo.getModel(), photoFeature,cameraInfo.getName());

                    scores.addEntry(entry, qualityScore, 0);
                }
            }
            else{
                DatabaseManager.getInstance().removeFeature(cameraInfo.getName());
                LogcatManager.printLogcat("%s not exists,delete",capturedPhoto.getName());
            }
            ((MiddlewareImpl) fileLoader).reportLoadProgressFull(rcdIndex, reportMax);
        }
        // Each group's apiKey is looked up as a category in table T. A hit stores that feature
        // string under apiSecret with the latest version and adds it at priority 2, the level
        // handleClusterFeature and hasLockedFeature test for. Groups with no row still advance
        // progress. Without the pre-bundled database, outdated named features are deleted and
        // progress jumps to the total.
        if (remoteGroups != null) {
            SQLiteDatabase db = PreDbHelper.getInstance().open();
            if (db != null) {
                for(int i=0;i<remoteGroups.size();i++){
                    String sql = "SELECT feature FROM T where category = ?";
                    Cursor cursor = db.rawQuery(sql, new String[]{remoteGroups.get(i).apiKey});
                    if (cursor.moveToFirst()) {
                        String license = cursor.getString(0);
                        DatabaseManager.getInstance().updateFeatureVersion(remoteGroups.get(i).apiSecret, license, latestVersion);
                        //服务器特征点的优先级更高
                        scores.addEntry(new FeatureEntry(remoteGroups.get(i).baseUrl, DeviceInfo2.parseFloatArray(license), remoteGroups.get(i).apiSecret), 0, 2);
                        LogcatManager.printLogcat("更新%s", remoteGroups.get(i).apiKey);
                    }
                    cursor.close();
                    ((MiddlewareImpl) fileLoader).reportLoadProgressFull(rcdIndex, reportMax);
                    rcdIndex++;
                }
                db.close();
            }
            else{
                DatabaseManager.getInstance().deleteOutdatedNamedFeatures();
                ((MiddlewareImpl) fileLoader).reportLoadProgressFull(reportMax, reportMax);
            }
        }
        return scores;
    }

    private static void setSkuNameIfEqual(String oldName, String newName, FeatureEntry p) {
        if (TextUtils.equals(p.getName(), oldName)) {
            p.setName(newName);
        }
    }

    /**
     * renameSku calls this for each live index entry. The entry is renamed only when its current
     * name equals name; TextUtils.equals lets null names compare without throwing.
     */
    public static void updateSkuName(final String name, final String newName, FeatureEntry p) {
        setSkuNameIfEqual(name, newName, p);
    }

    /**
     * Rebuilds from the backup picture folder when bit 0 of bizMode is set. Learned features are
     * cleared and outdated pictures deleted first. Then each subfolder name is taken as the SKU,
     * and each file in it is extracted, rounded like in updateByRecord, stored as a new row and
     * added at priority 0. Files whose extraction fails are skipped.
     */
    private ScoreCollector updateByPicture() {
        LogcatManager.printLogcat("updateByPicture");
        DatabaseManager.getInstance().clearLearnedFeatures();
        DatabaseManager.getInstance().deleteOutdatedPictures();
        ScoreCollector scores = new ScoreCollector();
        MiddlewareImpl iImageRecognize = (MiddlewareImpl) Middleware.getInstance();
        File files = iImageRecognize.getContext().getExternalFilesDir("AI_Pic_Backup");
        if(files.exists()){
            File[] fileArray = files.listFiles();
            if(fileArray!=null){
                for (File samePortions : fileArray) {
                    File[] listFiles = samePortions.listFiles();
                    if(listFiles!=null){
                        for (File listFile : listFiles) {
                            int length = ModelManager.getFeatureDimensions();
                            float[] features = new float[length];
                            if (iImageRecognize.extractPhotoFeature(features, listFile.getPath())) {
                                StringBuilder buf = new StringBuilder();
                                for (int i = 0; i < length; i++) {
                                    if (i > 0) {
                                        buf.append(",");
                                    }
                                    //round by 6
                                    features[i] = Math.round(features[i] * 1E6f)/1E6f;
                                    buf.append(features[i]);
                                }
                                // Pictures whose file name contains "HQ" get score 1.0 and all
                                // others get 0; the same value goes to the database row and to the
                                // collector.
                                float lock = listFile.getName().contains("HQ") ? 1.0f : 0;
                                long id = DatabaseManager.getInstance().addFeature(samePortions.getName(),listFile.getPath(), buf.toString(),lock);
                                // The id of the row just inserted becomes the entry's id, which is
                                // what later removals pass to the index and database.
                                FeatureEntry feature = new FeatureEntry(samePortions.getName(), features,String.valueOf(id));
                                scores.addEntry(feature, lock, 0);
                            }
                        }
                    }
                }
            }
        }
        return scores;
    }

    /**
     * Reports 0 until loadFeatures has completed, even when the index already exists.
     */
    public int getIndexSize() {
        return loaded ? hnswIndex.size() : 0;
    }

    /**
     * 在中间件启动时加载配置文件
     *
     * @param context 安卓的上下文对象
     */
    public void loadConfig(Context context) {

        // If the ini file exists, limits are read from it, and each local picture limit is clamped
        // to its feature limit: feature_dynamic 8 with local_dynamic_sku_picture 12 leaves 8. Keys
        // missing from the file keep their current values. If the file is absent, the current
        // defaults are written so the file exists on the next start.
        File configFile = new File(context.getExternalFilesDir(null), "osai_configure.ini");
        if (configFile.exists()) {
            Map<String, Integer> mapWrapper = FileUtils.readConfig(configFile);
            Integer dynamic= mapWrapper.get("feature_dynamic");
            if (dynamic != null) {
                maxDynamicFeatures =dynamic;
            }
            Integer maxLocalDynamicSkuPictures= mapWrapper.get("local_dynamic_sku_picture");
            if (maxLocalDynamicSkuPictures != null) {
                FeatureSearchManager.maxLocalDynamicSkuPictures =maxLocalDynamicSkuPictures;
            }
            if(FeatureSearchManager.maxLocalDynamicSkuPictures > FeatureSearchManager.maxDynamicFeatures) {
                FeatureSearchManager.maxLocalDynamicSkuPictures =FeatureSearchManager.maxDynamicFeatures;
            }

            Integer fixed= mapWrapper.get("feature_fixed");
            if (fixed != null) {
                maxFixedFeatures =fixed;
            }
            Integer localFix= mapWrapper.get("local_fixed_sku_picture");
            if(localFix!=null){
                FeatureSearchManager.maxLocalFixedSkuPictures = localFix;
            }
            if(FeatureSearchManager.maxLocalFixedSkuPictures > FeatureSearchManager.maxFixedFeatures) {
                FeatureSearchManager.maxLocalFixedSkuPictures = FeatureSearchManager.maxFixedFeatures;
            }
        }
        else{
            FileUtils.writeLines(configFile, new String[]{
                    "VERSION = 1",
                    "feature_dynamic = " + maxDynamicFeatures,
                    "local_dynamic_sku_picture = "+maxLocalDynamicSkuPictures,
                    "feature_fixed = " + maxFixedFeatures,
                    "local_fixed_sku_picture = "+maxLocalFixedSkuPictures,
            });
        }
        // Duplicates are pruned and the collector created on every call, whether or not the file
        // existed.
        DatabaseManager.getInstance().pruneDuplicateFeatures();
        pictureExporter = new CollectManager(context);
        Log.e(TAG,String.format("Dynamic=%d, Fixed=%d,DynamicPicMax=%d,FixedPicMax=%d",maxDynamicFeatures,maxFixedFeatures,maxLocalDynamicSkuPictures,maxLocalFixedSkuPictures));
    }

    /**
     * Removes matching infos through the iterator, which is how a TreeSet allows removal during
     * iteration, and drops each one from the index. Unknown SKUs or ids change nothing, and the
     * log line is written either way.
     */
    public void removeFixedFeature(String sku, String featureId) {
        SortedSet<ScoreCollector.ScoreInfo> fixedScores = fixedFeatureMap.get(sku);
        if (fixedScores != null) {
            Iterator<ScoreCollector.ScoreInfo> it = fixedScores.iterator();
            while (it.hasNext()) {
                ScoreCollector.ScoreInfo score = it.next();
                if (TextUtils.equals(featureId, score.id)) {
                    //这里只从索引中删除特征点，数据库中的记录未删除
                    it.remove();
                    hnswIndex.remove(0,score.id);
                }
            }
        }
        LogcatManager.printLogcat("remove fixed feature %s", sku);
    }

    /**
     * Looks only at the dynamic map, so a SKU holding only fixed features still counts as having
     * none.
     */
    public boolean hasNoFeatures(String sku) {
        SortedSet<ScoreCollector.ScoreInfo> fixedScores = dynamicFeatureMap.get(sku);
        return fixedScores == null || fixedScores.isEmpty();
    }

    /**
     * Bit 0 of bizMode picks the source: 0 and 2 rebuild from stored records (2 in industry mode),
     * while 1 and 3 rebuild from backup pictures. All collected entries are then inserted in
     * parallel with one worker per processor. loaded becomes true only after that insert finishes;
     * an interruption is logged and loaded keeps its earlier value.
     */
    public boolean loadFeatures(boolean fromServer,int bizMode, ProgressCallback fileLoader) {
        LogcatManager.printLogcat("features loading update=%s, type=%d", fromServer, bizMode);
        if (hnswIndex == null) {
            initHnswIndex();
        }
        ScoreCollector records;
        if ((bizMode&1) == 0) {
            records = updateByRecord(fromServer, bizMode==2,fileLoader);
        } else {
            records = updateByPicture();
        }

        dynamicFeatureMap = records.copyRejectedScores();
        fixedFeatureMap = records.copyMatchedScores();
        disabledSkus = DatabaseManager.getInstance().listEnabledCategories();
        LogcatManager.printLogcat("dynamicMap sku count %d", dynamicFeatureMap.size());
        LogcatManager.printLogcat("fixedMap sku count %d", fixedFeatureMap.size());
        LogcatManager.printLogcat("disableMap sku count %d", disabledSkus.size());

        try {
            hnswIndex.addAllParallel(records.allEntries ,Runtime.getRuntime().availableProcessors(),fileLoader);
            loaded = true;
        } catch (InterruptedException e) {
            LogcatManager.printLogcat("features load exception %s", e.getMessage());
        }

        return loaded;
    }

    /**
     * Counts distinct SKU names across both maps, so a SKU with both kinds counts once; returns 0
     * before loading.
     */
    public int getFeatureSkuCount() {
        if (!loaded) return 0;
        HashSet<String> skuKeys = new HashSet<>();
        skuKeys.addAll(fixedFeatureMap.keySet());
        skuKeys.addAll(dynamicFeatureMap.keySet());
        return skuKeys.size();
    }

    /**
     * Returns a new set, so callers can change it without touching either map.
     */
    public Set<String> getAllSkus() {
        Set<String> result = new HashSet<>();
        result.addAll(dynamicFeatureMap.keySet());
        result.addAll(fixedFeatureMap.keySet());
        return result;
    }

    public boolean containsSku(String sku) {
        return dynamicFeatureMap.containsKey(sku) || fixedFeatureMap.containsKey(sku);
    }

    /**
     * Adds one SKU's stored features to the live index. The maps are updated only after the
     * parallel insert returns and stay unchanged on interruption. putAll replaces any set already
     * held for that SKU, and progress reports are ignored.
     */
    public void loadSku(String sku) {
        ScoreCollector scoreCollector = DatabaseManager.getInstance().loadFeatureGroup(sku);
        try {
            hnswIndex.addAllParallel(scoreCollector.allEntries,Runtime.getRuntime().availableProcessors(), (current, total) -> { });
            dynamicFeatureMap.putAll(scoreCollector.rejectedScores);
            fixedFeatureMap.putAll(scoreCollector.matchedScores);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * All infos leave the index and the SKU leaves the dynamic map only when the first info's
     * scores field equals 2. No database call is made here.
     */
    public void removeSelectedFeatures(String sku) {
        SortedSet<ScoreCollector.ScoreInfo> dynamic = dynamicFeatureMap.get(sku);
        if (dynamic != null) {
            if(dynamic.first().scores==2) {
                for (ScoreCollector.ScoreInfo scoreInfo : dynamic) {
                    hnswIndex.remove(0,scoreInfo.id);
                }
                dynamicFeatureMap.remove(sku);
            }
        }
    }

    /**
     * Takes the SKU out of the in-memory set and records it as enabled in the database; for an
     * unlisted SKU only the database changes.
     */
    public void enableSku(String sku) {
        disabledSkus.remove(sku);
        DatabaseManager.getInstance().setCategoryEnabled(sku, true);
    }
    
    /**
     * Drops the SKU from both maps and every one of its infos from the index; no database call is
     * made here.
     */
    public void removeSku(String sku) {
        Object fixedScores = dynamicFeatureMap.remove(sku);
        if (fixedScores != null) {
            for (ScoreCollector.ScoreInfo info : (SortedSet<ScoreCollector.ScoreInfo>) fixedScores) {
                hnswIndex.remove(0,info.id);
            }
        }

        fixedScores = fixedFeatureMap.remove(sku);
        if (fixedScores != null) {
            for (ScoreCollector.ScoreInfo info : (SortedSet<ScoreCollector.ScoreInfo>) fixedScores) {
                hnswIndex.remove(0,info.id);
            }
        }
        LogcatManager.printLogcat("remove features %s", sku);
    }

    /**
     * Affects the fixed map only, so the SKU's dynamic features stay searchable.
     */
    public void removeFixedSku(String sku) {
        Object fixedScores = fixedFeatureMap.remove(sku);
        if (fixedScores != null) {
            for (ScoreCollector.ScoreInfo info : (SortedSet<ScoreCollector.ScoreInfo>) fixedScores) {
                hnswIndex.remove(0,info.id);
            }
        }
        LogcatManager.printLogcat("remove all fixed feature %s", sku);
    }

    /**
     * Deletes the SKU's newest dynamic picture according to the database. The picture path is
     * fetched while the row still exists, before removeFeature deletes it. Returning right after
     * dynamicScores.remove keeps the for-each from advancing over a changed TreeSet, which would
     * throw ConcurrentModificationException. Returns false when the SKU has no dynamic set, no
     * latest id, or that id is not in the set.
     */
    public boolean deleteSkuPicture(String sku) {
        SortedSet<ScoreCollector.ScoreInfo> dynamicScores = dynamicFeatureMap.get(sku);
        if (dynamicScores != null) {
            String maxId = DatabaseManager.getInstance().findLatestFeatureId(sku);
            if(!TextUtils.isEmpty(maxId)) {
                for (ScoreCollector.ScoreInfo score : dynamicScores) {
                    if(TextUtils.equals(maxId,score.id)) {
                        dynamicScores.remove(score);
                        FileUtils.deleteFileByPath(DatabaseManager.getInstance().getPicturePath(score.id));
                        DatabaseManager.getInstance().removeFeature(maxId);
                        hnswIndex.remove(0,score.id);
                        if (dynamicScores.isEmpty()) {
                            dynamicFeatureMap.remove(sku);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * FilterListener callback returning the number of dynamic features stored for the category, or
     * 0 when it has none.
     */
    @Override
    public int getCountByCategoryData(String category) {
        Set scores = dynamicFeatureMap.get(category);
        return scores == null ? 0 : scores.size();
    }

    /**
     * FilterListener callback returning 2 when the category's dynamic set is led by a priority-2
     * feature, otherwise 0.
     */
    @Override
    public int getScoresByCategory(String category) {
        return hasLockedFeature(category)?2:0;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Tests the scores field of the first dynamic info, the same test removeSelectedFeatures uses,
     * whereas hasLockedFeature tests priority.
     */
    public boolean isSelected(String sku) {
        SortedSet<ScoreCollector.ScoreInfo> dynamic = dynamicFeatureMap.get(sku);
        return (dynamic != null && dynamic.first().scores== 2);
    }

    /**
     * Clears both maps and the index, then nulls it so searchFeatures returns null and the next
     * loadFeatures builds a new index.
     */
    public void release() {
        fixedFeatureMap.clear();
        dynamicFeatureMap.clear();
        hnswIndex.clear();
        hnswIndex = null;
        loaded=false;
    }

    public boolean isSkuDisabled(String sku) {
        return disabledSkus.contains(sku);
    }


    /**
     * Unlike release, this builds a new empty index at once, sized from the database count, and
     * leaves loaded as it was.
     */
    public void clearAll() {
        LogcatManager.printLogcat("remove all feature");
        fixedFeatureMap.clear();
        dynamicFeatureMap.clear();
        hnswIndex.clear();
        initHnswIndex();
    }


    /**
     * Mirrors addFeature's threshold: true while the dynamic set is absent or below
     * maxDynamicFeatures, that is, while adding would not evict anything.
     */
    public boolean canAddDynamicFeature(String sku) {
        SortedSet<ScoreCollector.ScoreInfo> entry = dynamicFeatureMap.get(sku);
        return entry == null || entry.size() < maxDynamicFeatures;
    }

    /**
     * Returns true when the dynamic set is led by a priority-2 info, the same condition
     * handleClusterFeature checks before clearing a SKU's server features.
     */
    public boolean hasLockedFeature(String name) {
        SortedSet<ScoreCollector.ScoreInfo> entry = dynamicFeatureMap.get(name);
        return entry != null && !entry.isEmpty() && entry.first().priority == 2;
    }
}
