/*
 * Parses a string into a JSON object and reads its fields with defaults, so missing keys give 0 or
 * an empty string instead of throwing.
 */
package com.soldaren.sdk;

import org.json.JSONObject;

public class MoleSDKData {
    public static class BaseData {
        private JSONObject _data = new JSONObject();

        public void StringToData(String str){
            try{
                _data = new JSONObject(str);
            }catch(Exception e){
                MoleLog.i("Not JSON:" + str);
            }
        }

        public int GetInt(String key){
            return _data.optInt(key);
        }

        public String GetData(String key){
            return _data.optString(key);
        }
    }
}
