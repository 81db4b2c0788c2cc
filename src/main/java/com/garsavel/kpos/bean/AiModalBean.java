/*
 * Pairs an id with a name, both set through the constructor.
 */
package com.garsavel.kpos.bean;

public class AiModalBean {

    public String id;
    public String name;

    public AiModalBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
