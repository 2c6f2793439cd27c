/*
 * Sends info-level messages to the Android log under the fixed tag MoleSDK.
 */
package com.soldaren.sdk;

import android.util.Log;

public class MoleLog {
    public static void i(String msg){
        Log.i("MoleSDK", msg);
    }
}
