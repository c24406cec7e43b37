/*
 * Drives MainActivity under Robolectric in two ways: through its widgets, by typing commands,
 * setting the 3D box and clicking the button via press, and through direct calls to mtc, mtc3D and
 * valorDouble. Each test gets a freshly launched activity from the @Before method. The expected
 * matrices use a row-vector convention: a point is a row multiplied on the left, translation sits
 * in the last row, and each earlier input line is applied first. Results show in black and errors
 * in red.
 */
package com.example.tg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so the first test can check which activity the launcher intent names.
     */
    private Intent launcher;
    private MainActivity activity;
    /**
     * The output view; press reads its text, and tests check its colour after each action.
     */
    private TextView result;

    /** Starts MainActivity as Android's launcher does: through the manifest's launcher intent. */
    @Before
    public void launch() {
        // Resolving the intent through the package manager also tests the manifest's launcher
        // entry; it comes back null if the package declares no launcher activity.
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.tg");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test acts.
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        result = activity.findViewById(R.id.textView2);
    }

    /**
     * The check box state decides whether the 2D or the 3D path handles the text, and the returned
     * string is what the result view shows after the click.
     */
    private String press(String commands, boolean threeD) {
        ((EditText) activity.findViewById(R.id.editTextText)).setText(commands);
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(threeD);
        activity.findViewById(R.id.button).performClick();
        return result.getText().toString();
    }

    @Test
    public void opensInPortraitPaddedByTheSystemBars() {
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        View root = activity.findViewById(R.id.main);
        // Insets of 1, 2, 3 and 4 on left, top, right and bottom make each side's padding
        // distinct, so a swapped side would show.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {root.getPaddingLeft(),
                root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()});
    }

    @Test
    public void computesThe2DComposite() {
        // Translate (2,3) has rows [1 0 0],[0 1 0],[2 3 1]; times the 90-degree turn [0 1 0],[-1 0
        // 0],[0 0 1] the last row becomes [-3 2 1]; scaling by 1/2 and 2 then gives [-1.5 4 1] and
        // the first two rows [0 2 0] and [-0.5 0 0].
        assertEquals("** * Matriz 2D * **\n"
                + "    0.0000    2.0000    0.0000\n"
                + "   -0.5000    0.0000    0.0000\n"
                + "   -1.5000    4.0000    1.0000\n", press("t 2 3\nr 90\ne 1/2 2\n", false));
        assertEquals(Color.BLACK, result.getCurrentTextColor());
    }

    @Test
    public void computesThe3DCompositeWhenTheBoxIsTicked() {
        // Uppercase names and doubled spaces are accepted in 3D; [1 2 3 1] turned about z becomes
        // [-2 1 3 1], then doubled gives [-4 2 6 1].
        assertEquals("** * Matriz 3D * **\n"
                + "    0.0000    2.0000    0.0000    0.0000\n"
                + "   -2.0000    0.0000    0.0000    0.0000\n"
                + "    0.0000    0.0000    2.0000    0.0000\n"
                + "   -4.0000    2.0000    6.0000    1.0000\n", press("T 1 2 3\nRz  90\nE 2  2 2", true));
        assertEquals(Color.BLACK, result.getCurrentTextColor());
    }

    @Test
    public void blankInputAsksForSomething() {
        // Input of only spaces and newlines counts as empty.
        assertEquals("Escriba algo...", press("  \n ", false));
        assertEquals(Color.RED, result.getCurrentTextColor());
    }

    @Test
    public void unknownCommandIsReportedIn2DAnd3D() {
        assertEquals("Instrucci\u00f3n deconocida !!", press("t 1 1\nq 1", false));
        assertEquals(Color.RED, result.getCurrentTextColor());
        // rfx is not among the 3D names, so with the box ticked the second line is unknown.
        assertEquals("Instrucci\u00f3n deconocida !!", press("rx 90\nrfx", true));
    }

    @Test
    public void commandMissingOrMistypingItsNumbersIsReportedIn2DAnd3D() {
        // Too few numbers, and a word where a number goes, all give the same message in both
        // modes.
        assertEquals("Hay algo incorrecto !", press("t 2", false));
        assertEquals(Color.RED, result.getCurrentTextColor());
        assertEquals("Hay algo incorrecto !", press("e 2 2", true));
        assertEquals("Hay algo incorrecto !", press("t 2 x", false));
        assertEquals("Hay algo incorrecto !", press("e 2 2 dos", true));
    }

    @Test
    public void longPressOnTheResultClearsTheInput() {
        // An unknown command first turns the result red, so the reset to black can be observed.
        press("q", false);
        assertTrue(result.performLongClick());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextText)).getText().toString());
        assertEquals("Resultado", result.getText().toString());
        assertEquals(Color.BLACK, result.getCurrentTextColor());
    }

    @Test
    public void longPressOnTheButtonSaysGoodbyeAndFinishes() {
        assertTrue(activity.findViewById(R.id.button).performLongClick());
        assertEquals("Hasta luego !!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earlierLinesApplyFirst() {
        // The origin moved by 1 along x and then turned 90 degrees lands on y, and the other way
        // round it stays on x.
        assertArrayEquals(new double[] {0, 1, 1}, activity.mtc(new String[] {"t 1 0", "r 90"}).getDatos()[2], 1e-9);
        // Rotating first leaves the origin where it is, so the translation alone moves it along x.
        assertArrayEquals(new double[] {1, 0, 1}, activity.mtc(new String[] {"r 90", "t 1 0"}).getDatos()[2], 1e-9);
        assertArrayEquals(new double[] {0, 1, 0, 1},
                activity.mtc3D(new String[] {"t 1 0 0", "rz 90"}).getDatos()[3], 1e-9);
        assertArrayEquals(new double[] {1, 0, 0, 1},
                activity.mtc3D(new String[] {"rz 90", "t 1 0 0"}).getDatos()[3], 1e-9);
    }

    /** Row i of the matrix of the one command given, in 2D or 3D: where it sends axis i. */
    private double[] row(String command, boolean threeD, int i) {
        String[] line = {command};
        return threeD ? activity.mtc3D(line).getDatos()[i] : activity.mtc(line).getDatos()[i];
    }

    @Test
    public void eachCommandNameReachesItsTransform() {
        // Each check reads the row of the axis the transform moves: rfx sends y to -y, rfy sends x
        // to -x, rf45 sends x onto y, and rf135 sends x to -y.
        assertArrayEquals(new double[] {0, -1, 0}, row("rfx", false, 1), 0);
        assertArrayEquals(new double[] {-1, 0, 0}, row("rfy", false, 0), 0);
        assertArrayEquals(new double[] {0, 1, 0}, row("rf45", false, 0), 0);
        assertArrayEquals(new double[] {0, -1, 0}, row("rf135", false, 0), 0);
        // In 3D, rx 90 sends y to z and ry 90 sends z to x; each reflection flips the one axis its
        // name leaves out.
        assertArrayEquals(new double[] {0, 0, 1, 0}, row("rx 90", true, 1), 1e-9);
        assertArrayEquals(new double[] {1, 0, 0, 0}, row("ry 90", true, 2), 1e-9);
        assertArrayEquals(new double[] {0, 0, -1, 0}, row("rfxy", true, 2), 0);
        assertArrayEquals(new double[] {0, -1, 0, 0}, row("rfxz", true, 1), 0);
        assertArrayEquals(new double[] {-1, 0, 0, 0}, row("rfyz", true, 0), 0);
    }

    @Test
    public void valorDoubleReadsFractionsAndThrowsOnWhatDoesNotParse() {
        // A single slash divides the left side by the right; an empty side does not parse.
        assertEquals(0.75, activity.valorDouble("3/4"), 0);
        assertEquals(2.5, activity.valorDouble("2.5"), 0);
        assertThrows(NumberFormatException.class, () -> activity.valorDouble("dos"));
        assertThrows(NumberFormatException.class, () -> activity.valorDouble("3/"));
    }

    @Test
    public void mtcReadsLinesMoreStrictlyThanMtc3D() {
        // mtc returns null for an uppercase command name, while mtc3D accepts it.
        assertNull(activity.mtc(new String[] {"T 1 2"}));
        assertArrayEquals(new double[] {1, 2, 3, 1}, activity.mtc3D(new String[] {"T 1 2 3"}).getDatos()[3], 0);
        // A doubled space leaves an empty number in 2D, which does not parse.
        assertThrows(NumberFormatException.class, () -> activity.mtc(new String[] {"t  1 2"}));
        assertArrayEquals(new double[] {1, 2, 3, 1}, activity.mtc3D(new String[] {"t  1  2 3"}).getDatos()[3], 0);
        // Both methods return null when a middle line is empty or blank.
        assertNull(activity.mtc(new String[] {"t 1 2", "", "t 1 2"}));
        assertNull(activity.mtc3D(new String[] {"t 1 2 3", "  ", "t 1 2 3"}));
    }
}
