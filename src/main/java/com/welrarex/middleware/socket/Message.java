/*
 * Plain data holder: four string fields and an empty constructor.
 */
package com.welrarex.middleware.socket;

class Message {
    String djbh;
    String rq;
    String sjc;
    String type;

    public Message() {}
}
