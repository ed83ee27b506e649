/*
 * A response type that adds an IMContent body to the channel, id and receipt fields it inherits
 * from WSResponse.
 */
package com.veldatro.warmup.model.entity.ws;

import com.veldatro.warmup.model.entity.im.IMContent;

public class WSIMMessageResponse extends WSResponse {

    private IMContent body;


    public IMContent getBody() {
        return body;
    }

    public void setBody(IMContent body) {
        this.body = body;
    }

}
