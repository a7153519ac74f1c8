package com.cybevo.youcar.callback;

/**
 * An RxBus event; msg names what happened ("weather", "toOrderCenter0", "pay_success"...).
 */
public class MsgEvent {

    private int type;
    private String msg;

    public MsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
