/*
 * Tests, under Robolectric with Mockito static mocks of the UMeng classes, that UMengAnalytics
 * passes lifecycle calls and submitted game data on to UMeng.
 */
package com.soldaren.sdk.analytics;

import static com.umeng.analytics.game.UMGameAgent.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import com.gumptech.sdk.GumpTechSDKImpl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UMengAnalyticsTest {
    /**
     * Each static mock is opened when a test instance is built and must be closed in tearDown;
     * Mockito refuses a second static mock of a class in the same thread.
     */
    private MockedStatic<UMConfigure> _config = mockStatic(UMConfigure.class);
    private MockedStatic<MobclickAgent> _agent = mockStatic(MobclickAgent.class);
    private MockedStatic<UMGameAgent> _game = mockStatic(UMGameAgent.class);
    private Activity _activity = Robolectric.buildActivity(Activity.class).get();
    private UMengAnalytics _sdk = UMengAnalytics.GetInst();

    @After
    public void tearDown(){
        _config.close();
        _agent.close();
        _game.close();
    }

    @Test
    public void startInitialisesUMengAndGameAgent(){
        _sdk.onCreate(_activity, null);
        // Expects init with the placeholder app key, channel "Umeng", phone device type and a null
        // push secret.
        _config.verify(() -> UMConfigure.init(_activity, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null));
        _agent.verify(() -> setScenarioType(_activity, EScenarioType.E_UM_GAME));
        _game.verify(() -> init(_activity));
    }

    @Test
    public void session(){
        _sdk.onResume(_activity);
        _agent.verify(() -> onResume(_activity));
        _sdk.onPause(_activity);
        _agent.verify(() -> onPause(_activity));
    }

    @Test
    public void exitPassesCreateActivity(){
        // onCreate comes first because onExitGame is expected to hand onKillProcess the activity
        // given to onCreate.
        _sdk.onCreate(_activity, null);
        _sdk.onExitGame();
        _agent.verify(() -> onKillProcess(_activity));
    }

    @Test
    public void signInAndLevelsReachUMeng(){
        // Type 1 is sign-in; with no account type set, the one-argument onProfileSignIn is
        // expected.
        _sdk.SubmitGameData("{'data_type':1,'user_id':'42'}");
        _agent.verify(() -> onProfileSignIn("42"));
        GumpTechSDKImpl.GetInst().accountTypeName = "google";
        _sdk.SubmitGameData("{'data_type':1,'user_id':'42'}");
        // Reset because the GumpTechSDKImpl singleton is static and would carry the account type
        // into other tests.
        GumpTechSDKImpl.GetInst().accountTypeName = null;
        _agent.verify(() -> onProfileSignIn("google", "42"));
        // Types 2 and 3 both become setPlayerLevel with role_level.
        _sdk.SubmitGameData("{'data_type':2,'role_level':1}");
        _game.verify(() -> setPlayerLevel(1));
        _sdk.SubmitGameData("{'data_type':3,'role_level':5}");
        _game.verify(() -> setPlayerLevel(5));
    }

    @Test
    public void unknownTypeAndNonJsonReachNothing(){
        _sdk.SubmitGameData("{'data_type':4}");
        _sdk.SubmitGameData("not json");
        // Only the game and Mobclick mocks are checked, not UMConfigure.
        _game.verifyNoInteractions();
        _agent.verifyNoInteractions();
    }
}
