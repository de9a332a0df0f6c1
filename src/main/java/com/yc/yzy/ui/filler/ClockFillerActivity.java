/*
 * An Android activity whose onCreate only sets one layout as its content; the other members share
 * no state and nothing in the class calls them. The static print methods write "Hello" to standard
 * output. The clock checks compare one wall-clock reading against fresh readings and print which
 * of three cases held. The throw methods always end in an unchecked exception. The wait methods
 * count to ten without touching any state.
 */
package com.yc.yzy.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.yc.yzy.R;

public class ClockFillerActivity extends Activity {

    /**
     * The args array is never read, so null or an empty array both work; every print method here
     * writes the same line.
     */
    public static void printHelloThere(String[] args) {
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

    /**
     * The clock is read up to three times: t1 first, then a fresh reading for each test. Example:
     * with t1 = 1000, a second read of 1000 is not less, and a third read of 1001 is not equal, so
     * the forward message prints even though the first two readings matched. The backward case
     * happens only if the system wall clock is set back between reads, since currentTimeMillis is
     * not monotonic.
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

    /**
     * Uses the same three-read comparison as checkClockOrder, with the same possible outcomes.
     */
    public void checkClockDrift() {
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
     * Never returns. The checked Exception is thrown and caught at once, then rethrown inside a
     * RuntimeException, so callers need no throws clause and find the "Failed" exception as the
     * cause.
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

    public void throwAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockStep() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJump() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    public void checkClockRate() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires every onCreate override to call the super method, and it runs here
        // before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_znyuje4);
    }

    /**
     * Runs ten iterations with an empty body and returns; it takes no input and changes no state.
     */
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
