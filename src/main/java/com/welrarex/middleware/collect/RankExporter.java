/*
 * Saves a batch of RankRecord bitmaps into a directory, zips that directory's files into a sibling
 * archive and then deletes the directory. writeNextHit may run first to save one image early;
 * export writes the remaining records and packs them all.
 */
package com.welrarex.middleware.collect;

import com.welrarex.middleware.bean.RankRecord;
import com.welrarex.middleware.utils.FileUtils;
import com.welrarex.middleware.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankExporter {
    private final File directory;
    private List<RankRecord> records = new ArrayList<>(20);

    public RankExporter(File dir){
        this.directory = dir;
    }

    private void writeRankImage(int index, RankRecord record){
        // Names are 1-based: index 0 gives rank1.png, or rank1_hit.png for a hit.
        String file = record.hit ? String.format("rank%d_hit.png", index+1) : String.format("rank%d.png", index+1);
        FileUtils.saveBitmap(record.bitmap, new File(directory, file).getPath());
    }

    public void export(){
        try {
            for (int i=0;i<records.size();i++){
                // Slots nulled by writeNextHit are skipped because their image is already on disk.
                if (records.get(i) != null){
                    writeRankImage(i, records.get(i));
                }
            }
            File[] targetFiles = directory.listFiles();
            if (targetFiles != null){
                // The archive is placed beside the directory as <directory>.zip; because
                // CollectManager skips names beginning with temp_, it becomes uploadable only
                // after the rename below.
                File temp = new File(directory.getPath()+".zip");
                ZipUtils.zipFiles(Arrays.asList(targetFiles), temp);
                // drop the "temp_" prefix once the archive is complete
                temp.renameTo(new File(temp.getParent(), temp.getName().substring(5)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This also runs after a failure, so the images are removed whether or not the archive was
        // made.
        FileUtils.deleteDir(directory);
    }

    public void addRecords(List<RankRecord> records){
        this.records.addAll(records);
    }

    public void writeNextHit(){
        for (int i=0;i<records.size();i++){
            RankRecord record = records.get(i);
            // Only the first nextHit record is written early; its slot becomes null so that export
            // skips it.
            if (record.nextHit){
                writeRankImage(i, record);
                records.set(i, null);
                break;
            }
        }
    }
}
