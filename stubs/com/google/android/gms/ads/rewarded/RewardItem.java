// Stand-in for the Google Mobile Ads SDK: the reward an ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
