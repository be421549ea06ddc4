package com.privetec.ThreeRiverApp.api;

/**
 * The envelope of every server answer: {"status": "0000", "msg": "...", "data": ...}.
 * status "0000" is success, "1016" means this login was replaced by a newer one; data "" means
 * no data. Gson fills the fields.
 */
public class BaseModel<T> {

    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{status='" + status + "', msg='" + msg + "', data=" + data + "}";
    }
}
