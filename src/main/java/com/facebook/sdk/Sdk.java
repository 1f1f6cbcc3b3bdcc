/*
 * Bridges a Cocos2d-x game to Android services through static methods: Facebook login, logout and
 * sharing, Google Play in-app billing through a bound IInAppBillingService, TalkingData account
 * and event tracking, and an external wallet app for payments. Results go back to the game as JSON
 * strings passed to Cocos2dxHelper.asyncResponse, most with a numeric type field. All methods
 * share static state: initContext must run first to set mContext, and pay stores the order fields
 * that pay1, pay3 and onActivityResult later read. The host activity has to forward its lifecycle
 * callbacks and activity results to the matching static methods here so the Facebook helper and
 * the billing flow see them.
 */
package com.facebook.sdk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;
import com.chinacit.aotol.renzhe.R;
import com.facebook.AppEventsLogger;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LoginButton;
import com.taidhai.fairydtail.MainActivity;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class Sdk {
	/**
	 * Set by pay and read afterwards by pay1, pay3 and onActivityResult; each new pay call
	 * overwrites them.
	 */
	public static int money = 0;
	public static int productId = 0;
	public static String order = null;
	public static String serverId = null;
	public static int discount = 0;
	public static JSONObject mJsonObject = null;
	/**
	 * Activity used for every inflate, dialog, service bind and activity launch; null until
	 * initContext runs.
	 */
	public static Activity mContext = null;
	/**
	 * Parent remembered by login so that downLoadApkLayout can later inflate into it and remove
	 * from it.
	 */
	public static RelativeLayout relativeLayout = null;

	/**
	 * Cleared while the download prompt is showing and set again when either of its buttons is
	 * pressed.
	 */
	public static boolean isTouchEnabled = true;

	/**
	 * Replaced on every Facebook session state change; login sends it directly when non-null
	 * instead of showing the login view.
	 */
	private static String mAccessToken = null;
	private static UiLifecycleHelper uiHelper = null;

	/**
	 * Receives Facebook dialog results through uiHelper in onActivityResult; errors are ignored.
	 */
	public static FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
		@Override
		public void onError(FacebookDialog.PendingCall pendingCall,
				Exception error, Bundle data) {
		}

		@Override
		public void onComplete(FacebookDialog.PendingCall pendingCall,
				Bundle data) {
			// The empty default means a missing key sends nothing; only "post" sends the type 61
			// message, and "cancel" or any other gesture is dropped.
			String result = data.getString("completionGesture", "");
			if (!result.equals("cancel")) {
				if(result.equals("post")) {
                    Cocos2dxHelper.asyncResponse("{\"type\":61,\"value\":"+"0"+"}");
				}
			}
		}
	};

	/**
	 * Registered with the lifecycle helper in initContext so every session change reaches
	 * onSessionStateChange.
	 */
	public static Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	/**
	 * Stores the token whatever the state or exception; login relies on it being null to decide
	 * whether to show the login view.
	 */
	private static void onSessionStateChange(Session session,
			SessionState state, Exception exception) {
		mAccessToken = session.getAccessToken();
	}

	/**
	 * Must run from the host activity's onCreate with its saved state, since the Facebook helper,
	 * the billing binding and TalkingData all attach to this activity.
	 */
	public static void initContext(Activity context, Bundle savedInstanceState) {
		mContext = context;

		uiHelper = new UiLifecycleHelper(mContext, callback);
		uiHelper.onCreate(savedInstanceState);

		// Binds the Play Store billing service by explicit package; mService stays null until
		// onServiceConnected fires asynchronously, so pay3 needs the connection to have completed.
		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		TalkingDataGA.init(mContext, "YOUR_TALKINGDATA_APP_ID", "GooglePlay");
		
		// Deactivate screen lock
        context.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Only reports readiness to the game with a type 11 message carrying true.
	 */
	public static void init() {
		Cocos2dxHelper
				.asyncResponse("{\"type\":11,\"value\":" + "true" + "}");
	}

	/**
	 * With no token, inflates the login layout into parent and wires it; each button and the user
	 * callback removes the last child of parent, which assumes the login view is still on top.
	 */
	public static void login(final RelativeLayout parent) {
		relativeLayout = parent;
		if (mAccessToken == null) {
			View loginView = View.inflate(mContext, R.layout.login, parent);
			LoginButton loginButton = loginView.findViewById(R.id.login_button);
			loginButton.setReadPermissions(Arrays.asList("user_likes", "user_status"));
			loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
				@Override
				public void onUserInfoFetched(GraphUser user) {
					if (user != null) {
						// Sends the stored token as the second array element after the fixed
						// string "3"; a null user sends nothing and leaves the view in place.
						String ret = "{\"type\":21,\"value\":[\"3\",\"" + mAccessToken + "\"]}";
						Cocos2dxHelper.asyncResponse(ret);
						parent.removeViewAt(parent.getChildCount() - 1);
					}
				}
			});
			// Each of the three buttons sends its own type (22, 23 or 24) with value 0 and then
			// closes the view.
			Button oneKey = loginView.findViewById(R.id.btn_onekey);
			oneKey.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Cocos2dxHelper.asyncResponse("{\"type\":22,\"value\":" + "0" + "}");
					parent.removeViewAt(parent.getChildCount() - 1);
				}
			});
			Button login = loginView.findViewById(R.id.btn_login);
			login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Cocos2dxHelper.asyncResponse("{\"type\":23,\"value\":" + "0" + "}");
					parent.removeViewAt(parent.getChildCount() - 1);
				}
			});
			Button bind = loginView.findViewById(R.id.btn_bind);
			bind.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Cocos2dxHelper.asyncResponse("{\"type\":24,\"value\":" + "0" + "}");
					parent.removeViewAt(parent.getChildCount() - 1);
				}
			});
		} else {
			String ret = "{\"type\":21,\"value\":[\"3\",\"" + mAccessToken + "\"]}";
			Cocos2dxHelper.asyncResponse(ret);
		}
		isLoginSuccess = true;
	}

	/**
	 * A missing key throws JSONException, which is printed and skips tracking; a non-numeric
	 * roleLevel throws NumberFormatException from Integer.valueOf, which is not caught here.
	 */
	public static void enterGame(final JSONObject jsonObject) {
		try {
			String roleId = jsonObject.getString("roleId");
			String zoneId = jsonObject.getString("zoneId");
			String roleLevel = jsonObject.getString("roleLevel");

			// The TalkingData account id is the device id, not the roleId, so every role on one
			// device shares one account.
			TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mContext));
	        account.setAccountType(TDGAAccount.AccountType.REGISTERED);
	        account.setLevel(Integer.valueOf(roleLevel));
	        account.setGameServer(zoneId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the quit dialog once and reuses it; YES only sends type 51 and leaves quitting to the
	 * game, NO dismisses.
	 */
	public static void exit() {
		if (quitDialog == null) {
			quitDialog = new AlertDialog.Builder(mContext)
			.setTitle(R.string.Prompt)
			.setMessage(R.string.Exit)
			.setPositiveButton(R.string.YES,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
                            Cocos2dxHelper.asyncResponse("{\"type\":51,\"value\":" + "0" + "}");
						}
					})
			.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							quitDialog.dismiss();
						}
					}).create();
		}
		quitDialog.show();
	}

	/**
	 * Shows a dialog with a Facebook login button; only when the button reports no user does it
	 * close and send type 51, the same message exit's YES sends.
	 */
	public static void logout(final RelativeLayout parent) {
		final Dialog logoutDialog = new Dialog(mContext, R.style.LogoutDialog);
		logoutDialog.setContentView(R.layout.logout);
		logoutDialog.show();
		LoginButton loginButton = logoutDialog.findViewById(R.id.login_button);
		loginButton.setReadPermissions(Arrays.asList("user_likes", "user_status"));
		loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
			@Override
			public void onUserInfoFetched(GraphUser user) {
				if (user == null) {
					logoutDialog.dismiss();
					Cocos2dxHelper.asyncResponse("{\"type\":51,\"value\":" + "0" + "}");
				}
			}
		});
	    Button close = logoutDialog.findViewById(R.id.close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	logoutDialog.dismiss();
            }
        });
	}

	/**
	 * With no stored packagename the link ends right after the id parameter name; tracking the
	 * pending call lets its result reach dialogCallback through onActivityResult.
	 */
	public static void doShare() {
		String packagename = Cocos2dxHelper.getStringForKey("packagename", "");
		String link = "https://play.google.com/store/apps/details?id=";
		if (packagename != null) {
			link = link + packagename;
		}
		FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(mContext)
				.setLink(link)
				.setApplicationName("Ninja Saga")
				.setDescription("description")
				.setName("name")
				.setCaption("caption")
				.setPlace("place")
				.build();
		uiHelper.trackPendingDialogCall(shareDialog.present());
	}

	public static void createFloatButton() {

	}

	public static void showFloatButton() {

	}

	public static void destoryFloatButton() {
	}

	public static void enterUserCenter() {
	}

	/**
	 * A missing key or wrong type stops before pay1 is reached, and the exception is only printed,
	 * so the game gets no response.
	 */
	public static void pay(final JSONObject jsonObject) {
		try {
			mJsonObject = jsonObject;
			money = mJsonObject.getInt("money");
			productId = mJsonObject.getInt("productId");
			order = jsonObject.getString("order");
			serverId = jsonObject.getString("serverId");
			discount = jsonObject.getInt("discount");
				pay1();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares names case-insensitively and returns at the first match; an empty package list
	 * gives false.
	 */
	public static boolean isAppInstalled(String packageName) {
		PackageManager packageManager = mContext.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

		boolean result = false;
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * With no activity able to view the URI, startActivity throws ActivityNotFoundException, which
	 * is not caught here.
	 */
	public static void downLoadApk(String uString) {
		Uri uri = Uri.parse(uString);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		mContext.startActivity(it);
	}
	/**
	 * Needs login to have run first, since it inflates into relativeLayout; both buttons remove
	 * that layout's topmost child.
	 */
	public static void downLoadApkLayout() {
		isTouchEnabled = false;
		View view = View.inflate(mContext, R.layout.downloadapk, relativeLayout);
		
		Button go = view.findViewById(R.id.go);
		go.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				relativeLayout.removeViewAt(relativeLayout.getChildCount() - 1);
				isTouchEnabled = true;
				downLoadApk("https://play.google.com/store/apps/details?id=tai.ninja.qianbao");
			}
		});
		Button cancel = view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				relativeLayout.removeViewAt(relativeLayout.getChildCount() - 1);
				isTouchEnabled = true;
			}
		});
	}
	
	/**
	 * Picks the payment path: when the stored packagename equals this app's own package, Google
	 * Play billing through pay3; otherwise the external wallet app, or its store page when it
	 * isn't installed.
	 */
	public static void pay1() {
		// Falls back to a built-in wallet package when the stored name is null or empty.
		String qianbaopackagename = Cocos2dxHelper.getStringForKey("qianbaopackagename", "");
		if (qianbaopackagename == null || qianbaopackagename.equals("")) {
			qianbaopackagename = "qianbao.wallet.game";
		}
		String packagename = Cocos2dxHelper.getStringForKey("packagename", "");
		if (packagename != null && packagename.equals(mContext.getPackageName())) {
			pay3();
		} else {
			if (isAppInstalled(qianbaopackagename)) {
				try {
					// The tracking id joins serverId and order with "#", e.g. server s1 and order
					// 42 give "s1#42"; a tracking failure is ignored so the payment still goes
					// ahead.
					TDGAVirtualCurrency.onChargeRequest(serverId+"#"+order,
							String.valueOf(productId), money, "USD", 0, "GooglePlay"); 
				} catch (Exception e) {
				}
				String order;
				try {
					order = mJsonObject.getString("order");
					// Wallet product ids are the game's productId offset by 20190200, e.g. 5
					// becomes 20190205, sent as a string.
					int productId = 20190200 + mJsonObject.getInt("productId");
					Intent intent = new Intent();
					if (intent != null) {
						intent.putExtra("productId", String.valueOf(productId));
						intent.putExtra("order", order);
						intent.putExtra("pkgName", mContext.getPackageName());

						intent.setClassName(qianbaopackagename,
								"com.taihai.qianbao.MainActivity");
						// Request code 1010 routes the wallet's reply to the matching branch of
						// onActivityResult.
						mContext.startActivityForResult(intent, 1010);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				downLoadApk("https://play.google.com/store/apps/details?id="+qianbaopackagename);
			}
		}
		
	}

	public static void pay2() {
	}

	/**
	 * Asks billing API version 3 for a buy intent with the offset sku, passing the order as
	 * developer payload, and launches it with request code 1001. isPay is set only after the
	 * launch returns, so any exception along the way, including a null mService or a missing
	 * BUY_INTENT, leads to the background thread below.
	 */
	public static void pay3() {
		boolean isPay = false;
		try {
			TDGAVirtualCurrency.onChargeRequest(serverId+"#"+order,
					String.valueOf(productId), money, "USD", 0, "GooglePlay"); 

			money = mJsonObject.getInt("money");
			String order = mJsonObject.getString("order");
			int productId = 20190200 + mJsonObject.getInt("productId");
			String sku = String.valueOf(productId);
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, "inapp", order);
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			mContext.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0); 
			isPay = true;
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) { 
			e.printStackTrace();
		}
		if(!isPay) {
			new Thread() {
				public void run() {
					super.run();
					try {
						// On a worker thread, consumes each owned in-app purchase and reports it
						// as type 41 with payload, product id and token, the same message a
						// completed purchase sends.
						Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), "inapp", null);
						int response = ownedItems.getInt("RESPONSE_CODE");
						if (response == 0) {
							ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
							for (int i = 0; i < purchaseDataList.size(); ++i) { 
								String purchaseData = purchaseDataList.get(i);
								JSONObject jo = new JSONObject(purchaseData);
								String productId = jo.getString("productId");
								String purchaseToken = jo.getString("purchaseToken");
								String developerPayload = jo.getString("developerPayload");

								mService.consumePurchase(3, mContext.getPackageName(), purchaseToken);

								Cocos2dxHelper.asyncResponse("{\"type\":41,\"value\":1,\"PayChannel\":0,\"args\":[\"" + developerPayload
										+ "\",\"" + productId + "\",\"" + purchaseToken + "\"]}");
							}
						}
						// Then retries once with a sku made of a fixed prefix and the raw
						// productId, not the offset id used above.
						String order = mJsonObject.getString("order");
						int productId = mJsonObject.getInt("productId");
						String sku = "product_fairytailii_" + productId;
						Bundle buyIntentBundle = mService.getBuyIntent(3,mContext.getPackageName(), sku, "inapp", order);
						PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
						mContext.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
						
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	public static void detail(final JSONObject jsonObject) {
	}

	public static void history() {
		
	}

	public static void notifyZone() {
		
	};
	public static void submitExtendData(final JSONObject jsonObject) {
        try {
            String roleId = jsonObject.getString("roleId");
            String zoneId =jsonObject.getString("zoneId");
            int roleLevel = jsonObject.getInt("roleLevel");

            TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mContext));
            account.setAccountType(TDGAAccount.AccountType.REGISTERED);
            account.setLevel(roleLevel);
            account.setGameServer(zoneId);
        } catch (Exception e) {

        }
    }
	
	public static void submitEvent(final JSONObject jsonObject) {
        try {
            String eventId = jsonObject.getString("eventId");
            int roleLevel = jsonObject.getInt("roleLevel");

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("level", String.valueOf(roleLevel));
            TalkingDataGA.onEvent(eventId, map);
        } catch (Exception e) {

        }
       
    }
	
	private static boolean isLoginSuccess = false;

	public static void onSaveInstanceState(Bundle outState) {
		if (uiHelper != null) {
			uiHelper.onSaveInstanceState(outState);
		}
	}

	/**
	 * The Facebook helper sees every result first; then request code 1001 selects billing
	 * handling, 1010 the wallet reply, and 1005 is ignored.
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (uiHelper != null) {
			uiHelper.onActivityResult(requestCode, resultCode, data,
					dialogCallback);
		}
		if (requestCode == 1001) { 
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data
					.getStringExtra("INAPP_DATA_SIGNATURE");

			if (resultCode == Activity.RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					final String productId = jo.getString("productId");
					final String purchaseToken = jo
							.getString("purchaseToken");
					String developerPayload = jo
							.getString("developerPayload");
			        // Success tracking uses the static serverId and order from the last pay call,
			        // not fields of the returned purchase.
			        TDGAVirtualCurrency.onChargeSuccess(serverId+"#"+order);
					// consumePurchase is a blocking binder call, so it runs on its own thread and
					// the game is told of the purchase without waiting for it.
					new Thread() {
						public void run() {
							super.run();
							try {
								mService.consumePurchase(3,
										mContext.getPackageName(),
										purchaseToken);
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}.start();
					Cocos2dxHelper
							.asyncResponse("{\"type\":41,\"value\":1,\"PayChannel\":0,\"args\":[\""
									+ developerPayload
									+ "\",\""
									+ productId
									+ "\",\""
									+ purchaseToken
									+ "\"]}");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 1005) {
			;
		} else if (requestCode == 1010) {
			// The wallet's result string goes to the game verbatim unless it is null or exactly
			// "1"; on this path that string is the game's only payment response.
			String result = data != null ? data.getStringExtra("result") : null;
			if (result != null && !result.equals("1")) {
				Cocos2dxHelper.asyncResponse(result);
				try {
					TDGAVirtualCurrency.onChargeSuccess(serverId+"#"+order);
				} catch (Exception e) { 
				}
			}
		}
	}

	/**
	 * Schedules MainActivity through AlarmManager 100 ms ahead, then ends the process;
	 * FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
	 */
	public static void restartApplication() {
		Intent mStartActivity = new Intent(mContext, MainActivity.class);
		int mPendingIntentId = 0;
		PendingIntent mPendingIntent = PendingIntent.getActivity(mContext,
				mPendingIntentId, mStartActivity,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
				mPendingIntent);
		System.exit(0);
	}

	/**
	 * The null checks let these lifecycle calls run safely before initContext has set anything up.
	 */
	public static void onResume() {
		if (uiHelper != null) {
			uiHelper.onResume();
		}
		if (mContext != null) {
			AppEventsLogger.activateApp(mContext);
		}
	}

	public static void onPause() {
		if (uiHelper != null) {
			uiHelper.onPause();
		}
		if (mContext != null) {
			AppEventsLogger.deactivateApp(mContext);
		}
	}

	/**
	 * Unbinds only while mService is set; after a disconnect it is null and unbindService is
	 * skipped.
	 */
	public static void onDestroy() {
		if (uiHelper != null) {
			uiHelper.onDestroy();
		}
		if (mService != null) {
			mContext.unbindService(mServiceConn);
		}
	}

	/**
	 * Keeps mService current, set on connect and cleared on disconnect; every billing call reads
	 * it at call time.
	 */
	static ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
		}
	};

	static IInAppBillingService mService;
	/**
	 * Created lazily by exit and kept for reuse on later exit calls.
	 */
	static AlertDialog quitDialog = null;
}
