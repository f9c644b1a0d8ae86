package com.melrivel.piano.event;

/**
 * Posted on EventBus when the ad of AdManager.attach(..) + show() closes.
 */
public class AdDialogCloseEvent {
}
