// Stand-in for the GeTui push SDK's GTIntentService (the push service is not rebuilt here): an
// IntentService that hands each Intent it is started with to the matching callback. PushManager
// sends it the client id; the other actions and extras below come only from a test or a developer.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

@SuppressWarnings("deprecation")
public abstract class GTIntentService extends IntentService {
    public static final String TAG = "GTIntentService";

    /** Extra "clientid" (String). */
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.standin.CLIENT_ID";
    /** Extras "payload" (byte[]), "taskid", "messageid". */
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.standin.MESSAGE_DATA";
    /** Extra "online" (boolean). */
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.standin.ONLINE_STATE";
    /** Extras "title", "content", "taskid", "messageid"; "clicked" (boolean) for a tap. */
    public static final String ACTION_NOTIFICATION = "com.igexin.sdk.standin.NOTIFICATION";

    public GTIntentService() {
        super(TAG);
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra("clientid"));
                break;
            case ACTION_MESSAGE_DATA:
                byte[] payload = intent.getByteArrayExtra("payload");
                onReceiveMessageData(this, new GTTransmitMessage(payload == null ? new byte[0] : payload,
                        intent.getStringExtra("taskid"), intent.getStringExtra("messageid")));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra("online", false));
                break;
            case ACTION_NOTIFICATION:
                GTNotificationMessage msg = new GTNotificationMessage(intent.getStringExtra("title"),
                        intent.getStringExtra("content"), intent.getStringExtra("taskid"),
                        intent.getStringExtra("messageid"));
                if (intent.getBooleanExtra("clicked", false)) {
                    onNotificationMessageClicked(this, msg);
                } else {
                    onNotificationMessageArrived(this, msg);
                }
                break;
            default:
                break;
        }
    }
}
