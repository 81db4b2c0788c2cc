/*
 * Entry point exposing singleton call facades for AI, app, camera, goods and learning data. Its
 * static initializer registers the controller singletons with ControllerFactory when this class is
 * first initialized. Any accessor call therefore finds the controllers already registered.
 */
package com.zenbevan.ai.lib;

import com.zenbevan.ai.core.controller.AIController;
import com.zenbevan.ai.core.controller.ActivateController;
import com.zenbevan.ai.core.controller.AppController;
import com.zenbevan.ai.core.controller.CameraController;
import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.core.controller.GoodsController;
import com.zenbevan.ai.core.controller.LearnDataController;
import com.zenbevan.ai.lib.call.AI;
import com.zenbevan.ai.lib.call.App;
import com.zenbevan.ai.lib.call.Camera;
import com.zenbevan.ai.lib.call.Goods;
import com.zenbevan.ai.lib.call.LearnData;

public class SanQNSDK {

    static {
        // Runs exactly once, on first use of SanQNSDK. Reading AI.instance or the other facades
        // directly does not initialize this class and so does not trigger this registration.
        ControllerFactory.INSTANCE.initController(true, ActivateController.INSTANCE, AIController.INSTANCE, AppController.INSTANCE, CameraController.INSTANCE, GoodsController.INSTANCE, LearnDataController.INSTANCE);
    }

    public static AI ai() {
        return AI.instance;
    }

    public static App app() {
        return App.instance;
    }

    public static Camera camera() {
        return Camera.instance;
    }

    public static Goods goods() {
        return Goods.instance;
    }

    public static LearnData learnData() {
        return LearnData.instance;
    }

}
