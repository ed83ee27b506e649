/*
 * Static helpers that read values out of a Retrofit response's headers.
 */
package net;

import app.ApiConstants;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;

public class ResponseHeaders {
    
    /**
     * Returns the value of the first header whose name matches exactly, case-sensitively, or an
     * empty string when no header matches.
     */
    public static String getHeaderValue(Response rsp, String name){
        String value = "";
        //获取指定Header
        List<Header> headers = rsp.getHeaders();
        for(Header h : headers){
            if(name.equals(h.getName())){
                value = h.getValue();
                break;
            }
        }
        return value;
    }
    
    /**
     * If the header is missing or its value is not numeric, parseInt throws and the method returns
     * 0.
     */
    public static int getListLength(Response rsp){
        int length = 0;
        try {
            length = Integer.parseInt(getHeaderValue(rsp, ApiConstants.listLengthHeader));
        } catch (NumberFormatException e) {
        }
        return length;
    }

}
