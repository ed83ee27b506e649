/*
 * Reads response headers: the value of the first exact, case-sensitive name match, and the
 * X-List-Length header as an int.
 */
package com.veldatro.warmup.model.api.client;

import retrofit.client.Header;
import retrofit.client.Response;

public class HeaderUtils {

    public static String getValue(Response response,String key){
        String value = "";
        for(Header header:response.getHeaders()){
            if(header.getName().equals(key)){
                value = header.getValue();
                break;
            }
        }
        return value;
    }

    public static int getXListLength(Response response) {
        int length = 0;
        try {
            // A missing or non-numeric header fails to parse and yields 0, while "25" yields 25.
            length = Integer.parseInt(getValue(response, "X-List-Length"));
        } catch (NumberFormatException e) {
        }
        return length;
    }

}
