package com.syredor;

/** The adapter's extras type for mediation; the adapter reads nothing from it. */
public class SyreDorNetworkExtras {
}
