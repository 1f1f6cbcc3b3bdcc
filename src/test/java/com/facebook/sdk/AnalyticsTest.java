/*
 * Checks what Sdk reports to TalkingData when the game sends role data or an event, by reading the
 * stub's log lines that follow the start-up init line.
 */
package com.facebook.sdk;

import static org.junit.Assert.assertEquals;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AnalyticsTest extends AppTestBase {
	/** What TalkingData recorded after its start. */
	private static List<String> records() {
		List<String> records = logged("TalkingData");
		// Entry 0 is the init line logged at start, which AppTest checks.
		return records.subList(1, records.size());
	}

	@Test
	public void roleDataRecordsAccount() throws Exception {
		String id = TalkingDataGA.getDeviceId(activity);
		Sdk.enterGame(new JSONObject("{\"roleId\":\"r1\",\"zoneId\":\"z1\",\"roleLevel\":\"12\"}"));
		// This call has no roleLevel, and the expected list has no group for it, so role data
		// without a level records nothing.
		Sdk.enterGame(new JSONObject("{\"roleId\":\"r1\",\"zoneId\":\"z1\"}"));
		// The level comes as the number 13 here and as the string "12" above, and both give a
		// setLevel line.
		Sdk.submitExtendData(new JSONObject("{\"roleId\":\"r1\",\"zoneId\":\"z2\",\"roleLevel\":13}"));
		assertEquals(Arrays.asList("setAccount " + id, "setAccountType REGISTERED", "setLevel 12", "setGameServer z1",
				"setAccount " + id, "setAccountType REGISTERED", "setLevel 13", "setGameServer z2"), records());
	}

	@Test
	public void eventRecordsLevel() throws Exception {
		Sdk.submitEvent(new JSONObject("{\"eventId\":\"boss\",\"roleLevel\":7}"));
		assertEquals(Arrays.asList("onEvent boss {level=7}"), records());
	}
}
