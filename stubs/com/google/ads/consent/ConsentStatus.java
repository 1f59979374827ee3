// Stand-in for Google's consent SDK: the consent states.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}
