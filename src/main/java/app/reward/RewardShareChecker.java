/*
 * Decides once, in its constructor, whether a donation share request should fire, then lets a
 * caller switch the prompt off through AccountSettings.
 */
package app.reward;

import app.main.data.preference.account.AccountSettings;
import lib.core.foundation.log.Logger;

public class RewardShareChecker {
    public static final String TAG = "m.a.h.a";

    //默认为0，表示飞待判断,1表示需要触发，其它值表示不需要触发分享请求
    private int state=0;

    public int getState(){
        return state;
    }

    private final AccountSettings accountSettings;
    public RewardShareChecker(AccountSettings accountSettings){
        this.accountSettings=accountSettings;
        // Needs at least 9 opens with the prompt still enabled; at 8 opens the state stays 0.
        if(accountSettings.getOpenCount()>8&&accountSettings.isDonationPromptEnabled()){
            Logger.debug(TAG,"发送捐赠判断请求 第n次打开 %d",accountSettings.getOpenCount());
            state=1;
        }
    }

    public void disable(){
        //表示取消分享按钮
        state=-1;
        accountSettings.setDonationPromptEnabled(false);
    }
}
