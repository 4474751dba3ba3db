/*
 * Stand-in for com.mingle.sweetpick.NoneEffect (SweetSheet): no dimming or blur behind the sheet.
 */
package com.mingle.sweetpick;

public class NoneEffect {
}
