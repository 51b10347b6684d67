/*
 * Drives MainActivity under Robolectric by clicking buttons and filling fields found by id across
 * the whole activity, then reading the result text. Because replace removes the previous
 * calculator's views, shared ids such as creat, calculate, female and result resolve to the
 * calculator shown now, so a calculate call after a switch targets the new one.
 */
package com.lanvevio.egfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so the CalcuCock committed in
        // onCreate is already in the container.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        // Clicks only queue fragment transactions; idling the main looper runs them before the
        // test inspects any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private int picture(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static final int[] COCKCROFT = {R.id.creat, R.id.height, R.id.INR};
    private static final int[] CKD_EPI = {R.id.creat, R.id.height};
    private static final int[] CKD_EPI_CYSTATIN = {R.id.creat, R.id.cys, R.id.height};

    /**
     * Values pair with fields by index and must hold at least fields.length entries; an empty
     * string leaves that field blank.
     */
    private String calculate(int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(fields[i], values[i]);
        }
        press(R.id.calculate);
        return result();
    }

    /**
     * Four log entries come from the calculator added in onCreate plus one for each of the three
     * presses. A null INR under CKD-EPI shows that the Cockcroft-Gault views were removed.
     */
    @Test
    public void opensOnCockcroftGaultAndEachButtonBringsUpItsCalculator() {
        assertTrue(shown() instanceof CalcuCock);
        press(R.id.ckdepi);
        assertTrue(shown() instanceof Calcucpkepi);
        assertNull(activity.findViewById(R.id.INR));
        press(R.id.ckdepicys);
        assertTrue(shown() instanceof Calcucpkepicreacysta);
        assertNotNull(activity.findViewById(R.id.cys));
        press(R.id.cockcroft);
        assertTrue(shown() instanceof CalcuCock);
        assertNotNull(activity.findViewById(R.id.INR));
        // each calculator asked the ads stand-in for an interstitial, and none was loaded
        assertEquals(4, ShadowLog.getLogsForTag("ControlsProviderService").size());
    }

    @Test
    public void cockcroftGaultGivesWholeClearance() {
        // The expected 80 matches (140 − 60) × 72 / (72 × 1.0), with the inputs in field order
        // creat, height, INR.
        assertEquals("80", calculate(COCKCROFT, "1.0", "60", "72"));
    }

    @Test
    public void ckdEpiFromCreatinine() {
        press(R.id.ckdepi);
        assertEquals("87.37", calculate(CKD_EPI, "1.0", "50"));
    }

    @Test
    public void ckdEpiFromCreatinineAndCystatin() {
        press(R.id.ckdepicys);
        assertEquals("84.16", calculate(CKD_EPI_CYSTATIN, "1.0", "1.0", "50"));
    }

    @Test
    public void unitButtonsSwitchFactorAndPicture() {
        // Each unit button toggles its picture: the first press turns mgdl into umoll, and the
        // press after the calculation turns it back.
        press(R.id.cockmgdl);
        assertEquals(R.drawable.umoll, picture(R.id.cockmgdl));
        press(R.id.cockkg);
        assertEquals(R.drawable.ibs, picture(R.id.cockkg));
        assertEquals("87", calculate(COCKCROFT, "106.08", "45", "176"));
        press(R.id.cockmgdl);
        assertEquals(R.drawable.mgdl, picture(R.id.cockmgdl));

        press(R.id.ckdepi);
        press(R.id.cpkepimgdl);
        assertEquals(R.drawable.umoll, picture(R.id.cpkepimgdl));
        // 88.4 µmol/L is 1.0 mg/dL of creatinine, so the expected value repeats the 87.37 from
        // ckdEpiFromCreatinine.
        assertEquals("87.37", calculate(CKD_EPI, "88.4", "50"));
    }

    @Test
    public void sexAndRaceChoicesChangeTheResult() {
        press(R.id.female);
        // The expected 68 is 0.85 × 80, the result for the same inputs without pressing female.
        assertEquals("68", calculate(COCKCROFT, "1.0", "60", "72"));

        press(R.id.ckdepi);
        // female and yes are pressed again on the newly shown fragment, because the earlier choice
        // went away with the old views.
        press(R.id.female);
        press(R.id.yes);
        assertEquals("132.14", calculate(CKD_EPI, "0.6", "40"));

        press(R.id.ckdepicys);
        press(R.id.female);
        press(R.id.yes);
        assertEquals("126.29", calculate(CKD_EPI_CYSTATIN, "0.6", "0.7", "40"));
    }

    private void assertCleared(int[] fields) {
        for (int field : fields) {
            assertEquals("", ((EditText) activity.findViewById(field)).getText().toString());
        }
        // Clear must blank the result view as well as the inputs.
        assertEquals("", result());
    }

    @Test
    public void clearEmptiesFieldsAndResult() {
        calculate(COCKCROFT, "1.0", "60", "72");
        press(R.id.clear);
        assertCleared(COCKCROFT);

        press(R.id.ckdepi);
        calculate(CKD_EPI, "1.0", "50");
        press(R.id.clear);
        assertCleared(CKD_EPI);
    }

    @Test
    public void emptyFieldShowsToastAndNoResult() {
        assertEquals("", calculate(COCKCROFT, "1.0", "60", ""));
        press(R.id.ckdepi);
        assertEquals("", calculate(CKD_EPI, "", "50"));
        press(R.id.ckdepicys);
        assertEquals("", calculate(CKD_EPI_CYSTATIN, "1.0", "", "50"));
        // There is one toast per calculation that had a blank field, and each of those
        // calculations leaves the result empty.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("fill all fields", ShadowToast.getTextOfLatestToast());
    }
}
