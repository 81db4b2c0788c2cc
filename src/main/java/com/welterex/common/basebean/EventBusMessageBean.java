package com.welterex.common.basebean;

/**
 * Message posted on the EventBus: type names the event, data is its optional payload.
 */
public class EventBusMessageBean<T> {

    private String type;
    private T data;

    public EventBusMessageBean(String type) {
        this.type = type;
    }

    public EventBusMessageBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
