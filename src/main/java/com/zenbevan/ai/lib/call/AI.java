/*
 * Builds recognition requests as fluent call objects and forwards them to
 * ControllerFactory.AIController. AI.instance returns a new call object from every factory method,
 * so settings made for one request are not seen by another. The chained setters on each call only
 * store values, and nothing is sent until BaseCall runs call() through execute, remoteExecute or
 * enqueue. At that moment MarkCall and RecogCall copy their settings into a nested Data object, so
 * the controller receives one value holding every argument.
 */
package com.zenbevan.ai.lib.call;

import android.os.RemoteException;

import com.zenbevan.ai.core.bean.BaseGoodsInfo;
import com.zenbevan.ai.core.bean.LearnInfo;
import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.lib.OnRecogListener;
import com.zenbevan.ai.lib.bean.MarkType;
import com.zenbevan.ai.lib.bean.RecogData;

/**
 * 智能识别服务调用
 */
public class AI {
    /**
     * AI has no fields, so this shared instance carries no state between callers; only the call
     * objects it creates hold settings.
     */
    public static AI instance = new AI();

    public AIModelCall aiModel() {
        return new AIModelCall();
    }

    public GetImageCall getImage() {
        return new GetImageCall();
    }

    public MarkCall mark() {
        return new MarkCall();
    }

    public OnRecogListenerCall onRecogListener() {
        return new OnRecogListenerCall();
    }

    public RecogCall recog() {
        return new RecogCall();
    }

    public SetAIModelCall setAIModel() {
        return new SetAIModelCall();
    }


    public static class AIModelCall extends BaseCall<Integer> {
        @Override
        public Integer call() throws RemoteException {
            return ControllerFactory.AIController.aIModel();
        }
    }

    public static class GetImageCall extends BaseCall<RecogData> {
        @Override
        public RecogData call() throws RemoteException {
            return ControllerFactory.AIController.getImage();
        }
    }

    public static class MarkCall extends BaseCall<Boolean> {
        private BaseGoodsInfo goodsInfo;
        private Long recogId;
        /**
         * Defaults when a setter is skipped: markType is MarkType.output, keyFilter is false, and
         * goodsInfo and recogId are null.
         */
        private MarkType markType = MarkType.output;
        private boolean keyFilter;
        private boolean cropImage = true;

        @Override
        public Boolean call() throws RemoteException {
            // A new Data is built on every call(), copying the fields as they are at that moment,
            // so a reused MarkCall sends whatever its setters last stored.
            return ControllerFactory.AIController.mark(new Data(this));
        }

        @Deprecated
        public MarkCall goodsInfo(BaseGoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
            return this;
        }

        public MarkCall keyFilter(boolean keyFilter) {
            this.keyFilter = keyFilter;
            return this;
        }

        /**
         * Stores the LearnInfo in goodsInfo, which compiles because LearnInfo is assignable to
         * BaseGoodsInfo; the controller reads it back through Data.getGoodsInfo().
         */
        public MarkCall learnInfo(LearnInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
            return this;
        }

        public MarkCall markType(MarkType markType) {
            this.markType = markType;
            return this;
        }

        public MarkCall recogId(Long recogId) {
            this.recogId = recogId;
            return this;
        }

        /**
         * Holds the arguments of one mark request. Its constructor is private, so it is created
         * inside AI, as MarkCall.call() does, and it offers only getters.
         */
        public static final class Data {
            private BaseGoodsInfo goodsInfo;
            private Long recogId;
            /**
             * The constructor always overwrites this initializer with MarkCall's markType, so a
             * null passed to markType() reaches the controller as null rather than output.
             */
            private MarkType markType = MarkType.output;
            private boolean keyFilter;

            private Data(MarkCall call) {
                // References are copied, not the objects, so the goodsInfo the controller sees is
                // the same instance the caller passed in.
                this.goodsInfo = call.goodsInfo;
                this.recogId = call.recogId;
                this.markType = call.markType;
                this.keyFilter = call.keyFilter;
            }

            public BaseGoodsInfo getGoodsInfo() {
                return this.goodsInfo;
            }

            public MarkType getMarkType() {
                return this.markType;
            }

            public Long getRecogId() {
                return this.recogId;
            }

            public boolean isKeyFilter() {
                return this.keyFilter;
            }

            @Override
            public String toString() {
                return "Data{" + "goodsInfo=" + goodsInfo + ", recogId=" + recogId + ", markType=" + markType + ", keyFilter=" + keyFilter + '}';
            }
        }
    }

    public static class OnRecogListenerCall extends BaseCall<Boolean> {
        private OnRecogListener onRecogListener;

        @Override
        public Boolean call() throws RemoteException {
            // Passes null to setOnRecogListener when onRecogListener() was never called.
            return ControllerFactory.AIController.setOnRecogListener(onRecogListener);
        }

        public OnRecogListenerCall onRecogListener(OnRecogListener onRecogListener) {
            this.onRecogListener = onRecogListener;
            return this;
        }
    }

    public static class RecogCall extends BaseCall<Boolean> {
        /**
         * Defaults when a setter is skipped: weight 0, weightStable false, isFore false.
         */
        private int weight;
        private boolean weightStable;
        private boolean isFore;

        @Override
        public Boolean call() throws RemoteException {
            return ControllerFactory.AIController.recog(new Data(this));
        }

        public RecogCall isFore(boolean isFore) {
            this.isFore = isFore;
            return this;
        }

        public RecogCall weight(int weight) {
            this.weight = weight;
            return this;
        }

        public RecogCall weightStable(boolean weightStable) {
            this.weightStable = weightStable;
            return this;
        }

        /**
         * Unlike MarkCall.Data, this constructor is public, so a Data can be built from any
         * RecogCall outside this class.
         */
        public static final class Data {
            private int weight;
            private boolean weightStable;
            private boolean isFore;

            public Data(RecogCall call) {
                this.weight = call.weight;
                this.weightStable = call.weightStable;
                this.isFore = call.isFore;
            }

            public int getWeight() {
                return this.weight;
            }

            public boolean isFore() {
                return this.isFore;
            }

            public boolean weightStable() {
                return this.weightStable;
            }
        }
    }

    public static class SetAIModelCall extends BaseCall<Boolean> {
        private int aiModel;

        @Override
        public Boolean call() throws RemoteException {
            // Sends 0 if aiModel() was never called, since the field keeps its int default.
            return ControllerFactory.AIController.setAIModel(aiModel);
        }

        public SetAIModelCall aiModel(int aiModel) {
            this.aiModel = aiModel;
            return this;
        }
    }
}
