package com.melrivel.piano.event;

/**
 * Posted on EventBus when the ad of AdManager.showAd() closes.
 */
public class AdCloseEvent {
}
