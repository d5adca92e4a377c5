/*
 * Empty class; it holds no state and defines no behaviour.
 */
package com.example.brokingapp.network;

public class TradeDialogHelper {
}
