/*
 * Defines the log tag prefix shared by the kiosk sync code.
 */
package co.ixletro.kiosk

val KIOSK_SYNC_TAG ="Kiosk"
