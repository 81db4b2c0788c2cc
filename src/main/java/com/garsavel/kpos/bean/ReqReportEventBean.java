/*
 * Event report request with a navigation number and a scene.
 */
package com.garsavel.kpos.bean;

public class ReqReportEventBean {

    /**
     * 功能导航
     * no
     */
    public String no;

    /**
     * 方案
     * scene
     */
    public String scene;

    /**
     * Takes no first and scene second.
     */
    public ReqReportEventBean(String no, String scene) {
        this.scene = scene;
        this.no = no;
    }
}
