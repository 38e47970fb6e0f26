package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Date;

/**
 * State sits in static fields because each broadcast may reach a new receiver instance. It lasts
 * only while the process lives.
 */
public class PhonecallReceiver  extends BroadcastReceiver {

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    /**
     * handler and runnable are static, so removeCallbacks cancels work posted by any earlier
     * receiver instance.
     */
    private static Handler handler;
    private static Runnable runnable;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL"))
        {
            // This broadcast only carries the dialed number; it is kept for the OFFHOOK that
            // follows.
            savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
        }
        else
        {
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // A missing or unknown state leaves 0, the value of CALL_STATE_IDLE, so it is treated
            // as the call ending.
            int state = 0;
            if(stateStr==null )
            {
                state = TelephonyManager.CALL_STATE_IDLE;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE))
            {
                state = TelephonyManager.CALL_STATE_IDLE;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
            {
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING))
            {
                state = TelephonyManager.CALL_STATE_RINGING;
            }
            onCallStateChanged(context, state, number);
        }
    }
    /**
     * Cancels any pending play or pause so only the latest one runs.
     */
    private void removeCallbacks()
    {
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }
    //Derived classes should override these to respond to specific events of interest
    protected void onIncomingCallStarted(Context ctx, String number, Date start){
        playPauseAudio(false,0);
    }
    protected void onOutgoingCallStarted(Context ctx, String number, Date start){
        playPauseAudio(false,0);
    }
    /**
     * Waits 3 seconds after a call ends before acting, and 2 seconds after a missed call.
     */
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end){
        playPauseAudio(true,3000);}
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){
        playPauseAudio(true,3000);}
    protected void onMissedCall(Context ctx, String number, Date start){
        playPauseAudio(true,2000);
    }

    private void playPauseAudio(boolean willPlay,int afterMilliseconds){

        // A new request replaces a pending one, so the last state change wins.
        removeCallbacks();
        handler = new Handler();
        runnable = () -> playPauseAudio(willPlay);

        handler.postDelayed(runnable, afterMilliseconds);

    }

    private void playPauseAudio(boolean willPlay){
        try{
            Log.e("CallAudio","Pause Audio File");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //Deals with actual events
    public void onCallStateChanged(Context context, int state, String number)
    {
        // The same state can arrive more than once, so repeats are ignored and callbacks fire only
        // on a real change.
        if(lastState == state){
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if(lastState != TelephonyManager.CALL_STATE_RINGING){
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if(lastState == TelephonyManager.CALL_STATE_RINGING){
                    //Ring but no pickup-  a miss
                    onMissedCall(context, savedNumber, callStartTime);
                }
                else if(isIncoming){
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                else{
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        // Updated after the switch, because each case compares against the previous state.
        lastState = state;
    }
}
