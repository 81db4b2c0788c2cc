/*
 * Holds three version strings, for the SDK, the identify model and the learning model, with plain
 * getters and setters.
 */
package com.zenbevan.ai.core.bean;

public class AppVersion {

    private String identifyModel;

    private String learningModel;

    private String sdk;


    @Override
    public String toString() {
        // Prints sdk first, although it is declared last; a field that was never set prints as the
        // text null.
        return "AppVersion{" + "sdk='" + sdk + '\'' + ", identifyModel='" + identifyModel + '\'' + ", learningModel='" + learningModel + '\'' + '}';
    }

    public String getIdentifyModel() {
        return identifyModel;
    }

    public String getLearningModel() {
        return learningModel;
    }

    public String getSdk() {
        return sdk;
    }

    public void setIdentifyModel(String identifyModel) {
        this.identifyModel = identifyModel;
    }

    public void setLearningModel(String learningModel) {
        this.learningModel = learningModel;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }
}
