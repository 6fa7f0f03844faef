/*
 * Tests the ads on all fifteen puzzle screens using two kinds of evidence. The first is log lines
 * tagged "Ads" (from the ad classes) or "TAG". The second is the screen's private
 * mPublisherInterstitialAd, which is read or replaced through reflection. visitUntilTheDrawHits
 * advances the main looper by hand, so timing is exact. Nothing may be logged before 500 ms, and
 * the first visit that logs something at 500 ms counts as a hit of the random draw.
 */
package com.apps.fonturo.arianagrandepuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * anInterstitialNotLoaded… compares the whole log with this text, so it must match the
     * screen's line exactly.
     */
    static final String NOT_LOADED = "The interstitial wasn't loaded yet.";

    static Field interstitial(Activity puzzle) throws NoSuchFieldException {
        // getDeclaredField searches only the runtime class itself, so each PuzzleNNGame must
        // declare the field. If a screen renames it, this throws NoSuchFieldException.
        Field field = puzzle.getClass().getDeclaredField("mPublisherInterstitialAd");
        field.setAccessible(true);
        return field;
    }

    /** What the screen and the ad service logged since the last clear. */
    static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeping only these two tags drops framework logging, which would otherwise break the
            // list equality checks.
            if (item.tag.equals("Ads") || item.tag.equals("TAG")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /**
     * Opens puzzle n again until its own one-in-four draw starts the timer, and returns what was
     * logged 500 ms after opening. With unloaded, the screen's interstitial is swapped for one that
     * was never loaded before the timer ends.
     */
    static List<String> visitUntilTheDrawHits(int n, boolean unloaded) throws Exception {
        // The loop is capped at 100 visits. With a one-in-four draw, missing every time has a
        // chance of (3/4)^100, about 3e-13.
        for (int visit = 0; visit < 100; visit++) {
            // The time is read before setup, so the time that setup takes counts toward the 500
            // ms.
            long opened = SystemClock.uptimeMillis();
            Activity puzzle = PuzzleGameTest.open(n);
            // The log is cleared after setup, which drops the banner line. Anything logged later
            // comes from the timer.
            ShadowLog.clear();
            if (unloaded) {
                // The replacement never had loadAd called, so isLoaded reports false when the
                // timer fires.
                interstitial(puzzle).set(puzzle, new PublisherInterstitialAd(puzzle));
            }
            // This idles to opened + 499. For example, opened at 1000 with setup ending at 1030
            // idles 469 ms, and the next 1 ms lands exactly on 500.
            ShadowLooper.idleMainLooper(opened + 499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            assertEquals(new ArrayList<String>(), adLog());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            // An empty log at 500 ms means the draw missed, so a fresh screen is opened.
            if (!adLog().isEmpty()) {
                return adLog();
            }
        }
        throw new AssertionError("puzzle " + n + ": the draw never hit in 100 visits");
    }

    @Test
    public void everyOpeningLoadsTheBannerAndAnInterstitial() throws Exception {
        for (int n = 1; n <= 15; n++) {
            ShadowLog.clear();
            Activity puzzle = PuzzleGameTest.open(n);
            assertTrue(adLog().contains("Banner ad request loaded"));
            // This is true right after setup only because loading completes at once here.
            assertTrue(((PublisherInterstitialAd) interstitial(puzzle).get(puzzle)).isLoaded());
        }
    }

    @Test
    public void aVisitWhoseDrawHitsShowsTheLoadedInterstitialAfter500ms() throws Exception {
        for (int n = 1; n <= 15; n++) {
            List<String> logged = visitUntilTheDrawHits(n, false);
            // Exactly one line is expected, so the not-loaded message must not appear alongside
            // the show line.
            assertEquals(1, logged.size());
            assertTrue(logged.get(0).startsWith("Interstitial shown for ad unit "));
        }
    }

    @Test
    public void anInterstitialNotLoadedWhenTheTimerEndsIsOnlyLogged() throws Exception {
        for (int n = 1; n <= 15; n++) {
            List<String> logged = visitUntilTheDrawHits(n, true);
            assertEquals(List.of(NOT_LOADED), logged);
        }
    }
}
