package model;

/**
 * One download in the dispatcher's list; its status is a status code (2, 3, ... 10).
 */
public interface Download {
    int getStatus();
}
