/*
 * Wraps UMeng game analytics in a lazily created singleton that the host activity drives through
 * its lifecycle. onCreate must run first, because it stores the context that onExitGame later
 * uses. SubmitGameData parses an event string and, depending on its type, records either a profile
 * sign-in or the player's level.
 */
package com.soldaren.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.gumptech.sdk.GumpTechSDKImpl;
import com.soldaren.sdk.MoleLog;
import com.soldaren.sdk.MoleSDKData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMengAnalytics {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String APP_CHANNEL = "Umeng";


    private Context _applicationContext;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UMengAnalytics GetInst(){
        if(_inst == null){
            _inst = new UMengAnalytics();
        }
        return _inst;
    }


    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Kept for onExitGame, which takes no activity; it stays null until onCreate runs.
        _applicationContext = activity;
        UMConfigure.setLogEnabled(true);
        UMGameAgent.setScenarioType(_applicationContext, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.init(_applicationContext, APP_KEY, APP_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMGameAgent.init(_applicationContext);
    }

    public void onResume(Activity activity){
        MoleLog.i("Call Umeng onResume");
        UMGameAgent.onResume(activity);
    }

    public void onPause(Activity activity){
        MoleLog.i("Call Umeng onPause");
        UMGameAgent.onPause(activity);
    }

    public void onExitGame(){
        MoleLog.i("Call Umeng onExitGame");
        UMGameAgent.onKillProcess(_applicationContext);
    }

    public void SubmitGameData(String game_data){
        MoleLog.i("Call SubmitGameData:" + game_data);
        MoleSDKData.BaseData eventData = new MoleSDKData.BaseData();
        eventData.StringToData(game_data);
        // 1 = login, 2 = create role, 3 = level up
        int dataType = eventData.GetInt("data_type");
        if(dataType ==  1){
            logLoginGameEvent(eventData);
        }else if(dataType ==  2){
            UMGameAgent.setPlayerLevel(eventData.GetInt("role_level"));
        }else if(dataType ==  3){
            UMGameAgent.setPlayerLevel(eventData.GetInt("role_level"));
        }
    }


    public void logLoginGameEvent(MoleSDKData.BaseData eventData){

        MoleLog.i("Call UMeng logLoginGameEvent");

        String user_id = eventData.GetData("user_id");

        String accountTypeName = GumpTechSDKImpl.GetInst().accountTypeName;
        // With an account type name set, the sign-in is recorded under that provider; otherwise
        // only the user id is sent.
        if(accountTypeName != null){
            UMGameAgent.onProfileSignIn(accountTypeName,user_id);
        }else{
            UMGameAgent.onProfileSignIn(user_id);
        }
    }


    private static UMengAnalytics _inst;
}
