// Stand-in for Umeng push (com.umeng.message), which no registry serves: the callback that
// PushAgent.enable calls with the device's registration id.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);

}
