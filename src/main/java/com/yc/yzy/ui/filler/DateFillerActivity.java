/*
 * An Android activity that sets one layout in onCreate and otherwise carries standalone helpers
 * with no shared state. These are static methods that print "Hello", methods that always throw a
 * wrapped exception, wall-clock comparisons that print one of three messages, factories that each
 * return a new Date for the current time, and ten-step empty loops.
 */
package com.yc.yzy.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.yc.yzy.R;

import java.util.Date;

public class DateFillerActivity extends Activity {

    public static void printHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws. The caught checked Exception becomes the cause of the RuntimeException that
     * leaves the method.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current wall-clock time in milliseconds, so two calls give
     * distinct objects that may hold the same instant.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * t1 is read once and each branch test reads the clock again, so the equal branch needs the
     * third read to match t1. With t1 = 500 and later reads of 500 then 501, the forward message
     * prints.
     */
    public void checkClockOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createTimeStamp() {
        return new Date();
    }

    public Date createStartDate() {
        return new Date();
    }

    public Date createLastDate() {
        return new Date();
    }

    public Date createNowDate() {
        return new Date();
    }

    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDeadline() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, as Android requires of every onCreate override, before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_zqnwrs18);
    }

    public void waitShort() {
        for (int x=0; x<10; x++) {
        }
    }

    public void busyWait() {
        for (int x=0; x<10; x++) {
        }
    }

    public void spinWait() {
        for (int x=0; x<10; x++) {
        }
    }

    public void delayTicks() {
        for (int x=0; x<10; x++) {
        }
    }
}
