/*
 * Checks each transform setter of m2D and m3D by multiplying a point, written as a row vector with
 * a trailing 1, by the matrix and comparing where it lands. The move helpers place the point in
 * row 0 of an otherwise zero matrix, so row 0 of the product is the moved point. A last test
 * checks that each constructor refuses an array of the other's size.
 */
package lorsarix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TransformsTest {
    /** Multiplies the row vector [x y 1] by m. */
    private static double[] move(m2D m, double x, double y) {
        // The zero rows add nothing, and only row 0 of the product is read.
        return new m2D(new double[][] {{x, y, 1}, {0, 0, 0}, {0, 0, 0}}).multiplica(m).getDatos()[0];
    }

    /** Multiplies the row vector [x y z 1] by m. */
    private static double[] move(m3D m, double x, double y, double z) {
        return new m3D(new double[][] {{x, y, z, 1}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}})
                .multiplica(m).getDatos()[0];
    }

    // One matrix is reused, as mtc and mtc3D reuse theirs, so a setter that leaves a cell of the
    // transform before it behind fails here too.
    @Test
    public void each2DTransformMovesAPointWhereItsCommentSays() {
        m2D m = new m2D();
        m.traslacion(2, 3);
        assertArrayEquals(new double[] {3, 4, 1}, move(m, 1, 1), 1e-9);
        // Scaling (1,2) to (2,6) holds only if the setter resets the bottom row to 0 0 1;
        // otherwise the earlier shift by (2,3) would remain.
        m.escalacion(2, 3);
        assertArrayEquals(new double[] {2, 6, 1}, move(m, 1, 2), 1e-9);
        m.rotacion(90);
        // A turn of 90 sends the x axis onto y.
        assertArrayEquals(new double[] {0, 1, 1}, move(m, 1, 0), 1e-9);
        m.reflexionX();
        assertArrayEquals(new double[] {1, -2, 1}, move(m, 1, 2), 1e-9);
        m.reflexionY();
        assertArrayEquals(new double[] {-1, 2, 1}, move(m, 1, 2), 1e-9);
        m.reflexion45();
        // reflexion45 swaps the two coordinates, and reflexion135 swaps and negates them.
        assertArrayEquals(new double[] {2, 1, 1}, move(m, 1, 2), 1e-9);
        m.reflexion135();
        assertArrayEquals(new double[] {-2, -1, 1}, move(m, 1, 2), 1e-9);
    }

    @Test
    public void each3DTransformMovesAPointWhereItsCommentSays() {
        m3D m = new m3D();
        m.traslacion(1, 2, 3);
        assertArrayEquals(new double[] {1, 2, 3, 1}, move(m, 0, 0, 0), 1e-9);
        m.escalacion(2, 3, 4);
        assertArrayEquals(new double[] {2, 3, 4, 1}, move(m, 1, 1, 1), 1e-9);
        m.rotacionX(90);
        // Each 90-degree rotation turns one axis onto the next: y to z about x, z to x about y,
        // and x to y about z.
        assertArrayEquals(new double[] {0, 0, 1, 1}, move(m, 0, 1, 0), 1e-9);
        m.rotacionY(90);
        assertArrayEquals(new double[] {1, 0, 0, 1}, move(m, 0, 0, 1), 1e-9);
        m.rotacionZ(90);
        assertArrayEquals(new double[] {0, 1, 0, 1}, move(m, 1, 0, 0), 1e-9);
        m.reflexionXY();
        assertArrayEquals(new double[] {1, 2, -3, 1}, move(m, 1, 2, 3), 1e-9);
        m.reflexionXZ();
        assertArrayEquals(new double[] {1, -2, 3, 1}, move(m, 1, 2, 3), 1e-9);
        m.reflexionYZ();
        assertArrayEquals(new double[] {-1, 2, 3, 1}, move(m, 1, 2, 3), 1e-9);
    }

    @Test
    public void constructorsRefuseAnArrayOfTheWrongSize() {
        // Each type throws IllegalArgumentException when given an array sized for the other.
        assertThrows(IllegalArgumentException.class, () -> new m2D(new double[4][4]));
        assertThrows(IllegalArgumentException.class, () -> new m3D(new double[3][3]));
    }
}
