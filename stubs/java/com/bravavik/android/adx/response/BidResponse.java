package com.bravavik.android.adx.response;

/**
 * Stand-in for Tuia's Fox SDK: the server's answer to an ad request; the stand-in sends none.
 */
public class BidResponse {
}
