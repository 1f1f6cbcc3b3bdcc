// Stand-in for TalkingData's game account (see TalkingDataGA).
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public static TDGAAccount setAccount(String accountId) {
		// Only logs, where the SDK sends account data to TalkingData.
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		Log.i(TalkingDataGA.TAG, "setAccountType " + type);
	}

	public void setLevel(int level) {
		Log.i(TalkingDataGA.TAG, "setLevel " + level);
	}

	public void setGameServer(String gameServer) {
		Log.i(TalkingDataGA.TAG, "setGameServer " + gameServer);
	}

	public enum AccountType {
		REGISTERED
	}
}
