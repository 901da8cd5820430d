package com.fennovo.bunnysabc.mvp.entry;

/**
 * The envelope of every server answer: a status code (200 is success), a message and the payload.
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
