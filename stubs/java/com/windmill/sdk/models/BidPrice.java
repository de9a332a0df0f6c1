package com.windmill.sdk.models;

/**
 * Stand-in for the WindMill SDK: the price a bidding adapter bids, as text.
 */
public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
