/*
 * Immutable pair of strings, what and message, set once by the constructor.
 */
package com.cybevo.youcar.model;

public class MessageEvent {
    public final String what;
    public final String message;

    public MessageEvent(String what, String message){
        this.what = what;
        this.message = message;
    }
}
