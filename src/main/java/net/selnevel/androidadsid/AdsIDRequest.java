/*
 * Fetches the Google advertising ID on a background task and caches it in one static string that
 * callers poll. GetUserAdsID starts a fetch and returns a pending marker until a result lands. On
 * completion, the task stores the ID, a limited-tracking marker or an unknown marker, and
 * GetCurUserAdsID reads that cache without starting work.
 */
package net.selnevel.androidadsid;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class AdsIDRequest {

    private static String mUserAdsID = "";

    public static String GetUserAdsID() {
        // Empty means never fetched. The pending marker is the same literal assigned below, so the
        // reference comparison matches it.
        if (mUserAdsID.isEmpty() || mUserAdsID == "isExecuting") {
            mUserAdsID = "isExecuting";
            new GetGAIDTask().execute();
            return "isExecuting";
        }
        return mUserAdsID;
    }

    public static String GetCurUserAdsID() {
        return mUserAdsID;
    }

    private static class GetGAIDTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            AdvertisingIdClient.Info adInfo = null;

            try {
                // Get the Advertising ID
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UnityPlayer.currentActivity);

                // When limited ad tracking is on, the ID is withheld and this marker is cached in
                // its place.
                if (adInfo.isLimitAdTrackingEnabled())
                    return "isLimitAdTrackingEnabled";

                return adInfo.getId();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
            // Any of the three caught failures ends here, and once cached this marker stops later
            // calls from fetching again.
            return "UNKNOWN";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("[AdsIDRequest]", "GetGAIDTask-onPostExecute | User Advertising ID is : " + result);
            mUserAdsID = result;
        }
    }
}
