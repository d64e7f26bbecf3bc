package com.google.ads.mediation;

/** Stand-in for the AdMob mediation API's request details; the adapter reads nothing from it. */
public class MediationAdRequest {
}
