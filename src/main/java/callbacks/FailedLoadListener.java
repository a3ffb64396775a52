/*
 * Declares one callback that receives an AdErrorInfo when an ad load fails.
 */
package callbacks;

import errors.AdErrorInfo;

public interface FailedLoadListener {
    void onAdFailedToLoad(AdErrorInfo adError);
}
