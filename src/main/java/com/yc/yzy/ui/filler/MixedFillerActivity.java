/*
 * An Android activity that only sets a layout in onCreate; its other members are independent
 * helpers with no shared state. These are static methods printing "Hello", wall-clock comparisons
 * that print one of three messages, factories returning a new Date for the current time, methods
 * that always throw a wrapped exception, and loops that run ten empty iterations.
 */
package com.yc.yzy.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.yc.yzy.R;

import java.util.Date;

public class MixedFillerActivity extends Activity {

    /**
     * The args array is never read, so null or an empty array both work.
     */
    public static void printGreeting(String[] args) {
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

    public static void printHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares t1 with two later readings, not one. With t1 = 2000, reads of 2000 then 2000 print
     * "Time stood still!", but reads of 2000 then 2001 print the forward message. A backward
     * result comes only from the wall clock being set back.
     */
    public void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date set to the current time, so changing one returned Date does
     * not affect another.
     */
    public Date createDate() {
        return new Date();
    }

    public Date createTimeStamp() {
        return new Date();
    }

    public void checkClockStable() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. Callers get a RuntimeException whose cause is the checked "Failed"
     * Exception.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createStartDate() {
        return new Date();
    }

    public void checkClockAdvance() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first; Android throws if an onCreate override skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_zfgwyhb33);
    }

    /**
     * Runs ten iterations with an empty body and returns without changing any state.
     */
    public void waitShort() {
        for (int x=0; x<10; x++) {
        }
    }

    public void busyWait() {
        for (int x=0; x<10; x++) {
        }
    }

    public void pauseLoop() {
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
