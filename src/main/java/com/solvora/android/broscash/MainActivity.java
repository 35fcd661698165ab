/*
 * Activity whose behavior all comes, unchanged, from Capacitor's BridgeActivity.
 */
package com.solvora.android.broscash;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
