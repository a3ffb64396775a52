package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

/**
 * NetworkUtils
 * <p>
 * Utility class for checking network connectivity.
 * <p>
 * Provides a ConnectionChecker companion that checks if the device has a network connection.
 */
class NetworkUtils {
    
    /**
     * ConnectionChecker
     * <p>
     * Checks if the device has a network connection.
     */
    companion object ConnectionChecker {
        
        /**
         * hasNetworkConnection
         * <p>
         * Checks if the device has a network connection.
         *
         * @param context Context to check network connectivity
         * @return True if the device has a network connection, false otherwise
         */
        fun hasNetworkConnection(context: Context?): Boolean {
            // A null context throws NullPointerException here rather than returning false.
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // Null when there is no active network, which falls through to false.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            
            if (networkCapabilities != null) {
                // Only cellular, Wi-Fi or Ethernet count as connected; any other transport returns
                // false. Only the first matching transport is logged.
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_CELLULAR"
                    )
                    
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_WIFI"
                    )
                    
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_ETHERNET"
                    )
                    
                    else -> return false
                }
                // Reached only after one of the three transports was found and logged.
                return true
            }
            return false
        }
    }
}
