// Stand-in for GumpTech's sign-in SDK.
package com.gumptech.sdk;

public class GumpTechSDKImpl {
    public String accountTypeName;

    public static GumpTechSDKImpl GetInst(){
        if(_inst == null){
            _inst = new GumpTechSDKImpl();
        }
        return _inst;
    }

    private static GumpTechSDKImpl _inst;
}
