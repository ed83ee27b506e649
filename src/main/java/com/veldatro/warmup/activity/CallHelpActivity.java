/*
 * Places one outgoing SIP audio call through pjsua2 and drives a two-page screen from that call's
 * progress. onCreate registers or reuses an account in the shared static MyApp and posts makeCall
 * one second later. The MyAppObserver callbacks wrap their data in Messages for the handler, and
 * handleMessage passes them to updateCallState, updateConsultantId or the timer label.
 * currentState moves from WAITING to LOADING on EARLY, then to CALLING on CONFIRMED, and to FINISH
 * on disconnect or destroy; the hang-up button, the back key and TimeThread all branch on it.
 * Consultant details come from ConsultantShared, or else from an HTTP request.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.CallHelpEvaluateDialog;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.info.SipInfo;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.apache.http.Header;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.api.MyAccount;
import org.pjsip.pjsua2.api.MyApp;
import org.pjsip.pjsua2.api.MyAppObserver;
import org.pjsip.pjsua2.api.MyCall;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;

public class CallHelpActivity extends BaseActivity implements Handler.Callback, MyAppObserver {

	/**
	 * Values of Message.what that handleMessage dispatches on; any other value is left unhandled.
	 */
	public static final int MESSAGE_CLOSE_APP = 0;
	public static final int MESSAGE_CALL_STATE = 1;
	public static final int MESSAGE_REG_STATE = 2;
	public static final int MESSAGE_CONSULTANT_ID = 3;
	public static final int MESSAGE_UPDATE_TIME = 4;

	/**
	 * States in the order a successful call passes through them; updateCallState picks the
	 * disconnect dialog by the last one reached.
	 */
	private static final int STATE_WAITING = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_CALLING = 2;
	private static final int STATE_FINISH = 3;

	/**
	 * Static so that the pjsua2 app and its account list outlive this activity; initSip creates it
	 * only on first use and reuses it afterwards.
	 */
	private static MyApp app = null;
	private MyAccount account;
	private MyCall currentCall;

	@ViewInject(R.id.call_help_page_1)
	private View page1;
	@ViewInject(R.id.call_help_page_2)
	private View page2;

	@ViewInject(R.id.call_help_1_icon_waiting)
	private View iconWaiting1;
	@ViewInject(R.id.call_help_1_icon_loading)
	private View iconLoading1;
	@ViewInject(R.id.call_help_1_fl_avatar)
	private View flAvatar1;

	@ViewInject(R.id.call_help_1_tv_tip)
	private TextView tvTip1;
	@ViewInject(R.id.call_help_1_top_frame)
	private ViewGroup topFrame1;
	@ViewInject(R.id.call_help_1_img_avatar)
	private ImageView imgAvatar1;
	@ViewInject(R.id.call_help_2_img_avatar)
	private ImageView imgAvatar2;
	@ViewInject(R.id.call_help_2_tv_nickname)
	private TextView tvNickname2;
	@ViewInject(R.id.call_help_2_tv_summary)
	private TextView tvSummary2;
	@ViewInject(R.id.call_help_2_tv_time)
	private TextView tvTime2;

	private int currentState = STATE_WAITING;
	/**
	 * Replaced by the channel UUID from notifyChannelUUID, and passed to the evaluation dialog
	 * after a confirmed call ends.
	 */
	private String callHelpId = "xx";
	private String consultantId;

	/**
	 * Created while the activity is being constructed, so handleMessage runs on that thread's
	 * looper, not on the thread that calls the notify methods.
	 */
	private final Handler handler = new Handler(this);
	/**
	 * Kept in a field so onDestroy can remove it if the activity closes before the one-second
	 * delay ends.
	 */
	private Runnable makeCallTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_help);
		ViewUtils.inject(this);

		page2.setVisibility(View.GONE);

		initSip();
		makeCallTask = new Runnable() {
			@Override
			public void run() {
				// Skips the call when the user has already left during the one-second delay.
				if (!isFinishing()) {
					makeCall();
				}
			}
		};
		handler.postDelayed(makeCallTask, 1000);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Makes the top frame square once its width is known: a width of 720 px gives a height of
		// 720 px. This runs again on every focus change.
		ViewGroup.LayoutParams params = topFrame1.getLayoutParams();
		params.height = topFrame1.getWidth();
		topFrame1.setLayoutParams(params);
	}

	private void startWaitingAnimation() {
		iconWaiting1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.call_help_waiting));
	}

	private void startLoadingAnimation() {
		Animation loadingAnima = AnimationUtils.loadAnimation(this, R.anim.call_help_loading);
		// A linear interpolator makes the loading animation run at a constant rate rather than
		// easing in and out.
		loadingAnima.setInterpolator(new LinearInterpolator());
		iconLoading1.startAnimation(loadingAnima);
	}

	@Override
	protected void onResume() {
		// Restarts the animation that matches the current state when the screen returns; CALLING
		// and FINISH show none.
		if (currentState == STATE_WAITING) {
			startWaitingAnimation();
		} else if (currentState == STATE_LOADING) {
			startLoadingAnimation();
		}
		super.onResume();
	}

	/**
	 * Builds an account with the ID sip:username@USER_HOST, the registrar sip:SERVER_HOST (also
	 * used as the proxy), and one digest credential whose realm "*" matches any realm. The
	 * password comes from the "pwd" intent extra. The first activity instance adds the account;
	 * later instances take accList[0], turn registration back on and apply this config, ignoring
	 * any errors.
	 */
	private void initSip() {
		if (app == null) {
			app = new MyApp();
			app.init(this);
		}

		String serverHost = SipInfo.SERVER_HOST;
		String userHost = SipInfo.USER_HOST;
		String username = UserShared.getUsername();
		String password = getIntent().getStringExtra("pwd");

		String accId = "sip:" + username + "@" + userHost;
		String registrar = "sip:" + serverHost;
		String proxy = registrar;

		AccountConfig accCfg = new AccountConfig();
		accCfg.setIdUri(accId);
		accCfg.getRegConfig().setRegistrarUri(registrar);
		AuthCredInfoVector creds = accCfg.getSipConfig().getAuthCreds();
		// Empties the list first so this one credential is the only one sent.
		creds.clear();
		creds.add(new AuthCredInfo("Digest", "*", username, 0, password));
		StringVector proxies = accCfg.getSipConfig().getProxies();
		proxies.clear();
		if (proxy.length() != 0) {
			proxies.add(proxy);
		}

		if (app.accList.size() == 0) {
			account = app.addAcc(accCfg, this);
		} else {
			// Reuse the account already registered with the shared app instance
			account = app.accList.get(0);
			try {
				account.setRegistration(true);
			} catch (Exception e) {
			}
			try {
				account.modify(accCfg);
			} catch (Exception e) {
			}
		}
	}

	@Deprecated
	private void deinit() {
		// Posts MESSAGE_CLOSE_APP, and handleMessage then deinitialises pjsua2, finishes the
		// activity and kills the process.
		Message message = Message.obtain(handler, MESSAGE_CLOSE_APP);
		message.sendToTarget();
	}

	/**
	 * Does nothing while a call is in progress. Call id -1 asks for a new call with one audio
	 * stream and no video. If makeCall throws, the native call is deleted, the state becomes
	 * FINISH and a busy dialog closes the screen. Otherwise the initial state is applied at once
	 * and the call becomes currentCall.
	 */
	private synchronized void makeCall() {
		if (currentCall == null) {
			String url = "sip:conserve@user.service.example";
			MyCall call = new MyCall(account, -1, this);
			CallOpParam prm = new CallOpParam();
			CallSetting opt = prm.getOpt();
			opt.setAudioCount(1);
			opt.setVideoCount(0);

			try {
				call.makeCall(url, prm);
				updateCallState(call.getInfo());
			} catch (Exception e) {
				System.out.println(e);
				call.delete();
				iconWaiting1.clearAnimation();
				currentState = STATE_FINISH;
				SimpleMessageDialog dialog = new SimpleMessageDialog(this);
				dialog.setMessage(R.string.call_busy_tip);
				dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				dialog.show();
				return;
			}
			currentCall = call;
		}
	}

	private synchronized void hangupCall() {
		if (currentCall != null) {
			CallOpParam prm = new CallOpParam();
			// Ends the call with SIP status 603 Decline. currentCall is left set; notifyCallState
			// clears it when the DISCONNECTED state arrives.
			prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
			try {
				currentCall.hangup(prm);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	@Override
	public void notifyRegState(pjsip_status_code code, String reason, int expiration) {
		String msg_str = "";
		if (expiration == 0) {
			msg_str += "SIP Unregistration : ";
		} else {
			msg_str += "SIP Registration : ";
		}
		if (code.swigValue() / 100 == 2) {
			msg_str += "successful";
		} else {
			msg_str += "failed -> " + reason;
		}

		Message message = Message.obtain(handler, MESSAGE_REG_STATE, msg_str);
		message.sendToTarget();
	}

	@Override
	public void notifyCallState(MyCall call) {
		// Drops callbacks for any call other than currentCall, for example a call left over from
		// an earlier attempt.
		if (currentCall == null || call.getId() != currentCall.getId()) {
			return;
		}
		CallInfo ci = null;
		try {
			// If getInfo throws, nothing is posted and currentCall stays set.
			ci = call.getInfo();
		} catch (Exception e) {
		}
		if (ci != null) {
			Message message = Message.obtain(handler, MESSAGE_CALL_STATE, ci);
			message.sendToTarget();
		}

		if (ci != null && ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
			// Clearing the call lets hangupCall and makeCall treat the line as free again.
			currentCall = null;
		}
	}

	@Override
	public void notifyConsultantId(String consultantId) {
		// Stored at once because the evaluation dialog later looks up the avatar by this id.
		this.consultantId = consultantId;
		Message message = Message.obtain(handler, MESSAGE_CONSULTANT_ID, consultantId);
		message.sendToTarget();
	}

	@Override
	public void notifyChannelUUID(String uuid) {
		callHelpId = uuid;
		Log.d("PJSIP-Android", callHelpId);
	}

	@Override
	public boolean handleMessage(Message message) {
		boolean handled = false;
		if (message.what == MESSAGE_CLOSE_APP) {
			app.deinit();
			finish();
			Runtime.getRuntime().gc();
			android.os.Process.killProcess(android.os.Process.myPid());
			handled = true;
		} else if (message.what == MESSAGE_CALL_STATE) {
			CallInfo ci = (CallInfo) message.obj;
			updateCallState(ci);
			handled = true;
		} else if (message.what == MESSAGE_REG_STATE) {
			String msg = (String) message.obj;
			Log.d("PJSIP-Android", msg);
			handled = true;
		} else if (message.what == MESSAGE_CONSULTANT_ID) {
			String consultantId = (String) message.obj;
			updateConsultantId(consultantId);
			handled = true;
		} else if (message.what == MESSAGE_UPDATE_TIME) {
			// Turns milliseconds into mm:ss with two-digit padding. For example, 754300 ms is 754
			// s, which is 12 min 34 s, or "12:34"; 65000 ms gives "01:05". Past 99 minutes the
			// minute field simply grows, so 6000 s gives "100:00".
			long elapsedSeconds = (Long) message.obj / 1000;
			long minute = elapsedSeconds / 60;
			long second = elapsedSeconds % 60;
			String strTime = "";
			if (minute < 10) {
				strTime += "0";
			}
			strTime += minute;
			strTime += ":";
			if (second < 10) {
				strTime += "0";
			}
			strTime += second;

			tvTime2.setText(strTime);
			handled = true;
		}
		return handled;
	}

	/**
	 * Ignored once the activity is finishing, so a late DISCONNECTED shows no dialog. States other
	 * than EARLY, CONFIRMED and DISCONNECTED are only logged.
	 */
	private synchronized void updateCallState(CallInfo ci) {
		if (isFinishing()) {
			return;
		}
		Log.d("PJSIP-Android", ci.getState().toString());
		if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
			// PJSIP_INV_STATE_EARLY可以拿到远端的媒体信息，从而接收到铃声。
			iconWaiting1.clearAnimation();
			flAvatar1.setVisibility(View.VISIBLE);
			tvTip1.setText(R.string.connect_successed_and_will_calling_soon);
			startLoadingAnimation();
			currentState = STATE_LOADING;
		} else if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
			page1.setVisibility(View.GONE);
			page2.setVisibility(View.VISIBLE);
			iconLoading1.clearAnimation();
			currentState = STATE_CALLING;
			// The timer thread keeps running until currentState leaves CALLING.
			new TimeThread().start();
			// On one device manufacturer, audio is switched to in-call mode here and switched back
			// to normal in onDestroy.
			if ("Xiaomi".equals(Build.MANUFACTURER)) {
				AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				am.setMode(AudioManager.MODE_IN_CALL);
			}
		} else if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
			// The dialog matches how far the call got: still waiting means busy, loading means it
			// stopped, and a confirmed call opens the evaluation dialog.
			if (currentState == STATE_WAITING) {
				iconWaiting1.clearAnimation();
				SimpleMessageDialog dialog = new SimpleMessageDialog(this);
				dialog.setMessage(R.string.call_busy_tip);
				dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				dialog.show();
			} else if (currentState == STATE_LOADING) {
				iconLoading1.clearAnimation();
				SimpleMessageDialog dialog = new SimpleMessageDialog(this);
				dialog.setMessage(R.string.call_self_stop);
				dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				dialog.show();
			} else if (currentState == STATE_CALLING) {
				new CallHelpEvaluateDialog(this, callHelpId, ConsultantShared.getAvatar(consultantId)).show();
			}
			currentState = STATE_FINISH;
		}
	}

	private void updateConsultantId(String consultantId) {
		// Empty ids are ignored. A cached consultant fills the views at once; otherwise a network
		// request does it.
		if (!TextUtils.isEmpty(consultantId)) {
			Consultant consu = ConsultantShared.getConsultant(consultantId);
			if (consu == null) {
				consultantAsyncTask(consultantId);
			} else {
				updateConsultantView(consu);
			}
		}
	}

	private void consultantAsyncTask(String id) {
		// GET request with the user's auth header; the JSON response is parsed into a Consultant
		// and shown.
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/consultant/" + id, UserShared.getAuthHeader(), null, new HttpWithDialogListener(this)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				Consultant consu = ModelUtil.fromJson(response, Consultant.class);
				updateConsultantView(consu);
				return true;
			}
		});
	}

	/**
	 * The avatar fills both pages. Only the trimmed first line of the summary is shown, so "
	 * Coach \nMore" becomes "Coach"; an empty summary clears the label.
	 */
	private void updateConsultantView(Consultant consu) {
		if (!TextUtils.isEmpty(consu.getAvatar())) {
			ImageUtil.display(imgAvatar1, consu.getAvatar());
			ImageUtil.display(imgAvatar2, consu.getAvatar());
		}
		if (!TextUtils.isEmpty(consu.getNickname())) {
			tvNickname2.setText(consu.getNickname());
		}
		if (!TextUtils.isEmpty(consu.getSummary())) {
			tvSummary2.setText(consu.getSummary().split("\n")[0].trim());
		} else {
			tvSummary2.setText("");
		}
	}

	@OnClick(R.id.call_help_1_btn_hangup)
	public void onBtnHangup1Click(View view) {
		// In WAITING the screen just closes and onDestroy hangs up. In LOADING the call is hung up
		// and the screen stays until DISCONNECTED shows its dialog.
		if (currentState == STATE_WAITING) {
			finish();
		} else if (currentState == STATE_LOADING) {
			hangupCall();
		}
	}

	@OnClick(R.id.call_help_2_btn_hangup)
	public void onBtnHangup2Click(View view) {
		// During a connected call the user must confirm before hanging up.
		if (currentState == STATE_CALLING) {
			TwoChoicesDialog dialog = new TwoChoicesDialog(this);
			dialog.setMessage(R.string.is_hangup_call);
			dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					hangupCall();
				}
			});
			dialog.setNegativeButton(R.string.no, null);
			dialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		// The back key follows the same paths as the hang-up buttons, and closes the screen
		// directly once the call is over.
		if (currentState == STATE_WAITING || currentState == STATE_LOADING) {
			onBtnHangup1Click(null);
		} else if (currentState == STATE_CALLING) {
			onBtnHangup2Click(null);
		} else if (currentState == STATE_FINISH) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Hangs up and unregisters before super. The account stays in the static app for the next
		// instance. FINISH ends TimeThread: the DISCONNECTED that the hang-up brings may come after
		// finish(), when updateCallState no longer sets it.
		handler.removeCallbacks(makeCallTask);
		currentState = STATE_FINISH;
		hangupCall();
		if ("Xiaomi".equals(Build.MANUFACTURER)) {
			AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			am.setMode(AudioManager.MODE_NORMAL);
		}
		try {
			account.setRegistration(false);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Polls every 100 ms and posts the time elapsed since run started. It exits once currentState
	 * is no longer CALLING, and interrupts are ignored.
	 */
	private class TimeThread extends Thread {

		private long startTime = 0;

		@Override
		public void run() {
			startTime = System.currentTimeMillis();
			while (currentState == STATE_CALLING) {
				try {
					Thread.sleep(100);
					long elapsedMillis = System.currentTimeMillis() - startTime;
					Message message = Message.obtain(handler, MESSAGE_UPDATE_TIME, Long.valueOf(elapsedMillis));
					message.sendToTarget();
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
