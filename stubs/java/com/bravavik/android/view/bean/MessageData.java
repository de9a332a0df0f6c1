package com.bravavik.android.view.bean;

/**
 * Stand-in for Tuia's Fox SDK: a message an ad sends to the app; the stand-in sends none.
 */
public class MessageData {
}
