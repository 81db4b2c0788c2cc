/*
 * Stand-in for LearnData of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. The calls forward to the SDK's controllers the way its other call groups do.
 */
package com.zenbevan.ai.lib.call;

import com.zenbevan.ai.core.bean.BaseGoodsInfo;
import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.lib.bean.LearnDataInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * 学习数据调用
 */
public class LearnData {
    public static LearnData instance = new LearnData();

    public CleanCall clean() {
        return new CleanCall();
    }

    public ImportCall iimport() {
        return new ImportCall();
    }

    public ExportCall export() {
        return new ExportCall();
    }

    /**
     * Clears the study data of the given goods, or all of it when no goods are given.
     */
    public static class CleanCall extends BaseCall<Boolean> {
        private List<BaseGoodsInfo> goods;

        @Override
        public Boolean call() {
            return ControllerFactory.LearnDataController.clean(goods);
        }

        public CleanCall goods(List<BaseGoodsInfo> goods) {
            this.goods = goods;
            return this;
        }
    }

    /**
     * Loads a study data file into the engine.
     */
    public static class ImportCall extends BaseCall<Boolean> {
        private String path;
        private int mode = 0;

        @Override
        public Boolean call() throws IOException {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            return ControllerFactory.LearnDataController.iimport(data, mode);
        }

        public ImportCall path(String path) {
            this.path = path;
            return this;
        }

        public ImportCall mode(int mode) {
            this.mode = mode;
            return this;
        }
    }

    /**
     * Writes the engine's study data to a file.
     */
    public static class ExportCall extends BaseCall<Boolean> {
        private String path;
        private int mode = 0;
        private long time = 0;

        @Override
        public Boolean call() throws IOException {
            LearnDataInfo info = ControllerFactory.LearnDataController.export(mode, time);
            if (info.getData() == null) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(info.getData());
            }
            return true;
        }

        public ExportCall path(String path) {
            this.path = path;
            return this;
        }
    }
}
