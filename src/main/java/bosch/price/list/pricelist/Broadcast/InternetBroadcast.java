/*
 * Turns each broadcast it receives into a text status for the StatusListener passed to the
 * constructor: "Connected" or "No Internet". isOnline asks ConnectivityManager whether the active
 * network is connected. onReceive logs the intent action and the state, then reports the matching
 * status to the listener.
 */
package bosch.price.list.pricelist.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import listeners.StatusListener;

import app.helpers.CustomMethods;

public class InternetBroadcast extends BroadcastReceiver {

    /**
     * Receives every status string. It is set once in the constructor and never replaced.
     */
    private final StatusListener statusListener;
    public InternetBroadcast(StatusListener statusListener){
        super();
        this.statusListener = statusListener;
    }

    /**
     * Returns false when no network is active, when the active one is not connected, or when the
     * lookup throws NullPointerException. Returns true only for a connected active network.
     */
    public boolean isOnline(Context context){
        boolean isConnected = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            //should check null because it is null when no network is active
            isConnected = networkInfo != null && networkInfo.isConnected();
        }catch (NullPointerException e){
            e.fillInStackTrace();
            CustomMethods.log("MyTAG_Broad_INTERNET", "isOnline null pointer exception : " + e.getLocalizedMessage());
        }
        return isConnected;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMethods.log("MyTAG_Broad_INTERNET", "onReceive : " + intent.getAction());
        try {
            CustomMethods.log("MyTAG_Broad_INTERNET", "isConnected : " + isOnline(context));
            if(isOnline(context)){
                statusListener.onResult("Connected");
            } else{
                statusListener.onResult("No Internet");
            }
        }catch (NullPointerException e){
            CustomMethods.log("MyTAG_Broad_INTERNET", "onReceive null pointer exception : " + e.getLocalizedMessage());
            // If the check fails with a NullPointerException, the listener is still notified and
            // is told "No Internet".
            statusListener.onResult("No Internet");
            e.fillInStackTrace();
        }
    }
}
