package com.veldatro.warmup.model.entity.ws;

/**
 * A frame sent to the notify socket. A receipt acknowledges the response with the same id.
 */
public class WSRequest {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public static WSRequest buildReceipt(String id) {
        WSRequest request = new WSRequest();
        request.type = "receipt";
        request.id = id;
        return request;
    }
}
